/*
 * Holds a feedback query reply: a status, an optional debug text, and an array of feedback
 * records, any of which may be null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetFeedbackDataResponse (
                                    var Status: CustomerFeedbackFormStatus? = null,
                                    var DebugMessage:String? = null,
                                    var Data: Array<CustomerFeedbackInfo>? = null
                                   )
