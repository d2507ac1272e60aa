/*
 * Holds the server's reply to a forgot-password request: a status, texts for logs and for the
 * user, the next action to take with its details, and the page pieces to draw, such as the menu,
 * content groups and buttons. It contains no logic.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property is a nullable var that defaults to null, so any field the reply leaves out stays
 * null. The generated equals and hashCode compare the Array properties by identity, not by their
 * contents.
 */
data class ForgotPasswordResponse (var Message: String? = null,
                            var S: ResponseStatus? = null,
                            var MessageToCustomer: String? = null,
                            var NextActionType: ActionType? = null,
                            var NextActionTypeInfo: String? = null,
                            var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
                            var FallbackTargetUrl: String? = null,
                            var PageTitle: String? = null,
                            var MainMenu: Array<MenuItem>? = null,
                            var LockView: LinkItemConfirm? = null,
                            var Content: Array<CheckoutGroupContent>? = null,
                            var RefreshButton: LinkItem? = null,
                            var BackButton: LinkItem? = null,
                            var WaitingForVerify: Boolean? = null
)
