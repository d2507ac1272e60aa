/*
 * Holds the reply to a collection image-loading request: status and message fields plus arrays of
 * menu items, content groups and chapters, all nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the Array properties by reference, so two responses
 * holding separately built arrays with equal contents are still unequal.
 */
data class CollectionLoadImagesResponse(var Message: String? = null,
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
                                        var Chapters: Array<LinkItem>? = null)
