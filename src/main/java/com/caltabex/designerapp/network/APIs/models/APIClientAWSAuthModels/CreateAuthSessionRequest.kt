/*
 * Request for creating an auth session; every field defaults to null, so callers set only what
 * they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class CreateAuthSessionRequest(
        var Username: String? = null,
        var Password: String? = null,
        var AuthSessionType: AuthSessionType? = null,
        var VerifyCode: String? = null,
        var ApmResellerid: String? = null
)
