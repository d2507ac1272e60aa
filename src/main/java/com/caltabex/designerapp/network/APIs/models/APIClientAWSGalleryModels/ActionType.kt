/*
 * Defines the fixed set of action codes that Gson exchanges as JSON text, pairing each constant
 * with an Int in `value` and the same digits in its @SerializedName. Gson reads and writes only
 * the annotation string, so `value` serves Kotlin code that needs the number, and the two must
 * always be changed together. Each code is larger than the one declared before it, but many
 * numbers are skipped, so a constant's ordinal equals its code only up to SAVE_PROJECT_AND_SHARE.
 * A JSON string with no matching annotation, such as "29", deserializes to null rather than
 * throwing.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

import com.google.gson.annotations.SerializedName

/**
 * `value` is declared var, so assigning it changes that constant for the whole process, while Gson
 * keeps writing the annotation string and not the new number. To turn an Int back into a constant,
 * scan values() for a matching `value`; indexing values() by the number picks the wrong constant
 * once codes skip, e.g. values()[29] is BACK, whose value is 30, and values()[30] is
 * ARTICLE_SELECTION with 31.
 */
enum class ActionType(var value: Int) {
    /**
     * Gson writes NONE as the quoted JSON string "0", not the bare number 0. NONE is produced on
     * reading only from that string; an unknown code reads as null, not as NONE.
     */
    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    SAVE_PROJECT(1),

    @SerializedName("2")
    UNDO(2),

    @SerializedName("3")
    REDO(3),

    @SerializedName("4")
    LANGUAGE_SELECTION(4),

    @SerializedName("5")
    SIGN_IN(5),

    @SerializedName("6")
    SIGN_OUT(6),

    @SerializedName("7")
    PASSWORD_FORGOT(7),

    @SerializedName("8")
    SIGN_UP(8),

    @SerializedName("9")
    NAVIGATE_TO_URL(9),

    @SerializedName("10")
    AUTO_FILL(10),

    @SerializedName("11")
    CHANGE_DESIGN_LINE(11),

    @SerializedName("12")
    MIX_IMAGES(12),

    @SerializedName("13")
    IMAGE_SELECTION(13),

    @SerializedName("14")
    FILL_TYPE_VIEW(14),

    @SerializedName("15")
    PAGE_COUNT_SELECTION(15),

    @SerializedName("16")
    CHANGE_DESIGN_LINE_POP_UP(16),

    @SerializedName("17")
    UPDATE_LAYOUTS(17),

    @SerializedName("18")
    MORE(18),

    @SerializedName("19")
    MIRROR_LAYOUT(19),

    @SerializedName("20")
    PREVIEW(20),

    @SerializedName("21")
    CLOSE(21),

    @SerializedName("22")
    OPEN_PROJECT(22),

    @SerializedName("23")
    CLOSE_AND_UPDATE_VIEW(23),

    @SerializedName("24")
    VIEW_PROJECT(24),

    @SerializedName("25")
    SAVE_PROJECT_AND_BACK(25),

    @SerializedName("26")
    IMAGE_SELECTION_FROM_GALLERY(26),

    @SerializedName("27")
    SORT_BY_QR_CODE(27),

    @SerializedName("28")
    SAVE_PROJECT_AND_SHARE(28),

    /**
     * No constant carries 29, so the sequence breaks here: BACK sits at ordinal 29 yet holds value
     * 30, and from here to the end every ordinal is smaller than its code.
     */
    @SerializedName("30")
    BACK(30),

    @SerializedName("31")
    ARTICLE_SELECTION(31),

    @SerializedName("32")
    CHECKOUT(32),

    @SerializedName("33")
    SHOPPING_CART(33),

    @SerializedName("34")
    PROJECTS(34),

    @SerializedName("35")
    DISCARD_PROJECT(35),

    /**
     * Codes 36 to 39 have no constant, so a received "37" deserializes to null; any Kotlin
     * property typed ActionType that Gson fills can therefore hold null despite its non-null type.
     */
    @SerializedName("40")
    EMPTY_PAGE(40),

    @SerializedName("41")
    PROJECT_UNLOCK(41),

