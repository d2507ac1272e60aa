/*
 * Lists nine image orientations, each tagged with a Gson serialized name from "0" to "8", so JSON
 * values in that range map to these constants.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

/**
 * value repeats each serialized name as an Int. Gson reads the annotation, not value, so keep both
 * in step when adding or renumbering constants.
 */
enum class ImageOrientation (var value : Int ){
     @SerializedName(value = "0")
     DEFAULT(0),
     @SerializedName(value = "1")
     TOP_LEFT_SIDE(1),
     @SerializedName(value = "2")
     TOP_RIGHT_SIDE(2),
     @SerializedName(value = "3")
     BOTTOM_RIGHT_SIDE(3),
     @SerializedName(value = "4")
     BOTOM_LEFT_SIDE(4),
     @SerializedName(value = "5")
     LEFT_SIDE_TOP(5),
     @SerializedName(value = "6")
     RIGHT_SIDE_TOP(6),
     @SerializedName(value = "7")
     RIGHT_SIDE_BOTTOM(7),
     @SerializedName(value = "8")
     LEFT_SIDE_BOTTOM(8)
}
