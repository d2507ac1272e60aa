/*
 * Carries a feedback status and a debug message, both nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class SetFeedbackInfoResponse(
    var Status: CustomerFeedbackFormStatus? = null,
    var DebugMessage: String? = null
)
