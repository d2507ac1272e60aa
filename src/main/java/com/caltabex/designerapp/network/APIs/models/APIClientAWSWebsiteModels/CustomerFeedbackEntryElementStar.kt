/*
 * Holds one star-rating entry; every field is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class CustomerFeedbackEntryElementStar (
    var Label: String? = null,
    var Stars: Float? = null,
    var StarsCounter: Int? = null,
    var StarsTotal: Float? = null,
    var StarsLabel: String? = null
)
