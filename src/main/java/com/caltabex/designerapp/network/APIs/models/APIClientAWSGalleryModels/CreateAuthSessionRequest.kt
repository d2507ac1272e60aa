/*
 * Groups credentials, AuthSessionType, VerifyCode and ApmResellerid, each mutable and null by
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class CreateAuthSessionRequest(
    var Username: String? = null,
    var Password: String? = null,
    var AuthSessionType: AuthSessionType? = null,
    var VerifyCode: String? = null,
    var ApmResellerid: String? = null,
)
