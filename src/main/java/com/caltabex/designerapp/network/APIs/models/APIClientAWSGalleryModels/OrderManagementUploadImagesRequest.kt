/*
 * Holds the body of an order image-upload request; every field is a nullable var that defaults to
 * null, so callers set only the fields they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * As a data class, equals and copy() cover all twelve fields.
 */
data class OrderManagementUploadImagesRequest(
		var ISODate: String? = null,
		var TimeZone: Float? = null,
		var RequestVersion: Int? = null,
		var InstanceId: String? = null,
		var Culture: String? = null,
		var Identifier: String? = null,
		var Language: String? = null,
		var PlatformType: PlatformType? = null,
		var StringOutputType: StringOutputType? = null,
		var UploadAll: Boolean? = null,
		var ImageId: String? = null,
		var OrderId: String? = null
)
