/*
 * Holds a form definition's types, text labels and item arrays, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * The generated equals and hashCode compare the two Array properties by reference, not by their
 * contents.
 */
data class FormDefinition(
    var Type: SystemMessageType? = null,
    var FormActionType: FormActionType? = null,
    var TicketTitle: String? = null,
    var Description: String? = null,
    var Groups: Array<FormItemGroup>? = null,
    var GlobalFooterErrorLabel: String? = null,
    var FormItemValidationResultLabels: Array<FormItemValidationResultLabelItem>? = null
)
