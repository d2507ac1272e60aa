/*
 * Carries one image's creation metadata: names, size, dimensions, collection and parent links,
 * source and target use, EXIF data, saliency values and a client checksum. Every field is a
 * nullable var defaulting to null, so callers set only what they know.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class CreateImageRequestItem(
    var Id: String? = null,
    var Name: String? = null,
    var NameOriginal: String? = null,
    var Size: Int? = null,
    var Type: String? = null,
    var LastModified: Int? = null,
    var OverwriteDatetimeOriginal: String? = null,
    var Width: Int? = null,
    var Height: Int? = null,
    var CollectionId: String? = null,
    var SourceType: DesignerImageSourceType? = null,
    var ParentId: String? = null,
    var TargetUseType: TargetUseType? = null,
    var ExifData: GalleryImageExifData? = null,
    var SaliencyRegionX: Int? = null,
    var SaliencyRegionY: Int? = null,
    var SaliencyRegionHeight: Int? = null,
    var SaliencyRegionWidth: Int? = null,
    var ChecksumClient: String? = null
)
