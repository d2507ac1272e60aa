/*
 * Holds one session token's record: the token and refresh token, account identifiers, an anonymity
 * flag, audit fields and expiration time, all kept as nullable values.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property defaults to null, so an empty instance can be built and fields left unset are
 * null.
 */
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
