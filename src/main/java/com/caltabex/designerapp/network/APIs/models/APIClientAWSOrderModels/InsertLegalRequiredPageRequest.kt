/*
 * Bundles the context for inserting a legal page: date, time zone, request version, instance,
 * culture, identifier, language, platform, output type and page type, each nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class InsertLegalRequiredPageRequest(
    var ISODate : String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,
    var InstanceId : String? = null,
    var Culture : String? = null,
    var Identifier : String? = null,
    var Language : String? = null,
    var PlatformType : PlatformType? = null,
    var StringOutputType : StringOutputType? = null,
    var BusinessPortalPageType : BusinessPortalPageType? = null,
)