    @SerializedName("42")
    CHANGE_ARTICLE(42),

    /**
     * Codes 43 to 49 are unassigned. A new constant placed in a gap keeps the ascending order of
     * codes; it must also take an unused number, because two constants annotated with one string
     * leave the read of that string mapping to only one of them.
     */
    @SerializedName("50")
    ONE_MINUTE_DESIGN_LINE_SELECTION(50),

    @SerializedName("51")
    ONE_MINUTE_IMAGE_SELECTION(51),

    @SerializedName("52")
    ONE_MINUTE_PAGE_COUNT_SELECTION(52),

    @SerializedName("53")
    ONE_MINUTE_IMAGE_SELECTION_STARTUP(53),

    @SerializedName("54")
    YEAR_BOOK_IMAGE_SELECTION(54),

    @SerializedName("55")
    PDF_UPLOAD_IMAGE_SELECTION(55),

    /**
     * Constants sharing a prefix are not kept in one numeric range: AUTO_LAYOUT codes appear here
     * at 60 and 61 and again at 307 to 312, so a range check on `value` does not select one
     * feature's actions.
     */
    @SerializedName("60")
    AUTO_LAYOUT_DESIGN_LINE_SELECTION(60),

    @SerializedName("61")
    AUTO_LAYOUT_PAGE_COUNT_SELECTION(61),

    @SerializedName("62")
    APPLY_DESIGN_LINE_TO_CURRENT_PAGE(62),

    @SerializedName("63")
    APPLY_DESIGN_LINE_TO_ALL_PAGES(63),

    @SerializedName("64")
    SELECT_DESIGN_LINE(64),

    @SerializedName("65")
    MODIFY_PROJECT(65),

    @SerializedName("66")
    EMPTY_SEARCH(66),

    /**
     * Codes 67 to 69 are unused; from 70 the codes run without a gap up to 110.
     */
    @SerializedName("70")
    PROJECT_INVALID(70),

    @SerializedName("71")
    VALIDATE_PROJECT(71),

    @SerializedName("72")
    IGNORE_EMPTY_PAGES(72),

    @SerializedName("73")
    SELECT_OBJECT(73),

    @SerializedName("74")
    ADD_PAGE(74),

    @SerializedName("75")
    REMOVE_PAGE(75),

    @SerializedName("76")
    ADD_MORE_IMAGES_TO_PAGE(76),

    @SerializedName("77")
    REPLACE_SELECTED_IMAGE(77),

    @SerializedName("78")
    UPDATE_DESIGNER_SETTINGS(78),

    @SerializedName("79")
    SET_PAGE_COUNT(79),

    /**
     * ONE_MINUTE codes likewise spread across 50 to 53, 80 and 305 to 306, and BULK_ORDERER codes
     * across 82 to 84, 97 and 301 to 304, so matching on a name prefix and matching on a number
     * range give different sets.
     */
    @SerializedName("80")
    ONE_MINUTE_SET_PAGE_COUNT(80),

    @SerializedName("81")
    IMAGE_SOURCES_DROP_DOWN(81),

    @SerializedName("82")
    BULK_ORDERER_IMAGE_SELECTION(82),

    @SerializedName("83")
    BULK_ORDERER_ARTICLE_SELECTION(83),

    @SerializedName("84")
    BULK_ORDERER_IMAGE_SELECTION_STARTUP(84),

    @SerializedName("85")
    PROJECT_SETTINGS(85),

    @SerializedName("86")
    SET_PROJECT_SETTINGS(86),

    @SerializedName("87")
    GET_UPGRADES(87),

    @SerializedName("88")
    MANAGE_PAGES(88),

    @SerializedName("89")
    ADD_UPGRADE(89),

    @SerializedName("90")
    CONFIGURATOR_IMAGE_SELECTION(90),

    @SerializedName("91")
    SORT_IMAGES(91),

    @SerializedName("92")
    GET_CONFIGURATOR(92),

    @SerializedName("93")
    DESIGN_TYPE_SELECTION(93),

    @SerializedName("94")
    GET_UPGRADE_CONFIGURATOR(94),

