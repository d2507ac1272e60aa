/*
 * Holds a response as a mutable data class in which every field is nullable and defaults to null,
 * so any field left unset stays null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals and hashCode compare MainMenu and DesignTypeSelections by array reference, so
 * two responses with equal array contents are not equal.
 */
data class GetDesignTypeSelectionViewResponse(
    /**
     * Message
     */
    var Message: String? = null,
    /**
     * ResponseStatus
     */
    var S: ResponseStatus? = null,
    /**
     * Text message to present to customer
     */
    var MessageToCustomer: String? = null,
    /**
     * ActionType
     */
    var NextActionType: ActionType? = null,
    /**
     * Generic information determined by ActionType
     */
    var NextActionTypeInfo: String? = null,

    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,

    var FallbackTargetUrl: String? = null,

    var PageTitle: String? = null,

    var MainMenu: Array<MenuItem>? = null,

    var LockView: LinkItemConfirm? = null,

    var DesignTypeSelections: Array<DesignTypeSelection>? = null
)
