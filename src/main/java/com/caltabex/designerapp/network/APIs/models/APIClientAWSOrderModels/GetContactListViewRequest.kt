/*
 * Holds a contact list view request as a mutable record whose fields are all nullable and start as
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Generated equals and hashCode compare the Array fields by reference, not by content.
 */
data class GetContactListViewRequest(
    var ISODate : String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,
    var InstanceId : String? = null,
    var Culture : String? = null,
    var Identifier : String? = null,
    var Language : String? = null,
    var PlatformType : PlatformType? = null,
    var StringOutputType : StringOutputType? = null,
    var Content : Array<CheckoutGroupContent>? = null,
    var SelectedGroupIds : Array<String>? = null,
    var Filter : String? = null,
)
