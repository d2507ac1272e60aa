/*
 * Carries feedback star counts and display labels; every property is nullable and defaults to
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class CustomerFeedbackStats(
    var StarsCounter: Float? = null,
    var LabelStars: String? = null,
    var LabelStarsAverage: String? = null,
    var LabelCustomerOpionion: String? = null,
    var StarsTotalCounter: Int? = null
)
