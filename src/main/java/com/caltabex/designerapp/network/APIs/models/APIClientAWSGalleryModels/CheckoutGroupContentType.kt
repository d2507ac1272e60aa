/*
 * Maps the content codes 0 to 43 from JSON onto constants via Gson's SerializedName, so a JSON 13
 * or "13" becomes DROP_DOWN and serializes back as "13".
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

import com.google.gson.annotations.SerializedName

enum class CheckoutGroupContentType(var value:Int) {
    /**
     * Codes run from 0 without gaps, so ordinal matches value for every constant as long as new
     * entries are appended with the next code, 44.
     */
    @SerializedName("0") GROUP(0),
    @SerializedName("1") LABEL(1),
    @SerializedName("2") KEY_VALUE(2),
    @SerializedName("3") RADIO(3),
    @SerializedName("4") RADIO_GROUP(4),
    @SerializedName("5") SPACER(5),
    @SerializedName("6") SPACER_BIG(6),
    @SerializedName("7") DIVIDER(7),
    @SerializedName("8") LINK_ADD(8),
    @SerializedName("9") INPUT(9),
    @SerializedName("10") BUTTON(10),
    @SerializedName("11") HORIZONTAL_GROUP(11),
    @SerializedName("12") HORIZONTAL_GROUP_LINE_BREAK(12),
    @SerializedName("13") DROP_DOWN(13),
    @SerializedName("14") DROP_DOWN_ITEM(14),
    @SerializedName("15") RADIO_MULTI_LINE(15),
    @SerializedName("16") CHECK_BOX(16),
    @SerializedName("17") IMAGE(17),
    @SerializedName("18") TEXT_AREA(18),
    @SerializedName("19") INPUT_PASSWORD(19),
    @SerializedName("20") DATE_PICKER(20),
    @SerializedName("21") SWITCH(21),
    @SerializedName("22") PROGRESS_BAR(22),
    @SerializedName("23") AVATAR(23),
    @SerializedName("24") PROJECT_PAGE(24),
    @SerializedName("25") VIDEO(25),
    @SerializedName("26") CAROUSEL(26),
    @SerializedName("27") WRAP(27),
    @SerializedName("28") CARD(28),
    @SerializedName("29") TABLE(29),
    @SerializedName("30") ROW(30),
    @SerializedName("31") UPLOAD(31),
    @SerializedName("32") INPUT_NUMERIC(32),
    @SerializedName("33") HORIZONTAL_SCROLL(33),
    @SerializedName("34") TABCONTROL(34),
    @SerializedName("35") TAB(35),
    @SerializedName("36") DOT_NAV(36),
    @SerializedName("37") CAROUSEL_ITEM(37),
    @SerializedName("38") DOT_NAV_ITEM(38),
    @SerializedName("39") EDITOR(39),
    @SerializedName("40") COLOR_PICKER(40),
    @SerializedName("41") CHIP(41),
    @SerializedName("42") ICON(42),
    /**
     * Codes above 43, or any value with no matching SerializedName, decode to null under Gson's
     * enum handling, so a field of this type can come back null.
     */
    @SerializedName("43") TITLE_SWITCH(43),
}
