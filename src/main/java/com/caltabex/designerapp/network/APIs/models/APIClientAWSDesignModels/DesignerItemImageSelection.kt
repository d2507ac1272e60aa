/*
 * Holds nullable settings for an image-selection screen: button links, text labels, a gallery
 * collection id and tabs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a var that defaults to null, so an empty instance can be filled in later and
 * readers must null-check each field; as a data class with an Array property, equals and hashCode
 * compare Tabs by reference.
 */
data class DesignerItemImageSelection(

    var AddImagesButton: LinkItem? = null,

    var AddMoreImagesButton: LinkItem? = null,

    var GalleryCollectionId: String? = null,

    var LabelDeselect: String? = null,

    var LabelInsertSelectedImages: String? = null,

    var LabelRemoveImages: String? = null,

    var LabelSelectAll: String? = null,

    var LabelZoom: String? = null,

    var SaveButton: LinkItem? = null,

    var ShareButton: LinkItem? = null,

    var OrderButton: LinkItem? = null,

    var Tabs: Array<ImageSelectionTab>? = null
)
