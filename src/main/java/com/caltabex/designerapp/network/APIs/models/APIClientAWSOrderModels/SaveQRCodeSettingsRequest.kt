/*
 * Carries a request with date, time zone, version, instance, culture, identifier, language,
 * platform and output type settings, plus content groups. Every field is optional and null by
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class SaveQRCodeSettingsRequest (

    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,

    var Identifier: String? = null,
    var Language: String? = null,

    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,


    var Content: Array<CheckoutGroupContent>? = null

){

}
