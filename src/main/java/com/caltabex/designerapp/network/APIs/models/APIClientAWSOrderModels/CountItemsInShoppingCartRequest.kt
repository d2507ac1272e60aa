/*
 * Groups the inputs of a request that counts shopping-cart items; each field is nullable and
 * defaults to null, so any subset can be set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties are var, so a caller can build an empty request and fill fields in afterwards.
 */
data class CountItemsInShoppingCartRequest (
    var ISODate      : String?           = null,
    var TimeZone	 : Float?				= null,
    var RequestVersion	 : Int?				= null,
    var InstanceId		 : String?				= null,
    var ClientInfo	 : ShoppingCartClientInfo?				= null,
    var Identifier	 : String?				= null,
    var Language	 : String?				= null,
    var PlatformType	 : PlatformType?				= null,
    var Token		 : String?				= null
)
