/*
 * Holds the parameters of a checkout validation request, with shared header fields followed by the
 * checkout fields for payment, redirect URLs, content and groups. Every property is a nullable var
 * that defaults to null, so an instance can be built with no arguments and filled in field by
 * field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because this is a data class, copy() can make a variant with only a few fields changed, and
 * toString() lists every property.
 */
data class ValidateCheckoutRequest (
    // Base Header
    var ISODate:              String? = null,
    var TimeZone:             Float? = null,
    var RequestVersion:       Int? = null,
    var InstanceId:           String? = null,
    var ClientInfo:           ShoppingCartClientInfo? = null,
    var Identifier:           String? = null,
    var Language:             String? = null,
    var PlatformType:         PlatformType? = null,
    var Token:                String? = null,
    var ClientInfoType:       ClientInfoType? = null,

    var LocalData:            LocalData? = null,
    var OutputType:           StringOutputType? = null,

    //Validate Checkout Request
    var Payment:  ExecuteAndCapturePaymentRequest? = null,
    var SubscriptionOrderId:  String? = null,
    var AfterAddingPaymentMethod:  Boolean? = null,
    var ShowAllPaymentMethods:  Boolean? = null,
    var BaseUrl:  String? = null,
    var BaseUrlCancel:  String? = null,
    var BaseUrlSuccess:  String? = null,
    var Content : Array<CheckoutGroupContent>? = null,
    var Groups:   Array<CheckoutGroup>? = null,
    var Process: Boolean? = null,
    var ResetPayment: Boolean? = null

)
