/*
 * Holds the parameters of a design selection request as one mutable value; every field is optional
 * and starts as null, so callers set only what a given call needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, equals, hashCode and copy cover all twenty-one properties, so changing one
 * after using it as a hash key changes its hash.
 */
data class SelectDesignRequest(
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
    var DesignCategoryId: String? = null,
    var DesignTopicId: String? = null,
    var DesignColor: Int? = null,
    var ProcessData: Boolean? = null,
    var SetToAllPages: Boolean? = null,
    var Title: String? = null
)
