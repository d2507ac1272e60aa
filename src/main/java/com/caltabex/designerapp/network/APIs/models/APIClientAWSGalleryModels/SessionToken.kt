/*
 * Session token record with account ids, audit fields, expiry and refresh token; every field is
 * nullable and defaults to null, so missing JSON keys stay null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class SessionToken(
        var Id: String? = null,
        var AccountId: String? = null,
        var Token: String? = null,
        var IsAnonymous: Boolean? = null,
        var CreatedBy: String? = null,
        var CreatedOn: String? = null,
        var ModifiedBy: String? = null,
        var ModifiedOn: String? = null,
        var ExpirationTime: String? = null,
        var RefreshToken: String? = null,
        var TokenAccountId: String? = null
)
