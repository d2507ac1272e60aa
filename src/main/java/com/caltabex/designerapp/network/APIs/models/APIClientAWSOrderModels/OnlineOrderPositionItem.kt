/*
 * One order position entry: file name, id, quantity, URL and back-side print mode, each null by
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class OnlineOrderPositionItem (
    var FilenameOriginal: String? = null,
    var Id: String? = null,
    var Quantity:Int? = null,
    var Url: String? = null,
    var IndividualBackSidePrintMode: IndividualBackSidePrintMode? = null
)
