/*
 * Holds one response for a customer feedback view: status, debug text and stats, display labels
 * and a header, the feedback entries with their star total, the language, year and article-group
 * selection lists, the star list and a footer. Every property is mutable and defaults to null, so
 * any of them may be absent.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * The generated equals and hashCode compare the Array properties by reference, so two responses
 * holding equal entries in different arrays are not equal.
 */
data class GetViewResponse (
    var Status: CustomerFeedbackFormStatus? = null,
    var DebugMessage: String? = null,
    var Stats: CustomerFeedbackStats? = null,
    // Labels
    var CreateCustomerFeedbackLabel: String? = null,
    var CreateCustomerFeedbackLink: String? = null,
    var LastFeedbackLabel: String? = null,
    var YearLabel: String? = null,
    var ArticleGroup1Label: String? = null,
    var LanguageLabel: String? = null,
    var ShowAllLabel: String? = null,
    var ShowMoreLabel: String? = null,
    var UploadProgressLabel: String? = null,
    var SuccessLabel: String? = null,
    var NoDataFoundLabel: String? = null,
    // HEADER
    var HeaderLabel: String? = null,
    // DATA
    var Elements: Array<CustomerFeedbackEntryElement>? = null,
    var ElementsStarsTotalCounter: Int? = null,
    // Selection lists
    var LanguageList: Array<LanguageItem>? = null,
    var YearList: Array<FormItemFromClient>? = null,
    var ArticleGroup1List: GetListSelectionResponse? = null,
    // STARS
    var StarsList: Array<CustomerFeedbackEntryElementStar>? = null,

    var Footer: CustomerFeedbackFooter? = null
)
