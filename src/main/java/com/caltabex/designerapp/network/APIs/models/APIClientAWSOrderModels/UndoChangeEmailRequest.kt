/*
 * Request to undo an email change. It carries only client context: date, time zone, version,
 * instance, culture, identifier, language, platform and output type. Every field is nullable and
 * null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class UndoChangeEmailRequest
(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Culture: String? = null,
        var Identifier: String? = null,
        var Language: String? = null,
        var PlatformType: PlatformType? = null,
        var StringOutputType: StringOutputType? = null
)
