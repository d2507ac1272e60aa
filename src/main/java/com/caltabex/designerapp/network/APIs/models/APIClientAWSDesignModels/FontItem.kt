package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Each style variant has its own nullable file name, so callers must handle a missing variant.
 */
data class FontItem(
    /*FamilyName: font name family keeps the same for different style variations
    Label: font name to be showed*/
    var FamilyName: String? = null,
    var FileNameBold: String? = null,
    var FileNameBoldItalic: String? = null,
    var FileNameItalic: String? = null,
    var FileNameRegular: String? = null,
    var Label: String? = null,
    var Name: String? = null,
    var Restricted: Boolean? = null
)
