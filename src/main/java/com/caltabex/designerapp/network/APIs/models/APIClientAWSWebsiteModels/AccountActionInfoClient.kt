/*
 * Holds client-side details of an account action; each field defaults to null, so any may be
 * absent.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class AccountActionInfoClient(
        var Build: String? = null,
        var StatusCode: String? = null,
        var BrowserVersion: String? = null,
        var Timestamp: Int? = null,
        var CallStack: String? = null
)
