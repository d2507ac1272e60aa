/*
 * Enumerates auth email template kinds, each with a numeric code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

import com.google.gson.annotations.SerializedName

enum class CognitoAuthEmailTemplateType(var value: Int)
{
    @SerializedName("0") SIGNUP(0),
    /**
     * Gson uses these digit strings, matching value, instead of constant names.
     */
    @SerializedName("1")RESENDCODE(1),
    @SerializedName("2")FORGOT_PASSWORD(2),
    @SerializedName("3")UPDATE_USER_ATTRIBUTE(3),
    @SerializedName("4")VERIFY_USER_ATTRIBUTE(4),
    @SerializedName("5")AUTHENTICATION(5)
}
