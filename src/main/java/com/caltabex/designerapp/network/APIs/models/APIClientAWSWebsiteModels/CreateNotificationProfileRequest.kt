/*
 * Holds the data sent to create a notification profile: who is notified, with what salutation, how
 * often and for which interest groups, plus reseller, instance, culture and timestamp fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class CreateNotificationProfileRequest (

    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ResellerMd5: String? = null,
    var ResellerId: String? = null,
    var Email: String? = null,
    var SalutationType: AccountdataSalutationType? = null,
    var Firstname: String? = null,
    var Lastname: String? = null,
    var IntervalType: IntervalType? = null,
    var InterestGroups: Array<String>? = null,
    var Culturespec: String? = null,
    var AccessKeyToUse: String? = null

)
