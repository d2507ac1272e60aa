/*
 * Confirmation prompt with a label, a title and yes and no LinkItem buttons.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class LinkItemConfirm(
    var Label:String? = null ,
    var Title:String? = null ,
    var NoButton:LinkItem? = null ,
    var YesButton:LinkItem? = null
)
