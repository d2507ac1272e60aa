/*
 * Describes one image source as nullable fields, with Type taken from DesignerImageSourceType.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field defaults to null, so an empty instance can be built.
 */
data class DesignerImageSource (
    var ClientID : String? = null,
    var Icon : String? = null,
    var IconDarkMode : String? = null,
    var Key : String? = null,
    var Name : String? = null,
    var Type : DesignerImageSourceType? = null
)
