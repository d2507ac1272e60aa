/*
 * Pairs an optional array of id and label items with a result code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Data-class equality compares Items by array reference, not by contents.
 */
data class GetListSelectionResponse(
        var Items: Array<GetListSelectionResponseItem>? =null,
        var ResultCode: FormStatusCodes? = null
)