    @SerializedName("95")
    NATIVE_BACK(95),

    @SerializedName("96")
    DISPLAY_CONFIRM(96),

    @SerializedName("97")
    BULK_ORDERER_ARTICLE_SELECTION_IMAGES(97),

    @SerializedName("98")
    GET_CHANGE_ARTICLE(98),

    @SerializedName("99")
    EXECUTE_CHANGE_ARTICLE(99),

    @SerializedName("100")
    PROCESS_ORDER(100),

    @SerializedName("101")
    EXPAND_GROUP(101),

    @SerializedName("102")
    EDIT_BILLING_ADDRESS(102),

    @SerializedName("103")
    ADD_BILLING_ADDRESS(103),

    @SerializedName("104")
    EDIT_SHIPPING_ADDRESS(104),

    @SerializedName("105")
    ADD_SHIPPING_ADDRESS(105),

    @SerializedName("106")
    EDIT_PACKSTATION(106),

    @SerializedName("107")
    ADD_PACKSTATION(107),

    @SerializedName("108")
    VALIDATE_COUPON(108),

    @SerializedName("109")
    VALIDATE_AND_CLOSE_GROUP(109),

    @SerializedName("110")
    CONFIRM_ADDRESS(110),

    /**
     * Codes 111 to 114 are unused; GET_FAQ at 115 stands alone, with 116 to 119 also empty before
     * the block starting at 120.
     */
    @SerializedName("115")
    GET_FAQ(115),

    @SerializedName("120")
    MANAGE_ACCOUNT_SETTINGS(120),

    /**
     * From 120 the codes run without a gap up to 182.
     */
    @SerializedName("121")
    CREATE_ACCOUNT(121),

    @SerializedName("122")
    PASSWORD_CHANGE(122),

    @SerializedName("123")
    PASSWORD_FORGOT_SUBMIT(123),

    @SerializedName("124")
    SIGNUP_SUBMIT(124),

    @SerializedName("125")
    SAVE_ADDRESS(125),

    @SerializedName("126")
    USER_SETTINGS(126),

    @SerializedName("127")
    ADDRESS_LIST(127),

    @SerializedName("128")
    UPGRADE_ACCOUNT(128),

    @SerializedName("129")
    DELETE_ACCOUNT(129),

    @SerializedName("130")
    START_DATA_EXPORT(130),

    @SerializedName("131")
    SAVE_ACCOUNT(131),

    @SerializedName("132")
    SEND_NEW_VERIFY(132),

    @SerializedName("133")
    DELETE_ADDRESS(133),

    @SerializedName("134")
    EMAIL_CHANGE(134),

    @SerializedName("135")
    INSERT_PASSWORD(135),

    @SerializedName("136")
    MANAGE_SUBSCRIPTIONS(136),

    @SerializedName("137")
    COLLECTIONS(137),

    @SerializedName("138")
    CREATE_COLLECTION(138),

    @SerializedName("139")
    EDIT_COLLECTION(139),

    @SerializedName("140")
    SAVE_COMMENT(140),

    @SerializedName("141")
    MANAGE_COMMENTS(141),

    @SerializedName("142")
    DELETE_COMMENT(142),

    @SerializedName("143")
    EDIT_COMMENT(143),

    @SerializedName("144")
    SHARE_COLLECTION(144),

    @SerializedName("145")
    COLLECTION_CHANGE_IMAGE(145),

    @SerializedName("146")
    COLLECTION_PREVIEW(146),

    @SerializedName("147")
    COLLECTION_FILTER(147),

    @SerializedName("148")
    PROJECT_FILTER(148),

    @SerializedName("149")
    ADD_CHAPTER(149),

    @SerializedName("150")
    COCKPIT_FILTER(150),

    @SerializedName("151")
    COCKPIT_ORDER_DETAILS(151),

    @SerializedName("152")
    COCKPIT_ORDER_LIST(152),

    @SerializedName("153")
    CANCEL_ORDER(153),

    @SerializedName("154")
    INVOICE_PDF(154),

    @SerializedName("155")
    COMPLAINT(155),

