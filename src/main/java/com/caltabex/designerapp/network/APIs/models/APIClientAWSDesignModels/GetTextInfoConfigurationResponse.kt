/*
 * Holds one response for text editing: a status and messages, a next action with fallback URL,
 * page title and menu, labels for the font and colour controls, font and size choices, preview
 * base URLs, the text to render and a colour picker.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled field by field. The generated equals and hashCode compare the Array properties by
 * reference, not by their contents.
 */
data class GetTextInfoConfigurationResponse (
        var Message :  String? = null,
        var S : ResponseStatus? = null,
        var MessageToCustomer : String? = null,
        var NextActionType : ActionType? = null,
        var NextActionTypeInfo : String? = null ,
        var NextActionTypeInfoObject :  ResponseActionTypeInfo? = null,
        var FallbackTargetUrl :  String? = null,
        var PageTitle :  String? = null,
        var MainMenu : Array<MenuItem>? = null,
        var LockView :  LinkItemConfirm? = null,
        var BackgroundColor :  String? = null,
        var FontItems :  Array<FontItemExport>? = null,
        var FontSizeItems :  Array<FontSizeItem>? = null,
        var IsInitialText :  Boolean? = null,
        var LabelCancel :  String? = null,
        var LabelFontFamily :  String? = null,
        var LabelFontSize :  String? = null,
        var LabelFontColor :  String? = null,
        var LabelOK :  String? = null,
        var PreviewFontsBaseURL :  String? = null,

        var PreviewImagesBaseURL :  String? = null,
        var TextInfo :  TextRendererRequest? = null,
        var ColorPicker : ColorPicker? = null

)
