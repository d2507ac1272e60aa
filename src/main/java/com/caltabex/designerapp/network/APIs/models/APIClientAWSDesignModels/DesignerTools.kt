/*
 * Carries image-editing labels and a replace-image link, all nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class DesignerTools(
    var LabelEditImage: String? = null,
    var LabelRemoveImages: String? = null,
    var ReplaceImageButton: LinkItem? = null
)
