/*
 * Carries one feedback record with scores, text, order and contact fields; every property is a
 * mutable nullable var defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class CustomerFeedbackInfo(
    var DataQuality: Float? = null,
    var DataDeliveryTime: Float? = null,
    var DataService: Float? = null,
    var DataWebsite: Float? = null,
    var DataSoftware: Float? = null,
    var Id: String? = null,
    var Comment: String? = null,
    var Culturespec: String? = null,
    var FeedbackFrom: String? = null,
    var OrderNumber: String? = null,
    var Email: String? = null,
    var Points: Float? = null,
    var Lastname: String? = null,
    var Message: String? = null,
    var ArticleGroup1Name: String? = null,
    var ArticleGroup1: String? = null,
    var Status: String? = null
)
