/*
 * Groups shared constants, here an alert level enum with three values.
 */
package com.caltabex.designerapp.utils

object Constants {
	enum class AlertTypes {
		OK,
		WARNING,
		ERROR
	}
}
