package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
▶ Request model: ProjectShareSaveTranslationRequest<br/>
**Request properties:**<br/>
_ISODate_ (String?): The date on which the request is made formatted to ISO time<br/>
_TimeZone_ (Float?): The time zone in which the local time is expressed<br/>
_RequestVersion_ (Int?): The version for this request<br/>
_InstanceId_ (String?): A string representing the session of the current request sequence from the client.<br/>
_Token_ (String?): Authorization token for the request<br/>
_Language_ (String?): The language code of the current account.<br/>
_Identifier_ (String?): General purpose identifier<br/>
_PlatformType_ (com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType?): The platform type on which the app is started.<br/>
_StringOutputType_ (com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType?): The output format of the strings that are returned.<br/>
_ShareId_ (String?): The share id of the share<br/>
_TranslationIndex_ (Int?): The index of the translation in the share<br/>
_Title_ (String?): The share title after translation<br/>
_Description_ (String?): The short description that belongs to the share after translation
 *
 */
data class ProjectShareSaveTranslationRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var ShareId: String? = null,
    var TranslationIndex: Int? = null,
    var Title: String? = null,
    var Description: String? = null) {
}
