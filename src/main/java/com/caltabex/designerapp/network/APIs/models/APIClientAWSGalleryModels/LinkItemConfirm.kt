/*
 * Confirmation prompt data: a label, a title and no and yes LinkItem buttons, each optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class LinkItemConfirm(
    var Label : String? = null,
    var Title : String? = null,
    var NoButton : LinkItem? = null,
    var YesButton : LinkItem? = null
)
