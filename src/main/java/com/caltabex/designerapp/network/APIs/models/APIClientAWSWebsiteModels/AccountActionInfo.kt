/*
 * Groups optional client-side and service-side details of one account action; either part may be
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class AccountActionInfo(
        var Client: AccountActionInfoClient? = null,
        var Service: AccountActionInfoService? = null
)
