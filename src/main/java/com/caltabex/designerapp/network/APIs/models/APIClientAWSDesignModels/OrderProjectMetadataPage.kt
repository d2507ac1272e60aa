/*
 * Holds one page's metadata; every property is a nullable var defaulting to null, so unset values
 * stay null, and further settings sit in a nested object.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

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
