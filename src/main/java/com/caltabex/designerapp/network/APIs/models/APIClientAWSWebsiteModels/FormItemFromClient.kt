/*
 * Pairs a field name with either a single Value or an array of string-to-string maps, all null by
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class FormItemFromClient(
        var Name: String? = null,
        var Value: String? = null,
        var Values: Array<Map<String, String>>? = null
)
