/*
 * Lists the image source kinds. Each kind has an Int value and a Gson name that is the same number
 * as a string.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

import com.google.gson.annotations.SerializedName

enum class DesignerImageSourceType(var value: Int) {

    /**
     * With Gson, each constant is written as its annotated string and read back from it, so SAAL
     * becomes "2" and "2" becomes SAAL.
     */
    @SerializedName("0")
    DIVIDER(0),

    @SerializedName("1")
    DEVICE(1),

    @SerializedName("2")
    SAAL(2),

    @SerializedName("3")
    DROPBOX(3),

    @SerializedName("4")
    FACEBOOK(4),

    @SerializedName("5")
    INSTAGRAM(5),

    @SerializedName("6")
    GOOGLE_DRIVE(6),

    @SerializedName("7")
    MORE_BUTTON(7),

    @SerializedName("8")
    GOOGLE_PHOTOS(8),

    @SerializedName("9")
    ONE_DRIVE(9)

}
