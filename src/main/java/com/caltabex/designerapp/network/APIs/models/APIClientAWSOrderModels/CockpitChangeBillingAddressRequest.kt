/*
 * Holds the request that changes an order's billing address: request metadata, token, checkout
 * content, order id and new billing address id. Every property is nullable and defaults to null,
 * so a caller can set only the values it has.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class CockpitChangeBillingAddressRequest(
    var ISODate: String?=null,
    var TimeZone: Float?=null,
    var RequestVersion: Int?=null,
    var InstanceId: String?=null,
    var Identifier: String?=null,
    var Language: String?=null,
    var PlatformType: PlatformType?=null,
    var StringOutputType: StringOutputType?=null,
    var Token: String?=null,
    var Content: Array<CheckoutGroupContent>?=null,
    var OrderId: String?=null,
    var NewBillingAddressId: String? = null
) {
    /**
     * A data class's default toString would print the Content array's identity, so contentToString
     * lists its elements instead, or prints null when Content is unset.
     */
    override fun toString(): String {
        return "CockpitChangeBillingAddressRequest(ISODate=$ISODate, TimeZone=$TimeZone, RequestVersion=$RequestVersion, InstanceId=$InstanceId, Identifier=$Identifier, Language=$Language, PlatformType=$PlatformType, StringOutputType=$StringOutputType, Token=$Token, Content=${Content?.contentToString()}, OrderId=$OrderId, NewBillingAddressId=$NewBillingAddressId)"
    }

}
