/*
 * Lists configurator element kinds, each with an Int code from 0 to 15; the Gson names let those
 * codes in JSON map onto these constants, and Gson yields null for any value with no matching
 * name.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

/**
 * value repeats each constant's annotation number, so code can get the numeric code without going
 * through Gson.
 */
enum class ConfiguratorDataType( var value: Int) {
    /**
     * Gson reads and writes the annotation string, not value, so each pair must be kept equal when
     * adding or changing a constant.
     */
    @SerializedName("0")
    RADIO(0),
    @SerializedName("1")
    CHECK(1),
    @SerializedName("2")
    TRI_STATE_CHECK(2),
    @SerializedName("3")
    CONFIGURATOR(3),
    @SerializedName("4")
    GROUP(4),
    @SerializedName("5")
    GROUP_DESCRIPTION(5),
    @SerializedName("6")
    LABEL(6),
    @SerializedName("7")
    SHOW_ALL(7),
    @SerializedName("8")
    SHOW_LESS(8),
    @SerializedName("9")
    INDIVIDUAL_QUANTITY(9),
    @SerializedName("10")
    INDIVIDUAL_SIZE(10),
    @SerializedName("11")
    INDIVIDUAL_SIZE_WIDTH(11),
    @SerializedName("12")
    INDIVIDUAL_SIZE_HEIGHT(12),
    @SerializedName("13")
    WARNING_LABEL(13),
    @SerializedName("14")
    IMAGE_ENHANCEMENT_GROUP(14),
    /**
     * Adding a kind needs both a new unused code and a matching annotation.
     */
    @SerializedName("15")
    BUTTON_INDIVIDUAL_SIZE(15)

}
