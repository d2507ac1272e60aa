/*
 * Carries a notification profile as a flat mutable data class of nullable fields, with dates kept
 * as strings and salutation, interval type and status as plain integers.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Every field defaults to null, so an empty instance can be built and filled in later.
 */
data class NotificationProfile(
    var Id:String? = null,
    var Accesskey:String? = null,
    var Resellerid:String? = null,
    var Culturespec:String? = null,
    var Salutation:Int? = null,
    var Firstname:String? = null,
    var Lastname:String? = null,
    var Email:String? = null,
    var Interestgroups:String? = null,
    var Intervaltype:Int? = null,
    var Status:Int? = null,
    var Isapproved:Boolean? = null,
    var CreatedBy:String? = null,
    var CreatedOn:String? = null,
    var ModifiedBy:String? = null,
    var ModifiedOn:String? = null,
    var ApprovedOn:String? = null,
    var ApprovedFromIp:String? = null
)
