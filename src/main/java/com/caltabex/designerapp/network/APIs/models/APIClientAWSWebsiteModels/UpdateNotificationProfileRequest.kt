/*
 * Carries the fields for updating a notification profile: an Accesskey, an IntervalType and an
 * InterestGroups array, plus date, time zone, version and instance values.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Every field is nullable and starts as null.
 */
data class UpdateNotificationProfileRequest (
    var ISODate:                    String?				                = null,
    var TimeZone:                   Float?					            = null,
    var RequestVersion:             Int?					                = null,
    var InstanceId:                 String?				                = null,
    var Accesskey:                  String?					            = null,
    var IntervalType:               IntervalType?				        = null,
    var InterestGroups:             Array<String>?					    = null
)
