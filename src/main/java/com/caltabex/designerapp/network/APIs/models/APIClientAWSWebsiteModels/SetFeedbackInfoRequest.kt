/*
 * Holds a feedback request: four header fields, then an id, a comment, an acknowledgement flag and
 * file names, all null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class SetFeedbackInfoRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,

    var Id: String? = null,
    var Comment: String? = null,
    var AckFeedback: Boolean? = null,
    var FileNames: Array<String>? = null
)
