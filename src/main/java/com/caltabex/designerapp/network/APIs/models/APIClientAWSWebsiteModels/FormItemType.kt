/*
 * Lists the form item kinds by number; Gson reads and writes each constant by its @SerializedName
 * text, such as "5" for FILE_UPLOAD, not by value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

/**
 * Keep value equal to each annotation so that both stay in agreement.
 */
enum class FormItemType(var value: Int) {
    @SerializedName("0")
    INPUT(0),
    @SerializedName("1")
    INPUT_HIDDEN(1),
    @SerializedName("2")
    CHECK_BOX(2),
    @SerializedName("3")
    SELECT_BOX(3),
    @SerializedName("4")
    RADIO(4),
    @SerializedName("5")
    FILE_UPLOAD(5),
    @SerializedName("6")
    TEXT_AREA(6),
    @SerializedName("7")
    BUTTON(7),
    @SerializedName("8")
    LABEL(8),
    @SerializedName("9")
    STARS_SELECTION(9),
    @SerializedName("10")
    SMILEY_SELECTION(10),
    @SerializedName("11")
    LABEL_COMPLEX(11)
}
