/*
 * Only the code 0 is known; Gson reads other codes as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class RenderType(var value: Int) {
    @SerializedName("0")
    STAGE(0)
}
