/*
 * Describes one customer feedback entry: a star score, labels, message and comment text, per-star
 * details and image URLs, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class CustomerFeedbackEntryElement (

    var StarsCounter: Float? = null,
    var UserInfoLabel: String? = null,
    var Message: String? = null,
    var Comment: String? = null,
    var CommentLabel: String? = null,
    var Stars: Array<CustomerFeedbackEntryElementStar>? = null,
    var ImageUrls: Array<String>? = null

)
