/*
 * Enumerates the kinds of table a checkout content block can be, from project, order and image
 * listings to FAQ, search bar, payment and translation sections. Gson picks the constant whose
 * SerializedName text matches the JSON value, and an unlisted value becomes null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

import com.google.gson.annotations.SerializedName

enum class CheckoutGroupContentTableType (var value:Int){
    /**
     * The numbers run without gaps from 0 to 22, and each SerializedName text equals its value, so
     * keep both in step when adding an entry.
     */
    @SerializedName("0")
    DEFAULT (0),
    @SerializedName("1")
    PROJECTS (1),
    @SerializedName("2")
    COLLECTION (2),
    @SerializedName("3")
    COLLECTION_IMAGES (3),
    @SerializedName("4")
    UPGRADES (4),
    @SerializedName("5")
    ORDERS (5),
    @SerializedName("6")
    NO_DATA (6),
    @SerializedName("7")
    SEARCH_BAR (7),
    @SerializedName("8")
    PAYMENT_METHOD (8),
    @SerializedName("9")
    FAQ (9),
    @SerializedName("10")
    NO_RESULT (10),
    @SerializedName("11")
    REGISTRATION_SUCCESSFUL (11),
    @SerializedName("12")
    LEGAL_REQUIRED_PAGES (12),
    @SerializedName("13")
    INTEGRATION (13),
    @SerializedName("14")
    GALLERY (14),
    @SerializedName("15")
    TRANSLATION (15),
    @SerializedName("16")
    FLAT_TABLE (16),
    @SerializedName("17")
    ORDER_MANAGEMENT (17),
    @SerializedName("18")
    ORDER_MANAGEMENT_POSITIONS (18),
    @SerializedName("19")
    ORDER_MANAGEMENT_IMAGES (19),
    @SerializedName("20")
    IMAGE (20),
    @SerializedName("21")
    BUTTONS (21),
    @SerializedName("22")
    TO_DO (22),
}
