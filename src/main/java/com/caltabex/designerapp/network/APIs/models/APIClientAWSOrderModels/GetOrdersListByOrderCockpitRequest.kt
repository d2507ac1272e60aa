/*
 * Holds a mutable order-list request whose fields all default to null, so callers set only those
 * they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Generated equals and hashCode compare Ordernumbers by array reference, not contents.
 */
data class GetOrdersListByOrderCockpitRequest(
    var Userid: String? = null,
    var Culturespec: String? = null,
    var UseOrigJson: Boolean? = null,
    var OrderIdMd5: String? = null,
    var Email: String? = null,
    var Ordernumber: String? = null,
    var Ordernumbers: Array<String>? = null,
)
