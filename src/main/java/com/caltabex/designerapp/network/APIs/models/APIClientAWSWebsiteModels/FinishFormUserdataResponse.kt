/*
 * Holds a single nullable FormStatusCodes result, which is null until set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class FinishFormUserdataResponse (
    var ResultCode: FormStatusCodes? = null
)
