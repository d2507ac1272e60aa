/*
 * Lists picture formats, each tied to an integer code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the SerializedName string, such as "3" for HORIZONTAL_PANORAMA, rather
 * than the constant name.
 */
enum class FormatType private constructor (var value: Int) {

    @SerializedName(value = "0")
    PORTRAIT(0),

    @SerializedName(value = "1")
    LANDSCAPE(1),

    @SerializedName(value = "2")
    VERTICAL_PANORAMA(2),

    @SerializedName(value = "3")
    HORIZONTAL_PANORAMA(3),

    @SerializedName(value = "4")
    SQUARE(4),

    /**
     * UNDEFINED takes -1, outside the 0 to 4 codes.
     */
    @SerializedName(value = "-1")
    UNDEFINED(-1);
}
