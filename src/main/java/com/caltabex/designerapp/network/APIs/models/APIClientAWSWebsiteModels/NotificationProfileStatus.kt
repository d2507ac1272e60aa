/*
 * Enumerates notification profile states, and each serialized name repeats its value as digits for
 * Gson matching.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

enum class NotificationProfileStatus(var value: Int) {
    @SerializedName("0")
    CREATED(0),
    @SerializedName("1")
    WAITING_FOR_USERAPPROVE(1),
    @SerializedName("2")
    WAITING_FOR_UPDATE(2),
    @SerializedName("3")
    WAITING_FOR_DELETION(3),
    @SerializedName("4")
    WAITING_FOR_SENDINFO(4),
    /**
     * The numbers 5 through 9 are unused, so PENDING jumps to 10.
     */
    @SerializedName("10")
    PENDING(10),
}