    @SerializedName("156")
    DOWNLOAD_ARCHIVE_DATA(156),

    @SerializedName("157")
    CHANGE_TO_PROFESSIONAL(157),

    @SerializedName("158")
    SAVE_CHANGE_TO_PROFESSIONAL(158),

    @SerializedName("159")
    PINNING(159),

    @SerializedName("160")
    MANAGE_ORDERS(160),

    @SerializedName("161")
    EDIT_PAYMENT_METHOD(161),

    @SerializedName("162")
    DELETE_PAYMENT_METHOD(162),

    @SerializedName("163")
    ADD_COLLECTION_IMAGES(163),

    @SerializedName("164")
    ADD_SUB_COLLECTION(164),

    @SerializedName("165")
    EMBED_COLLECTION(165),

    @SerializedName("166")
    CREATE_COLLECTION_PRODUCT(166),

    @SerializedName("167")
    DELETE_COLLECTION(167),

    @SerializedName("168")
    MANAGE_PAYMENT_METHODS(168),

    @SerializedName("169")
    SAVE_COLLECTION(169),

    @SerializedName("170")
    MANAGE_MESSAGE_TEMPLATES(170),

    @SerializedName("171")
    MESSAGE_TEMPLATES_DETAIL(171),

    @SerializedName("172")
    DELETE_MESSAGE_TEMPLATES(172),

    @SerializedName("173")
    SAVE_MESSAGE_TEMPLATES(173),

    @SerializedName("174")
    SAVE_REPORTED_CONTENT(174),

    @SerializedName("175")
    BUY_AGAIN(175),

    @SerializedName("176")
    FEEDBACK(176),

    @SerializedName("177")
    PRODUCT_SUPPORT(177),

    @SerializedName("178")
    ADD_VOUCHER(178),

    @SerializedName("179")
    SAVE_PAYMENT_METHOD(179),

    @SerializedName("180")
    UNDO_EMAIL_CHANGE(180),

    @SerializedName("181")
    SEND_EMAIL_CHANGE_VERIFY(181),

    @SerializedName("182")
    ADD_PAYMENT_METHOD(182),

    /**
     * Codes 183 to 189 are unused, and 191 to 199 after PROMOTION as well.
     */
    @SerializedName("190")
    PROMOTION(190),

    @SerializedName("200")
    UPDATE_VIEW(200),

    @SerializedName("201")
    SHOW_ALL(201),

    @SerializedName("202")
    RESET_FILTER(202),

    @SerializedName("203")
    DESIGN_LINE_FILTER(203),

    /**
     * Codes 204 to 209 are unused, and 211 to 219 between MANAGE_BUSINESS and MANAGE_PRICELIST.
     */
    @SerializedName("210")
    MANAGE_BUSINESS(210),

    @SerializedName("220")
    MANAGE_PRICELIST(220),

    @SerializedName("230")
    MANAGE_CONTACTS(230),

    @SerializedName("231")
    MANAGE_CONTACT_GROUPS(231),

    @SerializedName("232")
    CONTACT_DETAIL(232),

    @SerializedName("233")
    ADD_GROUP_CONTACT(233),

    @SerializedName("234")
    ORDER_SUBSCRIPTION(234),

    @SerializedName("235")
    CONTACT_FILTER(235),

    @SerializedName("236")
    OWN_PRICELIST_DETAIL(236),

    @SerializedName("237")
    MARKETPLACE_PRICELIST_DETAIL(237),

    @SerializedName("238")
    SAVE_PRICELIST(238),

    @SerializedName("239")
    DELETE_PRICELIST(239),

    @SerializedName("240")
    CHANGE_PROFILE_IMAGE(240),

    @SerializedName("241")
    DELETE_CONTACT(241),

    @SerializedName("242")
    SUBSCRIPTION_PAYMENT_STILL_PENDING(242),

    @SerializedName("243")
    DELETE_GROUP_CONTACT(243),

    @SerializedName("244")
    MANAGE_EMAIL_SETTINGS(244),

    @SerializedName("245")
    UPLOAD_EMAIL_SIGNATURE(245),

