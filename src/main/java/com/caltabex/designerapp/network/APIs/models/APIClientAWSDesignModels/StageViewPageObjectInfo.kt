/*
 * Holds a label, a label for page editing, and link items for the add and remove page buttons, all
 * null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class StageViewPageObjectInfo (
    var AddPageButton: LinkItem? = null,
    var Label: String? = null,
    var LabelEditPages: String? = null,
    var RemovePageButton: LinkItem? = null
)
