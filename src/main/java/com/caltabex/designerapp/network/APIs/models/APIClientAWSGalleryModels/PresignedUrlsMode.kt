/*
 * Gallery presigned-URL mode, which Gson reads and writes as the code string "0" or "1".
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

import com.google.gson.annotations.SerializedName

enum class PresignedUrlsMode(var value: Int) {
    @SerializedName("0")
    OMIT(0),
    @SerializedName("1")
    FORCE(1)
}
