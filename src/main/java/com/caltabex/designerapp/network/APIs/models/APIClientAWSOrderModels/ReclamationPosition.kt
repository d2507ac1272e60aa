/*
 * Links a reclamation to one order position by ID strings, plus creator and modifier stamps; every
 * field is nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ReclamationPosition(
    var Id: String? = null,
    var Reclamationid: String? = null,
    var Orderpositionid: String? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null
)
