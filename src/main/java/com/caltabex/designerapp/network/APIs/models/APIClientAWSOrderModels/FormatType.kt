/*
 * Maps picture format codes to constants that Gson matches by SerializedName; UNDEFINED uses -1,
 * outside the 0 to 4 range.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

enum class FormatType(var value: Int) {
    @SerializedName("0")
    PORTRAIT(0),
    @SerializedName("1")
    LANDSCAPE(1),
    @SerializedName("2")
    VERTICAL_PANORAMA(2),
    @SerializedName("3")
    HORIZONTAL_PANORAMA(3),
    @SerializedName("4")
    SQUARE(4),
    @SerializedName("-1")
    UNDEFINED(-1)
}
