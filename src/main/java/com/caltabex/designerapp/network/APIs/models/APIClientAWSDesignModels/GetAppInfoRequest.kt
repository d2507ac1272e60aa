/*
 * Plain data holder for request fields; every property is nullable and defaults to null, so any
 * subset may be set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetAppInfoRequest(
    var ClientPlatformType: ClientPlatformType? = null,
    var UseClientPlatformType: ClientPlatformType? = null,
    var DisableCache:Boolean? = null,
    var IsIE:Boolean? = null,
    var Language:String? = null,
    var ReleaseType: ReleaseType? = null,
    var ResellerId:String? = null,
)
