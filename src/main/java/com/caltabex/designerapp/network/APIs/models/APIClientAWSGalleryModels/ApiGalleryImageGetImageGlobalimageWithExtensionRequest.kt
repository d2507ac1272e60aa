/*
 * Holds the parameters of a gallery image request as one mutable value object, with no behaviour
 * of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * or with any subset of named ones. As a data class it compares, hashes, copies and prints by all
 * of these properties.
 */
data class ApiGalleryImageGetImageGlobalimageWithExtensionRequest(
 var imageWithExtension: String? = null,

 var ImageId: String? = null,

 var Type: GalleryImageType? = null,

 var RegenerateAll: Boolean? = null,

 var Check: Boolean? = null,

 var ShareHash: String? = null,

 var Password: String? = null,

 var BackColor: String? = null,

 var ForProjectThumbnail: Boolean? = null,

 var ProfileId: String? = null,

 var OrderIdReference: String? = null,

 var SessionIdReference: String? = null,

 var BannerText: String? = null,

 var Token: String? = null,

 var ISODate: String? = null,

 var TimeZone: Float? = null,

 var RequestVersion: Int? = null,

 var InstanceId: String? = null
)
