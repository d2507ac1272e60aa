/*
 * Describes one page as mutable nullable fields that all default to null, so a missing number or
 * flag reads as null, not zero or false.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class OrderProjectMetadataPage(
    var ArticleId: String? = null,
    var Dpi: Float? = null,
    var Height: Float? = null,
    var Index: Int? = null,
    var LocalIndex: Int? = null,
    var Number: Int? = null,
    var Rotated: Boolean? = null,
    var Settings: OrderProjectMetadataPageSettings? = null,
    var SvgName: String? = null,
    var Width: Float? = null,
    var TextCount: Int? = null,
    var AutoLayoutDeactivated: Boolean? = null,
    var HasManualLayout: Boolean? = null
)
