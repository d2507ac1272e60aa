/*
 * Adds an AlertIcon under the receiver with addIndexed, then runs config on it.
 */
@file:JvmName("AlertIconKt")

package com.caltabex.designerapp.ui.blocks.alert

import com.caltabex.uiblocks.UIBlock

inline fun UIBlock.AlertIcon(config: AlertIcon.() -> Unit): AlertIcon {
	return addIndexed(AlertIcon(context)).apply(config)
}
