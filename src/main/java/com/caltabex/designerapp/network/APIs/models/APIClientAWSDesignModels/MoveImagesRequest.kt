/*
 * Holds one request's values as mutable nullable properties, all null by default, so a caller can
 * create it empty and set only what it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals and hashCode compare the SvgUids array by reference, not by its contents.
 */
data class MoveImagesRequest(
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
    var SourcePageIndex: Int? = null,
    var TargetPageIndex: Int? = null,
    var AddImagePositionType: AddImagePositionType? = null,
    var SvgUids: Array<String>? = null,
    var RenderType: RenderType? = null
)
