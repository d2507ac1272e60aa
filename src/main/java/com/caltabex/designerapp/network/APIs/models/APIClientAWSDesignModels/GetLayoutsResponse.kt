/*
 * Carries one response in two parts: status and follow-up-action fields, then page data such as
 * the title, menu, colour list, design-line links, selected design line, layouts and buttons.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so an instance can be built empty and absent
 * fields stay null; the generated equals and hashCode compare the Array properties by reference,
 * not by contents.
 */
data class GetLayoutsResponse(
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
    var Colors: Array<Int?>? = null,
    var DesignLinesDropDown: LinkItem? = null,
    var ChangeDesignLine: LinkItem? = null,
    var SelectedDesignLine: DesignLineNode? = null,
    var Layouts: Array<LayoutChild>? = null,
    var AddTextButton: LinkItem? = null,
    var MirrorLayoutButton: LinkItem? = null,
    var SwitchAutoLayoutButton: LinkItem? = null
)
