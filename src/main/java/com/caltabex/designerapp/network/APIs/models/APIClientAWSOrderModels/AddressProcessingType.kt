/*
 * Gson reads JSON code 0 as ADD and 1 as UPDATE; value mirrors it.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

enum class AddressProcessingType(var value: Int) {
    @SerializedName("0")
    ADD(0),
    @SerializedName("1")
    UPDATE(1)
}
