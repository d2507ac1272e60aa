package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Model schema for the FinishFormUserdataRequest Api request
 */
data class FinishFormUserdataRequest (
        //-------------- Common properties for web API
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion:Int? = null,
        var InstanceId: String? = null,
        //--------------  Web api Request specific properties
        var FormUserdataId : String? = null
)