    @SerializedName("246")
    DELETE_PROFILE_IMAGE(246),

    @SerializedName("247")
    DELETE_EMAIL_SIGNATURE_IMAGE(247),

    @SerializedName("248")
    MESSAGE_TEMPLATE_FILTER(248),

    /**
     * Code 249 is the only skip between 230 and 250; the block 230 to 248 runs without a gap.
     */
    @SerializedName("250")
    MANAGE_DASHBOARD(250),

    @SerializedName("260")
    MANAGE_SALES_AND_PAYMENT(260),

    @SerializedName("261")
    SAVE_SALES_AND_PAYMENT(261),

    @SerializedName("262")
    CHANGE_SALES_METHOD(262),

    @SerializedName("263")
    UPLOAD_BILL_LOGO(263),

    @SerializedName("264")
    DELETE_BILL_LOGO(264),

    @SerializedName("265")
    DOWNLOAD_PREVIEW_BILL(265),

    @SerializedName("266")
    EDIT_TRANSLATION_SALES_BILL_FOOTER(266),

    @SerializedName("267")
    EDIT_TRANSLATION_SALES_PAYMENT_METHOD(267),

    @SerializedName("268")
    EDIT_TRANSLATION_SALES_PAYMENT_NOTE(268),

    @SerializedName("269")
    SEND_TEST_EMAIL(269),

    @SerializedName("270")
    MANAGE_DPA(270),

    @SerializedName("271")
    DPA_PREVIEW(271),

    @SerializedName("272")
    DPA_CONCLUDE(272),

    @SerializedName("273")
    EDIT_TRANSLATION_SALES_MAIL_SUBJECT(273),

    @SerializedName("274")
    EDIT_TRANSLATION_SALES_MAIL_TEXT(274),

    @SerializedName("280")
    MANAGE_WATERMARK(280),

    @SerializedName("281")
    UPLOAD_WATERMARK_IMAGE(281),

    @SerializedName("282")
    DELETE_WATERMARK_IMAGE(282),

    @SerializedName("283")
    UPLOAD_WATERMARK_PREVIEW_IMAGE(283),

    @SerializedName("284")
    RESET_WATERMARK(284),

    @SerializedName("285")
    ZOOM_IMAGE(285),

    /**
     * Codes 286 to 289 are unused, and 291 to 299 after MANAGE_BUNDLES.
     */
    @SerializedName("290")
    MANAGE_BUNDLES(290),

    @SerializedName("300")
    UPDATE_IMAGE_SETTINGS(300),

    @SerializedName("301")
    UPDATE_BULK_ORDERER_IMAGE_SETTINGS(301),

    @SerializedName("302")
    ASSIGN_BULK_ORDERER_IMAGES(302),

    @SerializedName("303")
    REMOVE_BULK_ORDERER_IMAGES(303),

    @SerializedName("304")
    REMOVE_BULK_ORDERER_ARTICLE(304),

    @SerializedName("305")
    ONE_MINUTE_PROJECT_SETTINGS(305),

    @SerializedName("306")
    ONE_MINUTE_SET_PROJECT_SETTINGS(306),

    @SerializedName("307")
    AUTO_LAYOUT_PROJECT_SETTINGS(307),

    @SerializedName("308")
    AUTO_LAYOUT_SET_PROJECT_SETTINGS(308),

    @SerializedName("309")
    PDF_UPLOAD_PROJECT_SETTINGS(309),

    @SerializedName("310")
    PDF_UPLOAD_SET_PROJECT_SETTINGS(310),

    @SerializedName("311")
    AUTO_LAYOUT_ACTIVATE(311),

    @SerializedName("312")
    AUTO_LAYOUT_DEACTIVATE(312),

    /**
     * Codes 313 to 319 are unused, as are 321 to 329 before MANAGE_ORDER_MANAGEMENT.
     */
    @SerializedName("320")
    MANAGE_VOUCHERS(320),

    @SerializedName("330")
    MANAGE_ORDER_MANAGEMENT(330),

    @SerializedName("331")
    ORDER_MANAGEMENT_FILTER(331),

