/*
 * Enumerates selection types numbered 0 to 13 without gaps, and Gson matches each constant by its
 * serialized name, which is its value written as text.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

enum class SelectionType(var value: Int) {
    /**
     * A serialized name outside "0" to "13" matches none of these constants.
     */
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    SALUTATION(1),
    @SerializedName("2")
    COUNTRY(2),
    @SerializedName("3")
    SOFTWARE(3),
    @SerializedName("4")
    PRODUCT_GROUPS(4),
    @SerializedName("5")
    SOCIAL_MEDIA(5),
    @SerializedName("6")
    ARTICLE_GROUP_MAIN(6),
    @SerializedName("7")
    CUSTOMER_OPINION_STARS(7),
    @SerializedName("8")
    CUSTOMER_OPINION_SMILEY(8),
    @SerializedName("9")
    PHOTOGRAPHER_INTERESTS(9),
    @SerializedName("10")
    PHOTOGRAPHER_LEVEL(10),
    @SerializedName("11")
    YES_NO(11),
    @SerializedName("12")
    APPOINTMENT_DATE(12),
    @SerializedName("13")
    APPOINTMENT_TIME(13),
}
