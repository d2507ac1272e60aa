/*
 * Lists client platforms with Int codes, which Gson maps through SerializedName strings equal to
 * those codes.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class ClientPlatformType(var value : Int) {
    @SerializedName("0")
    WINDOWS (0),
    @SerializedName("1")
    MAC_OS (1),
    @SerializedName("2")
    LINUX (2),
    @SerializedName("3")
    IOS (3),
    @SerializedName("4")
    ANDROID (4),
    @SerializedName("5")
    WEB (5),
    @SerializedName("6")
    EXTENSION (6),
    /**
     * NONE uses -1, outside the 0 to 6 codes of the other platforms.
     */
    @SerializedName("-1")
    NONE (-1)
}
