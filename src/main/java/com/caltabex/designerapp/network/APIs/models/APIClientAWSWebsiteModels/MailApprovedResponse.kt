/*
 * Carries a status code and a success flag; either stays null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class MailApprovedResponse(
        var ResponseStatusCode: NotificationProfileResponseStatusCodes? = null,
        var Success: Boolean? = null

)
