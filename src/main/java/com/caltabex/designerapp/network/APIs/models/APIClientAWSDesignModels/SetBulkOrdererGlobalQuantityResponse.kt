package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Response for setting the global quantity of the bulk orderer
 */

data class SetBulkOrdererGlobalQuantityResponse(
    /**
     * Message for error handling
     */
    var Message: String? = null,

    /**
     * Status
     */
    var S: ResponseStatus? = null,

    /**
     * Message to customer if there is an error important for the customer to see
     */
    var MessageToCustomer: String? = null,

    /**
     * Type of the next action
     */
    var NextActionType: ActionType? = null,

    /**
     * Info about the next action as string
     */
    var NextActionTypeInfo: String? = null,

    /**
     * Info about the next View
     */
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,

    /**
     * Fallback target url
     */
    var FallbackTargetUrl: String? = null,

    /**
     * Title of the current page or product
     */
    var PageTitle: String? = null,

    /**
     * Main menu items
     */
    var MainMenu: Array<MenuItem>? = null,

    /**
     * Lock view confirmation
     */
    var LockView: LinkItemConfirm? = null,

    /**
     * Label
     */
    var Label: String? = null,

    /**
     * Label of no
     */
    var LabelNo: String? = null,

    /**
     * Label of yes
     */
    var LabelYes: String? = null,

    /**
     * Type of article processing
     */
    var ArticleProcessingType: ArticleProcessingType? = null
)
