package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Dados necessários para a solicitação
 */
data class SetImageSettingsRequest(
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
    var PageIndex: Int? = null,
    var SubItemId: String? = null,
    var ImageBoxId: String? = null,
    var WithoutScaling: Boolean? = null,
    var ClipPath: Rectangle? = null,
    var Image: Rectangle? = null,
    var Enhance: Boolean? = null,
    var MirrorHorizontal: Boolean? = null,
    var MirrorVertical: Boolean? = null,
    var Rotation: Float? = null,
)
