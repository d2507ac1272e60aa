/*
 * Holds one switch's optional text label and its on/off value.
 */
package com.caltabex.designerapp.clean.models.projects

data class Switch(
    val text: String?,
    val value: Boolean
)