    @SerializedName("332")
    RELEASE_ORDER_FOR_PRODUCTION(332),

    @SerializedName("333")
    DOWNLOAD_BILL(333),

    @SerializedName("334")
    SEND_BILL(334),

    @SerializedName("335")
    MASS_UPLOAD(335),

    @SerializedName("336")
    REACTIVATE_ORDER(336),

    /**
     * Codes 337 to 339 are unused; from 340 the codes run without a gap up to 364.
     */
    @SerializedName("340")
    COLLECTION_SHARE_GET_VIEW(340),

    @SerializedName("341")
    COLLECTION_SHARE_START_CATEGORIES(341),

    @SerializedName("342")
    COLLECTION_SHARE_EDIT_IMAGE(342),

    @SerializedName("343")
    GET_LEGAL_PAGE(343),

    @SerializedName("344")
    SET_COLLECTION_MAIN_IMAGE(344),

    @SerializedName("345")
    COLLECTION_IMAGE_COPY(345),

    @SerializedName("346")
    COLLECTION_IMAGE_MOVE_TO(346),

    @SerializedName("347")
    COLLECTION_IMAGE_DELETE(347),

    @SerializedName("348")
    COLLECTION_LOAD_IMAGES(348),

    @SerializedName("349")
    GET_PROFILE_PAGE(349),

    @SerializedName("350")
    MANAGE_LEGAL_REQUIRED_PAGES(350),

    @SerializedName("351")
    INSERT_TEXT(351),

    @SerializedName("352")
    COPY_TEXT(352),

    @SerializedName("353")
    SAVE_TEXT(353),

    @SerializedName("354")
    UPLOAD_BUSINESS_REGISTRATION(354),

    @SerializedName("355")
    MANAGE_PAGE_SETTINGS(355),

    @SerializedName("356")
    UPLOAD_PROFILE_LOGO_IMAGE(356),

    @SerializedName("357")
    DELETE_PROFILE_LOGO_IMAGE(357),

    @SerializedName("358")
    UPLOAD_PROFILE_HEADER_IMAGE(358),

    @SerializedName("359")
    DELETE_PROFILE_HEADER_IMAGE(359),

    @SerializedName("360")
    MANAGE_INTEGRATION(360),

    @SerializedName("361")
    EDIT_TRANSLATION(361),

    @SerializedName("362")
    EDIT_TRANSLATION_WEBSITE(362),

    @SerializedName("363")
    EDIT_TRANSLATION_SOCIAL_MEDIA(363),

    @SerializedName("364")
    EDIT_TRANSLATION_ABOUT(364),

    /**
     * Codes 365 to 369 are unused; 370 to 373 and 380 to 382 run without a gap, while 374 to 379
     * and 383 to 389 are empty.
     */
    @SerializedName("370")
    MANAGE_USER_MANAGEMENT(370),

    @SerializedName("371")
    ADD_USER_TO_USER_MANAGEMENT(371),

    @SerializedName("372")
    EDIT_USER_FROM_USER_MANAGEMENT(372),

    @SerializedName("373")
    DELETE_USER_FROM_USER_MANAGEMENT(373),

    @SerializedName("380")
    MANAGE_LANGUAGE_SETTINGS(380),

    @SerializedName("381")
    EXPORT_TAG(381),

    @SerializedName("382")
    IMPORT_TAG(382),

    @SerializedName("390")
    MANAGE_QR_CODE_SETTINGS(390),

    @SerializedName("391")
    UPLOAD_QR_CODE_LOGO(391),

    @SerializedName("392")
    DELETE_QR_CODE_LOGO(392),

    /**
     * Codes 393 to 399 are unused; after PHRASES_LIST and PHRASE_EDIT at 400 and 401 the codes
     * step mostly by ten: 410, 420, 430, 440, 450.
     */
    @SerializedName("400")
    PHRASES_LIST(400),

    @SerializedName("401")
    PHRASE_EDIT(401),

    @SerializedName("410")
    CLIENTS_LIST(410),

    @SerializedName("420")
    CATALOGUETAGS_LIST(420),

    @SerializedName("430")
    MANAGE_INDIVIDUAL_BACK_SIDE_SETTINGS(430),

