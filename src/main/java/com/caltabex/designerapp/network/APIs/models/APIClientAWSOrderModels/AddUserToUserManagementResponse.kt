package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Response model for adding a user to user management.
 *
 */
data class AddUserToUserManagementResponse (var Message: String? = null,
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
                                            var CancelButton: LinkItem? = null,
                                            var ApplyButton: LinkItem? = null,
                                            var UserRightId: String? = null)
