/*
 * Tracking action kinds for AccountActionRequest, numbered in ranges: below 5 for landing page and
 * download, 100s for designer use, 200 for order and 400s for the Airclient. Gson writes each
 * constant as its SerializedName string, so START is sent as "101" and not as "START".
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

/**
 * Aktionstyp auf Account oder bei Account Log
 */
enum class AccountTrackingActionType(var value: Int) {
    /**
     * Each SerializedName must match its value, or the JSON code and the Kotlin code diverge.
     */
    @SerializedName("0")
    NOT_VERIFIED(0),
    @SerializedName("1")
    LANDINGPAGE(1),
    @SerializedName("2")
    DOWNLOAD(2),
    @SerializedName("3")
    ERROR(3),
    @SerializedName("4")
    LANDINGPAGE_VISIT(4),

    @SerializedName("100")
    START_FIRST(100),
    @SerializedName("101")
    START(101),
    @SerializedName("102")
    CREATION(102),
    @SerializedName("103")
    SHOPPINGCART(103),
    @SerializedName("104")
    DESIGNER_INITIALIZED(104),

    @SerializedName("200")
    ORDER(200),

    // Airclient
    @SerializedName("400")
    AIRCLIENT_EXIT(400),
    @SerializedName("401")
    AIRCLIENT_UPDATE(401),
    @SerializedName("402")
    AIRCLIENT_ERROR_SOFTWARECLOSED(402)
}
