/*
 * Adds a label tag type, label items and a language string to the date, time-zone, version and
 * instance fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetLanguagePortalLabelRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var TagType: GetLanguagePortalLabelType? = null,
        var Items: Array<GetLanguageportalLabelItem>? = null,
        var Language: String? = null
)
