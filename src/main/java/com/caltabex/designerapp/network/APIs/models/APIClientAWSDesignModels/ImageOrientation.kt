package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

/*
*   * 1: 'top left side'
  ,* 2: 'top right side'
  ,* 3: 'bottom right side'
  ,* 4: 'botom left side'
  ,* 5: 'left side top'
  ,* 6: 'right side top'
  ,* 7: 'right side bottom'
  ,* 8: 'left side bottom'
* */
enum class ImageOrientation(var value: Int) {
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    TOP_LEFT_SIDE(1),
    @SerializedName("2")
    TOP_RIGHT_SIDE(2),
    @SerializedName("3")
    BOTTOM_RIGHT_SIDE(3),
    /**
     * Renaming this constant leaves the JSON unchanged.
     */
    @SerializedName("4")
    BOTOM_LEFT_SIDE(4),
    @SerializedName("5")
    LEFT_SIDE_TOP(5),
    @SerializedName("6")
    RIGHT_SIDE_TOP(6),
    @SerializedName("7")
    RIGHT_SIDE_BOTTOM(7),
    @SerializedName("8")
    LEFT_SIDE_BOTTOM(8)
}
