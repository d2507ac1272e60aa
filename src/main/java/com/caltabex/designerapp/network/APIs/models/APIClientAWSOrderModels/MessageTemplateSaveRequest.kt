/*
 * Carries a request to save a message template: client context such as date, time zone, culture
 * and platform, plus the template id and its content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field defaults to null, so an empty instance can be built and filled in later.
 */
data class MessageTemplateSaveRequest (
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Culture: String? = null,
        var Identifier: String? = null,
        var Language: String? = null,
        var PlatformType: PlatformType? = null,
        var StringOutputType: StringOutputType? = null,
        var TemplateId: String? = null,
        var Content:  Array<CheckoutGroupContent>? = null
)
