/*
 * Holds three mutable, nullable String properties, each defaulting to null, so any subset may be
 * set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class Avatar(var Acronym: String? = null, var Background: String? = null,
              var ImageUrl: String? = null)
