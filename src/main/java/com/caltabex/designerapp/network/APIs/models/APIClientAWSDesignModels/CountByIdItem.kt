/*
 * Pairs an Id string with a Count integer, both nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CountByIdItem (
    var Id: String? = null,
    var Count: Int? = null
)
