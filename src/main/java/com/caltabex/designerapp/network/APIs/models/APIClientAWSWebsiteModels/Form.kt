/*
 * Holds one form record in twelve nullable properties, all defaulting to null, so Form() with no
 * arguments is valid and any field left out stays null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class Form (
    var FormDefinitionDescription: String? = null,
    var Id: String? = null,
    var FormulaDefintionId: String? = null,
    var Version: String? = null,
    var Status: Int? = null,
    var Data: String? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,
    var Mailermapping: String? = null,
    var Description: String? = null
)
