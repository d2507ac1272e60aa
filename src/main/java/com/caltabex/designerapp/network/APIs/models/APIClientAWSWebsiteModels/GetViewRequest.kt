/*
 * Shared request fields plus customer feedback view options: two culture strings, feedback type,
 * From and To strings, article group, ShowStars, view mode, Page and Take, and a DontUseCache
 * flag, all nullable with null defaults.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,

    var Culturespec: String? = null,
    var CulturespecCustomerFeedback: String? = null,
    var FeedbackType: CustomerFeedbackType? = null,
    var From: String? = null,
    var To: String? = null,
    var ArticleGroup1: String? = null,
    var ShowStars: Int? = null,
    var ViewMode: CustomerFeedbackViewMode? = null,
    var Page: Int? = null,
    var Take: Int? = null,
    var DontUseCache: Boolean? = null
)
