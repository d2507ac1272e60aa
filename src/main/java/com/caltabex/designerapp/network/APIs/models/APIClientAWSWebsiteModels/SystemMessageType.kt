/*
 * Enumerates the numeric message kinds used by the website API and ties each constant to the JSON
 * text Gson reads and writes for it. Gson ignores the value property and uses only each
 * @SerializedName string, so a constant serializes as a quoted decimal such as "1003". On reading,
 * the JSON text is matched against those strings, and a code with no match becomes null rather
 * than an error. The value property repeats the same number for code that needs an Int.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

/**
 * For every constant the annotation string and value must stay equal, otherwise the JSON sent and
 * the Int checked in code name different codes. Codes are sparse (30 is followed by 40), so
 * ordinal never equals value, and turning an Int into a constant means searching entries by value.
 * Since value is a var on a shared enum singleton, assigning it changes the number seen everywhere
 * in the process, while the JSON form stays fixed.
 */
enum class SystemMessageType(var value: Int){
    /**
     * Only the text "0" yields NONE; unknown codes do not fall back to it.
     */
    @SerializedName("0")
    NONE(0),
    
    @SerializedName("1")
    RESELLER_REQUEST(1),
    
    @SerializedName("2")
    STUDENT_REQUEST(2),
    
    /**
     * Codes 10 through 30 form one unbroken run; the next run starts at 40.
     */
    @SerializedName("10")
    FORMULA_STUDENT_COMMENTS(10),
    
    @SerializedName("11")
    FORMULA_SEPA(11),
    
    @SerializedName("12")
    FORMULA_TITLEIMAGE_OF_WEEK(12),
    
    @SerializedName("13")
    FORMULA_STUDENT_COMMENTS_UPLOADFORM(13),
    
    @SerializedName("14")
    FORMULA_REQUEST_FOR_PRIVACY(14),

    @SerializedName("15")
    FORMULA_CUSTOMERREVIEW(15),

    @SerializedName("16")
    FORMULA_RESELLER(16),

    @SerializedName("17")
    FORMULA_SAMPLE_PRODUCTS(17),

    @SerializedName("18")
    FORMULA_MARKETING_REQUESTS(18),

    @SerializedName("19")
    FORMULA_PRESS_REQUESTS(19),

    @SerializedName("20")
    FORMULA_CANDIDATURE(20),

    @SerializedName("21")
    FORMULA_FAQ_PHOTOBOOK(21),

    @SerializedName("22")
    FORMULA_SUPPORT_PRODUTCS(22),

    @SerializedName("23")
    FORMULA_SUPPORT_LARGE_ORDER(23),

    @SerializedName("24")
    FORMULA_SUPPORT_PAYMENT(24),

    @SerializedName("25")
    FORMULA_SUPPORT_ORDER(25),

    @SerializedName("26")
    FORMULA_SUPPORT_SOFTWARE(26),

    @SerializedName("27")
    FORMULA_SUPPLIER_REQUEST(27),

    @SerializedName("28")
    FORMULA_PRODUCTTEST_PHOTOBOOK(28),

    @SerializedName("29")
    FORMULA_PRODUCTTEST_WALLDECO(29),

    @SerializedName("30")
    FORMULA_PRODUCTTEST_PHOTOBOOKLET(30),
    
    @SerializedName("40")
    FORMULA_CUSTOMER_OPINION(40),

    @SerializedName("41")
    FORMULA_CUSTOMER_HAPPINESS_FEEDBACK(41),

    @SerializedName("42")
    FORM_MARKETPLACE_APPLICATION(42),

    @SerializedName("43")
    FORM_CUSTOMER_TICKET_RESPONSE(43),

    @SerializedName("44")
    FORM_IMAGE_RETOUCHING(44),

    @SerializedName("45")
    FORM_SUPPLIER_COC(45),

    @SerializedName("46")
    FORM_SPECIAL_CONDITIONS_SHARED_PROJECT(46),

    @SerializedName("47")
    FORM_REQUEST_PROFESSIONAL_ACCOUNT(47),

    @SerializedName("50")
    FORM_PRODUCTTEST_PROFESSIONALLINE(50),

    @SerializedName("51")
    FORM_PORTFOLIO_PROFESSIONALLINE(51),
    
    @SerializedName("52")
    FORM_COVIDTEST(52),
    
    @SerializedName("53")
    FORM_COVIDTEST_CANCEL(53),

    @SerializedName("100")
    FORMULA_ADS_50PERCENTPROFLINE(100),

    @SerializedName("110")
    REPORT_CONTENT(110),

    /**
     * 480 and 485 leave 481 to 484 unused, so a JSON code such as "482" matches no constant and
     * reads as null.
     */
    @SerializedName("480")
    FORM_FACEBOOK_LEAD(480),

    @SerializedName("485")
    FACEBOOK_WEBHOOK_EVENT(485),

