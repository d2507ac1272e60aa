/*
 * Plain data holder for one request: session and locale settings and output types, plus images per
 * String key in AssignedImageDataObjects and sizes per key in IndividualSizes.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can start empty and be
 * filled field by field. The generated equals compares the Array values by reference, not content.
 */
data class AssignBulkOrdererImagesDirectlyRequest(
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
    var AssignedImageDataObjects: Map<String, Array<ImageSelectionImage>>? = null,
    var IndividualSizes: Map<String, IndividualSize>? = null,
    var Clear: Boolean? = null,

    )
