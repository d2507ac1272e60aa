/*
 * One code is known: Gson reads 0 as CHANGE and any other code as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class ArticleProcessingType(var value: Int) {
    @SerializedName("0")
    CHANGE(0)
}
