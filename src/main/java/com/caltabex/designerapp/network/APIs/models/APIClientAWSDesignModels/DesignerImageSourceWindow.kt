/*
 * Holds the settings and label texts for an image source window. Every field is nullable and
 * defaults to null, so the class has a no-argument constructor, and keys missing from the JSON
 * stay null. The ViewType array carries the DesignerItemFileBrowserView entries for the window.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class with Array fields, its equals and hashCode compare those arrays by reference.
 * Two instances with equal array contents are therefore unequal unless they share the same arrays.
 */
data class DesignerImageSourceWindow(
    var AllowedExtensions: Array<String>? = null,
    var AllowedMimeTypes: Array<String>? = null,
    var CloseButton: LinkItem? = null,
    var FinishButton: LinkItem? = null,
    var GalleryCollectionId: String? = null,
    var LabelDeselect: String? = null,
    var LabelHome: String? = null,
    var LabelImageCreationDate: String? = null,
    var LabelImageDate: String? = null,
    var LabelImageHeight: String? = null,
    var LabelImageWidth: String? = null,
    var LabelImportImages: String? = null,
    var LabelImportingImages: String? = null,
    var LabelLogOut: String? = null,
    var LabelNoImages: String? = null,
    var LabelNumberOfImages: String? = null,
    var LabelSelectAll: String? = null,
    var ViewType: Array<DesignerItemFileBrowserView>? = null
)
