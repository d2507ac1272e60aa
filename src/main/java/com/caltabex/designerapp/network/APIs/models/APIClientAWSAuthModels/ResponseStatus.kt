/*
 * Maps the numeric status codes of API replies to named constants. Gson matches each constant by
 * its SerializedName, which is the code written as a string. It uses that name to pick the
 * constant when parsing and writes the same string back when serializing. The value property
 * exposes that code as an Int for comparisons in code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

import com.google.gson.annotations.SerializedName

 /**
  * The value field and the SerializedName string are kept equal by hand, and nothing ties them
  * together. Changing one without the other makes a parsed constant report a different code than
  * the server sent. Gson reads an enum token as a string, so both 25 and "25" resolve to
  * TOKEN_EXPIRED.
  */
 enum class ResponseStatus(var value: Int) {
    @SerializedName("1") OK(1),
    @SerializedName("2") ERROR(2),
    @SerializedName("3") INVALID_REQUEST(3),
    @SerializedName("4") ACCOUNT_ID_INVALID(4),
    @SerializedName("5") CLIENT_RESELLER_IDENTIFIER_INVALID(5),
    @SerializedName("6") PROJECT_KEY_INVALID(6),
    @SerializedName("7") NO_PERMISSION(7),
    @SerializedName("8") PROJECT_CANNOT_BE_MODIFIED(8),
    @SerializedName("9") PROJECT_ALREADY_ORDERED(9),
    @SerializedName("10") PROJECT_LOCKED(10),
    @SerializedName("11") PROJECT_INVALID(11),
    @SerializedName("12") SUB_PROJECTS_MISSING(12),
    @SerializedName("13") COUPON_CODE_INVALID(13),
    @SerializedName("14") ARTICLE_INVALID(14),
    @SerializedName("15") NO_PROJECT_KEY(15),
    @SerializedName("16") PROJECT_NOT_FOUND(16),
    @SerializedName("17") NO_CLIENT_RESELLER_DATA(17),
    @SerializedName("18") NO_LAYOUT_DATA(18),
    @SerializedName("19") PAGE_NOT_FOUND(19),
    @SerializedName("20") IMAGE_NOT_FOUND(20),
    @SerializedName("21") INVALID_PROJECT_SETTINGS(21),
    /**
     * Token problems arrive as two separate codes, 22 here and 25 for TOKEN_EXPIRED, so a caller
     * checking token state sees distinct constants.
     */
    @SerializedName("22") TOKEN_INVALID(22),
    @SerializedName("23") INVALID_CREDENTIALS(23),
    @SerializedName("24") NO_DATA(24),
    @SerializedName("25") TOKEN_EXPIRED(25),
    @SerializedName("26") INVALID_ARTICLE_ID(26),
    @SerializedName("27") INVALID_INNER_BOOK_ARTICLE_ID(27),
    @SerializedName("28") INVALID_COVER_ARTICLE_ID(28),
    /**
     * Codes are not contiguous: 29, 41, 59 and 75 through 99 have no constant. Gson turns any code
     * without a matching name into null rather than failing, so a status field can be null even
     * when the reply had one.
     */
    @SerializedName("30") SHOPPING_CART_NOT_AVAILABLE(30),
    @SerializedName("31") INVALID_CLIENT_RESELLER(31),
    @SerializedName("32") INVALID_RESELLER(32),
    @SerializedName("33") INVALID_SHOPPING_CART(33),
    @SerializedName("34") INVALID_BILLING_ADDRESS(34),
    @SerializedName("35") INVALID_SHIPPING_ADDRESS(35),
    @SerializedName("36") INVALID_COUNTRY_ID(36),
    @SerializedName("37") NONMATCHING_RESELLER_ID(37),
    @SerializedName("38") REQUIRED_FIELD_MISSING(38),
    @SerializedName("39") INVALID_SHIPPING_COST(39),
    @SerializedName("40") INVALID_PAYMENT_METHOD(40),
    @SerializedName("42") INVALID_ADDRESS(42),
    @SerializedName("43") COUPON_VALIDATION_FAILED(43),
    @SerializedName("44") PAYMENT_PENDING(44),
    @SerializedName("45") ALREADY_PROCESSED(45),
    @SerializedName("46") IMAGE_DOWNLOAD_FAILED(46),
    @SerializedName("47") INVALID_ADDRESS_CONFIRM(47),
    @SerializedName("48") SKIP_PAYMENT_REDIRECT(48),
    @SerializedName("49") WAITING_FOR_PAYMENT(49),
    @SerializedName("50") PAYMENT_REFUSED(50),
    @SerializedName("51") ORDER_NOT_FOUND(51),
    @SerializedName("52") EMPTY_SHOPPING_CART(52),
    @SerializedName("53") LANGUAGE_ONLY_ALLOWED(53),
    @SerializedName("54") UNCHECKED_PROJECT(54),
    @SerializedName("55") ACTION_INVALID(55),
    @SerializedName("56") INVALID_MIME_TYPE(56),
    @SerializedName("57") PAYMENT_AMOUNT_NOT_IDENTICAL(57),
    @SerializedName("58") WAITING_FOR_IMAGES(58),
    @SerializedName("60") IMAGE_TOO_ZOOMED_IN(60),
    @SerializedName("61") IMAGE_X_TOO_HIGH(61),
    @SerializedName("62") IMAGE_Y_TOO_HIGH(62),
    @SerializedName("63") IMAGE_WIDTH_TOO_LOW(63),
    @SerializedName("64") IMAGE_HEIGHT_TOO_LOW(64),
    @SerializedName("65") LOGIN_REQUIRED(65),
    @SerializedName("66") SHARE_EXPIRED(66),
    @SerializedName("67") SPECIAL_PRICE_CONDITION_NOT_FOUND(67),
    @SerializedName("68") STORAGE_FULL(68),
    @SerializedName("69") ELEMENT_LOCKED(69),
    @SerializedName("70") NO_COLLECTION_KEY(70),
    @SerializedName("71") COLLECTION_NOT_FOUND(71),
    @SerializedName("72") NO_IMAGE_KEY(72),
    @SerializedName("73") PROJECT_EMPTY(73),
    @SerializedName("74") INVALID_FILE(74),
    /**
     * Codes 100 and 101 sit apart from the 1 to 74 range used by every other constant.
     */
    @SerializedName("100") CONFIRMATION_REQUIRED(100),
    @SerializedName("101") VALIDATION_FAILED(101)

}
