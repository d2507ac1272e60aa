/*
 * Carries one content entry with optional media references, text, labels, a star count and a
 * modification value, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * StarsCounter is the only Float field; every other field, ModifiedOn included, is a String.
 */
data class ContentItem(
        var BackgroundColor: String? = null,
        var Image: String? = null,
        var ImagePanorama: String? = null,
        var Video: String? = null,
        var MimeType: String? = null,
        var Title: String? = null,
        var Text: String? = null,
        var LabelCustomerOpinion: String? = null,
        var LabelStarsAverage: String? = null,
        var LabelValidTo: String? = null,
        var StarsCounter: Float? = null,
        var ModifiedOn: String? = null
)
