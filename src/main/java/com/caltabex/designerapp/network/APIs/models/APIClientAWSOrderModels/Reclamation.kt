package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

//A reclamation belongs to an order
data class Reclamation(
    var Id: String? = null,
    var Ticketnumber: String? = null,
    //The order this reclamation belongs to
    var Orderid: String? = null,
    var Reclamationstatus: Int? = null,
    var Reclamationtypeid: String? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,

    var ReclamationPositions: Array<ReclamationPosition>? = null,
    //Reclamation type definition
    var ReclamationType: ReclamationType? = null
)
