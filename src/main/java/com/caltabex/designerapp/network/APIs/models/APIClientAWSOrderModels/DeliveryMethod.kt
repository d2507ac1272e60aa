/*
 * Holds one delivery method record as plain data with no logic of its own. Every property is a
 * nullable var that defaults to null, so an instance can be built with no arguments and filled in
 * one field at a time.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because this is a data class, equals, hashCode, toString and copy cover all of these properties.
 * Two instances are equal only when every field matches, and null counts as a value in that
 * comparison.
 */
data class DeliveryMethod(
    var Id: String? = null,
    var Nameshow: String? = null,
    var Description: String? = null,
    var Sender: String? = null,
    var Dhlmethod: String? = null,
    var Dhlmandator: String? = null,
    var Dhlsenderaddressid: String? = null,
    var Dhlproduct: String? = null,
    var Dhlcontract: String? = null,
    var Dhlservices: String? = null,
    var Dhlserviceattribute: String? = null,
    var Static: Boolean? = null,
    var Processingtype: Int? = null,
    var Deliverymethodid: String? = null,
    var Contractid: String? = null,
    var Senderaddressid: String? = null,
    var Mandatorid: String? = null,
    var Attendanceid: String? = null,
    var Calcdeliverytimemethodid: String? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,
    var Sort: String? = null,
    var Deliverymethodsendertype: Int? = null,
    var Jsondata: String? = null,
    var Trackingurl: String? = null,
    var Requiredweight: Boolean? = null,
    var Requireddimensions: Boolean? = null,
    var Checktracking: Int? = null,
    var Showtrackingnumber: Boolean? = null
)