    @SerializedName("431")
    UPLOAD_INDIVIDUAL_BACK_SIDE_IMAGE(431),

    @SerializedName("432")
    DELETE_INDIVIDUAL_BACK_SIDE_IMAGE(432),

    @SerializedName("433")
    RESET_BACKSIDE_PRINT_SETTINGS(433),

    @SerializedName("440")
    ADD_TAG_TO_IMAGE(440),

    @SerializedName("450")
    MANAGE_TO_DO(450),

    /**
     * Codes 451 to 499 have no constant, so any of them read from JSON becomes null.
     */
    @SerializedName("500")
    PAYMENT(500),

    @SerializedName("510")
    SHOW_THANK_YOU_PAGE(510),

    @SerializedName("520")
    UPLOAD_IMAGES(520),

    @SerializedName("530")
    OPEN_GENERATED_THANK_YOU(530),

    /**
     * The three SHOPPING_CART item codes run 600 to 602; SHOPPING_CART itself sits far away at 33,
     * another case where a shared prefix does not mean a shared range.
     */
    @SerializedName("600")
    SHOPPING_CART_EDIT_ITEM(600),

    @SerializedName("601")
    SHOPPING_CART_DELETE_ITEM(601),

    @SerializedName("602")
    SHOPPING_CART_EDIT_COLLECTION_ITEM(602),

    /**
     * Codes 603 to 800 are unused, the widest gap in the enum.
     */
    @SerializedName("801")
    PROJECT_DELETE(801),

    @SerializedName("802")
    PROJECT_ADD_TO_SHOPPING_CART(802),

    /**
     * Codes 900 to 919 run without a gap, but SHARE_COLLECTION sits at 144, outside this range.
     */
    @SerializedName("900")
    SHARE_EDIT(900),

    @SerializedName("901")
    SHARE_DISABLE(901),

    @SerializedName("902")
    SHARE_SAVE(902),

    @SerializedName("903")
    SHARE_COPY_LINK(903),

    @SerializedName("904")
    SHARE_OPEN(904),

    @SerializedName("905")
    SHARE_SELL(905),

    @SerializedName("906")
    DUPLICATE_PROJECT(906),

    @SerializedName("907")
    SHARE_WITH_CONTACT(907),

    @SerializedName("908")
    SHARE_WITH_CONTACT_CONTINUE(908),

    @SerializedName("909")
    SHARE_WITH_CONTACT_SEND(909),

    @SerializedName("910")
    SHARE_WITH_CONTACT_SEND_AGAIN(910),

    @SerializedName("911")
    REQUEST_SPECIAL_CONDITIONS(911),

    @SerializedName("912")
    DOWNGRADE(912),

    @SerializedName("913")
    PAYMENT_SELECTION(913),

    @SerializedName("914")
    PROJECT_RENAME(914),

    @SerializedName("915")
    SHARE_GENERATE_QR_CODE(915),

    @SerializedName("916")
    SHARE_EMBED(916),

    @SerializedName("917")
    SHARE_FORGOT_PASSWORD(917),

    @SerializedName("918")
    SHARE_ACTIVATE(918),

    @SerializedName("919")
    SHARE_DEACTIVATE(919),

    /**
     * Codes 920 to 999 are unused. This is the first four-digit code; the annotation strings are
     * plain decimal text with no padding, so only the exact string "1000" reads as SCM_ORDERS.
     */
    @SerializedName("1000")
    SCM_ORDERS(1000),

    @SerializedName("1001")
    SCM_MANAGE_ACCOUNT_SETTINGS(1001),

    @SerializedName("1002")
    SCM_VOUCHERS(1002),

    @SerializedName("1003")
    SCM_REPORTED_CONTENT(1003),

    @SerializedName("1004")
    SCM_REPORTED_IMAGES(1004),

    /**
     * As the last constant it has no trailing comma; adding a constant after it needs one, and
     * adding any property or function to the enum body needs a semicolon after the final constant.
     */
    @SerializedName("1005")
    SCM_REPORTED_RECLAMATIONS(1005)
}
