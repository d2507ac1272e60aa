/*
 * Returns an array of language items with a Message and status S, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetLanguagesResponse(
    var Languages: Array<GetLanguagesResponseItem>? = null,
    var Message: String? = null,
    var S: ResponseStatus? = null
)
