package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Model schema for the delete userdata appointment Api request
 */
data class DeleteUserdataAppointmentRequest (
        //-------------- Common properties for web API
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion:Int? = null,
        var InstanceId: String? = null,
        //--------------  Web api Request specific properties
        var FormUserdataAppointmentId : String? = null
)
