/*
 * Holds one order position as a flat record of nullable values. Quantities, amounts and weight are
 * Float, and the created and modified timestamps stay as unparsed strings.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so an instance can be built with no arguments and any value
 * missing from the source stays null. Equals, hashCode and copy cover all 22 properties.
 */
data class Orderposition(
    var Id: String? = null,
    var Orderid: String? = null,
    var Parentid: String? = null,
    var Title: String? = null,
    var Position: Int? = null,
    var Quantity: Float? = null,
    var Amounttotal: Float? = null,
    var Amountsingle: Float? = null,
    var Articlenumber: String? = null,
    var Weight: Float? = null,
    var Productpages: Int? = null,
    var Description: String? = null,
    var Orderprojectid: String? = null,
    var Positionstatus: Int? = null,
    var Orderidpart: String? = null,
    var Articleid: String? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,
    var ArticleGroup1: String? = null,
    var Projectname: String? = null
)
