package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Names one layout item (an image, text or clipart) on a page of a project, to be removed.
 */
data class DesignerDeleteItemRequest(
    var ProjectKey: String? = null,
    var PageIndex: Int? = null,
    var Id: String? = null
)
