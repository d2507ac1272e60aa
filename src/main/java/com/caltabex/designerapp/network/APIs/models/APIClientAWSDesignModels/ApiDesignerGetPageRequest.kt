/*
 * Holds the optional settings for a page request as mutable nullable fields, all null by default,
 * so a caller sets only those it needs before passing the object on.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * With every parameter defaulting to null, ApiDesignerGetPageRequest() compiles with no arguments,
 * and copy(PageIndex = 2) changes only that field, while the generated equals compares all
 * twenty-one properties.
 */
data class ApiDesignerGetPageRequest(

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
    var RequestVersion:Int? = null,
    var InstanceId: String? = null

    )
