/*
 * Groups a request's fields: date and time zone, token and identifiers, language, output and
 * platform types, gallery image IDs, metadata, source action and designer type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fields default to null, so any subset can be set; equals compares GalleryImageIds by array
 * reference, not by contents.
 */
data class ModifyOrderProjectRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var FilterSpecificProperties: Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType: PageOutputType? = null,
    var PlatformType: PlatformType? = null,
    var ProjectKey: String? = null,
    var Properties: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,

    var GalleryImageIds : Array<String>? = null,
    var Metadata : OrderProjectMetadata? = null,
    var SourceActionType: ActionType? = null,
    var DesignerType : Int? = null

)
