/*
 * Mutable holder for one gallery collection record; every property is nullable and defaults to
 * null, so an instance can be created empty and filled in later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * The generated equals and hashCode compare all sixteen properties, so two records sharing an Id
 * but differing elsewhere are unequal.
 */
data class GalleryCollection(
    var Id: String? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,
    var Name: String? = null,
    var IsAutoCreated: Boolean? = null,
    var ParentId: String? = null,
    var MainImageId: String? = null,
    var Description: String? = null,
    var IsDeleted: Boolean? = null,
    var Status: Int? = null,
    var SortIndex: Int? = null,
    var GalleryType: String? = null,
    var Code: String? = null,
    var IsAutoShare: Boolean? = null
)
