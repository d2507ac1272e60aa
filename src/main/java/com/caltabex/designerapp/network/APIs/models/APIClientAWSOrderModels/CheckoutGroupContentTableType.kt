/*
 * Lists the table types for checkout content; Gson reads only the SerializedName string to pick a
 * constant, and value repeats that number for code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

/**
 * value and the SerializedName must be changed together, since Gson ignores value and the two
 * would then disagree.
 */
enum class CheckoutGroupContentTableType(var value: Int) {
    // Default.
    @SerializedName("0")
    DEFAULT(0),

    // List of Projects
    @SerializedName("1")
    PROJECTS(1),

    @SerializedName("2")
    COLLECTION(2),

    @SerializedName("3")
    COLLECTION_IMAGES(3),

    // List of Upgrades
    @SerializedName("4")
    UPGRADES(4),

    // List of Orders
    @SerializedName("5")
    ORDERS(5),

    // No further data
    @SerializedName("6")
    NO_DATA(6),

    // Search bar
    @SerializedName("7")
    SEARCH_BAR(7),

    // Payment Method list
    @SerializedName("8")
    PAYMENT_METHOD(8),

    // FAQ List
    @SerializedName("9")
    FAQ(9),

    @SerializedName("10")
    NO_RESULT(10),

    @SerializedName("11")
    REGISTRATION_SUCCESSFUL(11),

    @SerializedName("12")
    LEGAL_REQUIRED_PAGES(12),

    @SerializedName("13")
    INTEGRATION(13),

    @SerializedName("14")
    GALLERY(14),

    @SerializedName("15")
    TRANSLATION(15),

    @SerializedName("16")
    FLAT_TABLE(16),

    @SerializedName("17")
    ORDER_MANAGEMENT(17),

    @SerializedName("18")
    ORDER_MANAGEMENT_POSITIONS(18),

    @SerializedName("19")
    ORDER_MANAGEMENT_IMAGES(19),

    @SerializedName("20")
    IMAGE(20),

    @SerializedName("21")
    BUTTONS(21),

    /**
     * The numbers run from DEFAULT at 0 to TO_DO at 22 without a gap, so here each constant's
     * ordinal equals its value.
     */
    @SerializedName("22")
    TO_DO(22)
}
