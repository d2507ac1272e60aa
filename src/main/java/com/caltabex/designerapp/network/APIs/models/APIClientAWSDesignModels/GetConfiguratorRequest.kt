package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

//{
//    "ISODate": "string",
//    "TimeZone": float,
//    "RequestVersion": int,
//    "InstanceId": "string",
//    "Action": ActionType,
//    "ArticleID": "string",
//    "CategoryId": "string",
//    "Columns": int,
//    "Identifier": "string",
//    "Language": "string",
//    "PlatformType": PlatformType,
//    "Settings": [
//    ConfiguratorSetting
//    ],
//    "StringOutputType": StringOutputType,
//    "Token": "string",
//    "GalleryImageIds": [
//    "string"
//    ],
//    "EnableContentLong": bool,
//    "CollectionId": "string"
//}
data class GetConfiguratorRequest (
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Action: ActionType? = null,
        var ArticleID: String? = null,
        var CategoryId: String? = null,
        var Columns: Int? = null,
        var Identifier: String? = null,
        var Language: String? = null,
        var PlatformType: PlatformType? = null,
        var Settings: Array<ConfiguratorSetting>? = null,
        var StringOutputType: StringOutputType? = null,
        var Token: String? = null,
        var GalleryImageIds: Array<String>? = null,
        var EnableContentLong: Boolean? = null,
        var CollectionId: String? = null
)
