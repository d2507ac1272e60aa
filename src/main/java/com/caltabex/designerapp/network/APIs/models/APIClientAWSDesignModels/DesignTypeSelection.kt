/*
 * Holds one designer-type choice as four nullable fields, all defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class DesignTypeSelection (
    var Title : String? = null,
    var ImageUrl : String? = null,
    var DesignerType : Int? = null,
    var BackgroundColor : String? = null
)
