/*
 * Carries one optional length, null unless supplied.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class Point(
    var Length: Float? = null
)