    /**
     * From here on, codes are grouped by a shared name prefix inside a numeric range, for example
     * 3500 to 3506 all start with TIMEKEEPING. A new entry needs an unused number and an
     * annotation with the same digits.
     */
    @SerializedName("1000")
    RECLAMATION_RECLAMATION_INFO(1000),

    @SerializedName("1001")
    RECLAMATION_ORDER_INFO(1001),

    @SerializedName("1002")
    RECLAMATION_CREATE_CREDITITEM(1002),

    @SerializedName("1003")
    RECLAMATION_ACK_COUPON(1003),

    @SerializedName("1004")
    DUNNING_TICKET(1004),
    
    @SerializedName("1005")
    SENDORDERDOCUMENTTOCUSTOMER(1005),
    
    @SerializedName("1006")
    RECLAMATION_TICKETWORKFLOW_COUPONINFO(1006),

    @SerializedName("1007")
    ORDER_CANCEL_REQUEST(1007),

    @SerializedName("1008")
    ORDER_CHANGE_DELIVERYADDRESS_REQUEST(1008),

    @SerializedName("1009")
    ORDER_CHANGE_INVOICEADDRESS_REQUEST(1009),

    @SerializedName("1010")
    ORDER_RESEND_INVOICE(1010),

    @SerializedName("1011")
    ORDER_CREATE_RECLAMATION(1011),

    @SerializedName("1012")
    ACCOUNT_SEND_DUNNING_INFO(1012),

    @SerializedName("1013")
    ORDER_CREATE_REORDER_REQUEST(1013),

    @SerializedName("2000")
    TICKET_CLOSE(2000),
    
    @SerializedName("2001")
    INFORM_CREATOR(2001),
    
    @SerializedName("2002")
    INTEREST(2002),
    
    @SerializedName("2003")
    CREATE_TICKET(2003),

    @SerializedName("2004")
    WORKFLOW_CUSTOMER_ACK(2004),

    @SerializedName("2005")
    CREATE_SAMPLE_ORDER(2005),

    @SerializedName("3000")
    CUSTOMER_CHAT(3000),

    @SerializedName("3001")
    LANGUAGEAPORTAL_INFO(3001),

    @SerializedName("3002")
    NOTIFICATION_CREATE(3002),
    
    @SerializedName("3003")
    NOTIFICATION_REMOVE(3003),

    @SerializedName("3400")
    COMMUNICATIONCONNECTOR_SET_TICKETSTATUS(3400),

    @SerializedName("3401")
    COMMUNICATIONCONNECTOR_SENDCOCKPITURL(3401),

    @SerializedName("3402")
    COMMUNICATIONCONNECTOR_SENDCOCKPITURL_AND_CREATE_TICKET(3402),

    @SerializedName("3500")
    TIMEKEEPING_INFO_VACATION(3500),

    @SerializedName("3501")
    TIMEKEEPING_NEW_ACTIVITY(3501),

    @SerializedName("3502")
    TIMEKEEPING_DAY_MISSING(3502),

    @SerializedName("3503")
    TIMEKEEPING_INFO_LOGENTRY(3503),

    @SerializedName("3504")
    TIMEKEEPING_INSERT_OUTOFOFFICE(3504),

    @SerializedName("3505")
    TIMEKEEPING_PRESENCE_CHECK(3505),
    
    @SerializedName("3506")
    TIMEKEEPING_OVERTIME_CHECK(3506),
    
    @SerializedName("3600")
    WEBSHOP_SHOPPINCART_INFO(3600),

    @SerializedName("3601")
    WEBSHOP_SHOPPINCART_REMINDER(3601),
    
    @SerializedName("3602")
    WEBSHOP_SHOPPINCART_INFO_READONLY(3602),
    
    @SerializedName("3610")
    WEBSHOP_SHOPPINCART_WEBCONSULTANT(3610),
    
    @SerializedName("3611")
    WEBSHOP_SHOPPINCART_WEBCONSULTANT_WALLDECO(3611),

    @SerializedName("4000")
    OMIC_OBJECTS_SUPPORT_END(4000),

    @SerializedName("4001")
    OMIC_OBJECTS_OBJECTDUMP(4001),

    @SerializedName("5000")
    SUPPORT_RELOAD_USERS(5000),

    @SerializedName("5001")
    SUPPORT_RELOAD_CHECKPOINT_EMAIL_TEMPLATES(5001),

    @SerializedName("6000")
    RESHIPMENT_START_WORKFLOW(6000),

    @SerializedName("6001")
    RESHIPMENT_ADDRESS_FORMULAR_USER(6001),

    @SerializedName("7000")
    RESHIPMENT_DUNNING_START_WORKFLOW(7000),

    /**
     * This entry has no trailing comma, so a constant appended after it needs one added here.
     */
    @SerializedName("8000")
    AMBASSADOR_START_WORKFLOW(8000)
}
