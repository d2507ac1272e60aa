/*
 * Holds one client project record; every field is mutable, nullable and defaults to null, so any
 * subset can be left unset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * CreatedOn, ModifiedOn and DiscontinueTime are kept as plain strings, not parsed dates.
 */
data class ClientProject(
    var ArticleName: String? = null,
    var ClientProjectId: String? = null,
    var Discontinued: Boolean? = null,
    var DiscontinueTime: String? = null,
    var GalleryCollectionId: String? = null,
    var Id: String? = null,
    var ImageUrl: String? = null,
    var Key: String? = null,
    var Name: String? = null,
    var CreatedOn: String? = null,
    var ModifiedOn: String? = null,
    var Type: Int? = null
)
