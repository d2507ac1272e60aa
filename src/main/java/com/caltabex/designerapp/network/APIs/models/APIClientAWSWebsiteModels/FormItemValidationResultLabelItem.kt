/*
 * Pairs a validation outcome with its display text.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class FormItemValidationResultLabelItem(
    var Item: FormItemValidationResult? = null,
    var Label: String? = null
)
