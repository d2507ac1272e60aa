/*
 * Carries a project check-and-save request: client time, identity, language, project key, creation
 * and change dates, and platform. Every property is nullable with a null default, so callers may
 * build it empty.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CheckAndSaveProjectRequest(
    var ISODate : String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,
    var InstanceId : String? = null,
    var Token : String? = null,
    var Language : String? = null,
    var AddToShoppingCart : Boolean? = null,
    var Identifier : String? = null,
    var ProjectKey : String? = null,
    var CreatedOn : String? = null,
    var ModifiedOn : String? = null,
    var CreatedOnTimestamp : Float? = null,
    var ModifiedOnTimestamp : Float? = null,
    var PlatformType : PlatformType? = null
)
