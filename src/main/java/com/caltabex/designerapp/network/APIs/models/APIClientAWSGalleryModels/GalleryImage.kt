/*
 * Holds one gallery image record as a plain data holder: counters, timestamps kept as strings,
 * file details, flags and three nested objects for EXIF data, release status and metadata. Every
 * property is a nullable var defaulting to null, so an instance can be built with no arguments,
 * and any field missing from its source simply stays null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Because this is a data class, equals, hashCode and copy use all of these properties, so changing
 * a var after storing the instance in a hash-based set or map changes its hash.
 */
data class GalleryImage(
    var CounterInProject: Int? = null,
    var DateTimeOriginalText: String? = null,
    var ExifData:GalleryImageExifData? = null,
    var CreatedOnText: String? = null,
    var ErrorLabel: String? = null,
    var GalleryImageReleaseStatus: GalleryImageReleaseStatus? = null,
    var Metadata: GalleryImageMetadata? = null,
    var Id: String? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,
    var AccountId: String? = null,
    var FileName: String? = null,
    var Status: Int? = null,
    var ExifJson: String? = null,
    var Checksum: String? = null,
    var Width: Int? = null,
    var Height: Int? = null,
    var DateTimeOriginal: String? = null,
    var IsEnhanced: Boolean? = null,
    var SourceType: Int? = null,
    var ParentId: String? = null,
    var TargetUseType: Int? = null,
    var NotEncrypted: Boolean? = null,
    var FileNameOriginal: String? = null,
    var FileSize: Int? = null,
    var JsonMetadata: String? = null,
    var ChecksumClient: String? = null,
    var ViewCount: Int? = null,
    var UsedInProjectCount: Int? = null,
    var ReleaseStatus: Int? = null,
    var LastModified: Int? = null,
    var OriginalUploaded: Boolean? = null,
    var OriginalUploadedOn: String? = null,
    var IsContentOk: Boolean?=null

)
