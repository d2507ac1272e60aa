package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Model schema for the Facebook webhook notification Api request
 */
data class FacebookWebHookNotificationRequest (
        //-------------- Common properties for web API
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion:Int? = null,
        var InstanceId: String? = null,
        //--------------  Web api Request specific properties
        var Object : String? = null,
        var entry : Array<FacebookWebHookNotificationEntry>? = null
)
