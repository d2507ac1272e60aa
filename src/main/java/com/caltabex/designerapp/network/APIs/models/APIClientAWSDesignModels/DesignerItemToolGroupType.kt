/*
 * Lists tool-group kinds, each with an integer code; Gson matches a JSON value to the
 * SerializedName strings, so 3 or "3" gives CHECK_PROJECT_ITEM.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

/**
 * value repeats each SerializedName code, so a new constant must keep both equal; an unmatched
 * JSON code leaves the field null rather than failing.
 */
enum class DesignerItemToolGroupType(var value: Int) {
    @SerializedName("0")
    DEFAULT(0),

    @SerializedName("1")
    LAYOUTS(1),

    @SerializedName("2")
    CHECK_PROJECT(2),

    @SerializedName("3")
    CHECK_PROJECT_ITEM(3),

    @SerializedName("4")
    ERROR_LABEL(4),

    @SerializedName("5")
    ORDER_BUTTON(5),

    @SerializedName("6")
    GRID_NONE(6),

    @SerializedName("7")
    GRID_RULE_OF_THIRDS(7),

    @SerializedName("8")
    GRID_GOLDEN_CUT(8),

    @SerializedName("9")
    TEXT(9),

    @SerializedName("10")
    IMAGES(10),

    @SerializedName("11")
    SETTINGS(11),

    @SerializedName("12")
    CHECK_PROJECT_INSTRUCTION(12),

    /**
     * ERROR_RESOLVE has the highest code, 13, so any larger JSON code matches no constant.
     */
    @SerializedName("13")
    ERROR_RESOLVE(13)
}
