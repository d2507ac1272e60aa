/*
 * Pairs a header label with an HTML string, both defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class CustomerFeedbackFooter (
    var HeaderLabel: String? = null,
    var HtmlOutput: String? = null
)
