/*
 * Pairs a base article id with nullable height and width values.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class IndividualSize(
    var BaseArticleId : String? = null,
    var Height : Float? = null,
    var Width : Float? = null,
)
