/*
 * Carries request metadata (date, time zone, version, culture, language, platform and output type)
 * plus a translation index and five boolean flags alongside five text fields for invoice footer,
 * payment method, payment note, mail subject and mail text.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled field by field; data class equality, hashCode, copy and toString cover all
 * twenty properties.
 */
data class SaveSalesAndPaymentTranslationRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,

    var TranslationIndex: Int? = null,
    var IsInvoiceFooter: Boolean? = null,
    var IsPaymentMethod: Boolean? = null,
    var IsPaymentNote: Boolean? = null,
    var IsMailSubject: Boolean? = null,
    var IsMailText: Boolean? = null,
    var InvoiceFooter: String? = null,
    var PaymentMethod: String? = null,
    var PaymentNote: String? = null,
    var MailText: String? = null,
    var MailSubject: String? = null,
)
