/*
 * Gson maps the code 0 to END; any other code reads as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class AddImagePositionType(var value: Int) {
    @SerializedName("0")
    END(0)
}
