/*
 * Holds returned label items and a status; equals compares the array by reference.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetLanguageportalLabelResponse(
        var Items: Array<GetLanguageportalLabelItem>? = null,
        var Status: GetLanguagePortalLabelStatus? = null
)
