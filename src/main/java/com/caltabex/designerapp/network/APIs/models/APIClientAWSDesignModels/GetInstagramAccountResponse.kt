/*
 * Holds one reply about an Instagram account: status, message and next-action fields, page title,
 * menu and lock view, then the account's profile text, picture link and follower, follows and
 * media counts.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled in later; any field left unset stays null, so callers must null-check
 * values such as FollowersCount.
 */
data class GetInstagramAccountResponse (
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var AccountId: String? = null,
    var AccountName: String? = null,
    var UserName: String? = null,
    var UserBiography: String? = null,
    var ProfilePictureUrl: String? = null,
    var UserWebsite: String? = null,
    var FollowersCount: Int? = null,
    var FollowsCount: Int? = null,
    var MediaCount: Int? = null
)
