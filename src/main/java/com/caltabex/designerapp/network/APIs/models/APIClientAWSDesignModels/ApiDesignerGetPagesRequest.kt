/*
 * Groups twenty-one optional request parameters into one mutable value type; every field defaults
 * to null until a caller assigns it.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, instances with equal field values compare equal and hash alike; since every
 * property is var, mutating one after storing the instance in a hashed collection changes its
 * hash.
 */
data class ApiDesignerGetPagesRequest(
    var DontCache: Boolean? = null,
    var Download: Boolean? = null,
    var RenderType: RenderType? = null,
    var ShareHash: String? = null,
    var Password: String? = null,
    var ModifiedOn: String? = null,
    var PageIndex: Int? = null,
    var SubItemId: String? = null,
    var FilterSpecificProperties: Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType: PageOutputType? = null,
    var PlatformType: PlatformType? = null,
    var ProjectKey: String? = null,
    var Properties: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
)
