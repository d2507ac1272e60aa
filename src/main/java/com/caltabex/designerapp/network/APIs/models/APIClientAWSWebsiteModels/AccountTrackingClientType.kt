/*
 * Client platforms for tracking, coded by range: 0 for none, 1 and 2 for the Airclient desktop, 10
 * to 16 for web browsers, and 20 and 21 for mobile apps. As with the action types, Gson sends the
 * SerializedName string, so APP_ANDROID goes out as "21".
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

/**
 * Clienttyp
 */
enum class AccountTrackingClientType(var value: Int) {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    AIRCLIENT_WINDOWS(1),
    @SerializedName("2")
    AIRCLIENT_MACOS(2),

    @SerializedName("10")
    WEB_UNKOWN(10),
    @SerializedName("11")
    WEB_FIREFOX(11),
    @SerializedName("12")
    WEB_CHROME(12),
    @SerializedName("13")
    WEB_OPERA(13),
    @SerializedName("14")
    WEB_SAFARI(14),
    @SerializedName("15")
    WEB_IE(15),
    @SerializedName("16")
    WEB_EDGE(16),


    @SerializedName("20")
    APP_IOS(20),
    @SerializedName("21")
    APP_ANDROID(21)
}
