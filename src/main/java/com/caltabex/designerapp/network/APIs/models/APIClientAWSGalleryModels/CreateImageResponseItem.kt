/*
 * Describes one created-image entry: ids, a single upload URL or an array of upload items, the
 * image, a client checksum and status. All fields are nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class CreateImageResponseItem(
		var Id: String? = null,
        var Name: String? = null,
        var ObjectUploadPresignedUrl: String? = null,
		var ObjectUploadPresignedUrls: Array<CreateImageAdvancedObjectUploadResponseItem>? = null,
        var Image: GalleryImage? = null,
		var ChecksumClient: String? = null,
        var S: ResponseStatus? = null
)
