/*
 * Holds one page response as mutable properties: status and messages, the next action to take,
 * menu and lock view, then the page content such as SVG data, file items and layout buttons; every
 * property is nullable and defaults to null, so any of them may be absent.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, its generated equals and hashCode compare the Array properties by reference,
 * not by their contents.
 */
data class GetPageResponse (
    var Message: String? = null,
    var S : ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType : ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,

    var FileName: String? = null,
    var Items: Array<GetDesignerPageSvgFile>? = null,
    var ImagesNotAllowed: Boolean? = null,
    var IsEmpty: Boolean? = null,
    var JsonData: PageData? = null,
    var PageIndex: Int? = null,
    var SvgData: String? = null,
    var AddTextButton: LinkItem? = null,
    var MirrorLayoutButton: LinkItem? = null,
    var SwitchAutoLayoutButton: LinkItem? = null,
)
