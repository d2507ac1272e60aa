/*
 * Only code 1 is known; Gson reads any other code as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

enum class OrderProjectMetadataProjectType(var value: Int) {
    @SerializedName("1")
    IMAGE_SELECTION(1)
}
