/*
 * Enumerates the column kinds of fact group tables, each carrying its integer code in value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class FactGroupTableColumnType (var value: Int){
    /**
     * Gson reads and writes each constant by its SerializedName text, so keep that text equal to
     * the constant's value.
     */
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    INDIVIDUAL_SIZE(1),
    @SerializedName("2")
    TEMPLATE(2),
    @SerializedName("3")
    IMAGE(3),
    @SerializedName("4")
    DATA(4),
    @SerializedName("5")
    CLIENT_TEMPLATE(5),
    @SerializedName("6")
    TEMPLATE_PHOTOSHOP(6),
    @SerializedName("7")
    TEMPLATE_INDESIGN(7)
}
