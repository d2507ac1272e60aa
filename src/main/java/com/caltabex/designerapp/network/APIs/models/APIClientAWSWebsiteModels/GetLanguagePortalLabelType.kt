/*
 * Lists the label tag categories, each carrying an Int code equal to its position.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each constant by its SerializedName string, not its Kotlin name, so JSON "2" becomes
 * ONLINE_SERVICES.
 */
enum class GetLanguagePortalLabelType(var value: Int) {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    OMRC(1),
    @SerializedName("2")
    ONLINE_SERVICES(2),
    @SerializedName("3")
    EMAIL_TEMPLATES(3),
    @SerializedName("4")
    EMAIL_CONTENT(4),
    @SerializedName("5")
    SYSTEM_VARIABLES_URLS(5),
    @SerializedName("6")
    FAQ(6),
    @SerializedName("7")
    GALLERY_TAG(7)
}
