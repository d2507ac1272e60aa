/*
 * Lists gallery image kinds, each with a numeric code; Gson reads and writes each constant as the
 * string form of that code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the SerializedName string, not value, so the two are kept equal by hand; JSON
 * "1018" becomes STAGE_000018, whose value is 1018, and codes skip numbers, such as 3 to 7.
 */
enum class GalleryImageType(var value: Int) {
    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    ORIGINAL(1),

    @SerializedName("2")
    WORKIMAGE(2),

    @SerializedName("3")
    THUMBNAIL(3),

    @SerializedName("7")
    NEWSLETTER(7),

    @SerializedName("8")
    SOCIAL_MEDIA(8),

    @SerializedName("9")
    MICROSITE_BANNER(9),

    @SerializedName("10")
    ORIGINAL_JXR(10),

    @SerializedName("11")
    MICROSITE_BANNER_JXR(11),

    @SerializedName("20")
    ORIGINAL_WEBP(20),

    @SerializedName("21")
    MICROSITE_BANNER_WEBP(21),

    @SerializedName("30")
    ORIGINAL_PNG_ZOPFLI(30),

    @SerializedName("101")
    BANNER_PROMOTION_001(101),

    @SerializedName("1018")
    STAGE_000018(1018)
}
