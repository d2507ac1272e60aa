/*
 * Wraps a nullable array of Form items; data-class equality compares that array by reference.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetFormDefinitionsListResponse (
        var Items: Array<Form>? = null
)
