/*
 * Enumerates numeric result codes for notification profile responses, and each constant's
 * serialized name is its value written as digits.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

enum class NotificationProfileResponseStatusCodes(var value: Int) {
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    SUCCESS(1),
    @SerializedName("2")
    NOT_FOUND_RESELLER_ID(2),
    @SerializedName("3")
    ACCESSKEY_NOT_EXISTS(3),
    @SerializedName("4")
    EMAIL_NOT_VALID(4),
    @SerializedName("5")
    EMAIL_ALREADY_EXSTS(5),
    @SerializedName("6")
    PROFILE_NOT_APPROVED(6),
    /**
     * Codes 7 through 19 have no constant, so GENERAL_ERROR is not contiguous with the others.
     */
    @SerializedName("20")
    GENERAL_ERROR(20)
}
