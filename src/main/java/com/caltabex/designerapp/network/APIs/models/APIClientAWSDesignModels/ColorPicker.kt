/*
 * Holds eight optional text values for a color picker, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class with all-default parameters, it has a no-argument constructor plus value-based
 * equals, hashCode and copy.
 */
data class ColorPicker(
    var ShowPickerLabel: String? = null,
    var ShowSelectorLabel: String? = null,
    var CurrentLabel: String? = null,
    var NewLabel: String? = null,
    var MyColorsLabel: String? = null,
    var SelectionsLabel: String? = null,
    var PredefinedLabel: String? = null,
    var AddToMyColorsLabel: String? = null
)
