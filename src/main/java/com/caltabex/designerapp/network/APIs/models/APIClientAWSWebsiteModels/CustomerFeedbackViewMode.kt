/*
 * Enumerates feedback view modes with integer codes; Gson maps each constant to its quoted code
 * string, so FOOTER is serialized as "2".
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

enum class CustomerFeedbackViewMode(var value: Int) {

    @SerializedName("0")
    OVERVIEW(0),
    @SerializedName("1")
    OVERVIEW_AND_LISTING(1),
    @SerializedName("2")
    FOOTER(2),
    @SerializedName("3")
    OVERVIEW_AND_LISTING_CLIENT(3),
    @SerializedName("4")
    FOOTER_V2(4),
    @SerializedName("5")
    OVERVIEW_REDUCED(5);
}
