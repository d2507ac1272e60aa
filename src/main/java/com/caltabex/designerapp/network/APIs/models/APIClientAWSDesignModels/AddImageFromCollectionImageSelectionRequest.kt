/*
 * Holds a request naming images by their ids, a current collection id and a destination collection
 * id, plus shared request metadata such as date, time zone, version, token and language.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null. As a data class, equals compares ImageIds
 * by array reference, not contents.
 */
data class AddImageFromCollectionImageSelectionRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Language: String? = null,
    var ImageIds: Array<String>? = null,
    var CurrentCollectionId: String? = null,
    var DestinationCollectionId: String? = null
){
}
