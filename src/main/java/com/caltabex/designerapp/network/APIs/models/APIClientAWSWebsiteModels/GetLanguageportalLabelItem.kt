/*
 * Pairs a unique tag label with its text value, both optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetLanguageportalLabelItem(
        var UniqueTagLabel: String? = null,
        var Value: String? = null
)
