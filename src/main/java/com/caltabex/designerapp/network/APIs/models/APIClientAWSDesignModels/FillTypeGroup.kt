/*
 * Holds display content for one fill type group: heading, text, color, icon, image,
 * recommendation, and button and tutorial links.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class FillTypeGroup(
    var Button: LinkItem? = null,
    var Color: String? = null,
    var Heading: String? = null,
    var Icon: String? = null,
    var Image: String? = null,
    var Recommendation: Recommendation? = null,
    var Text: String? = null,
    var Tutorial: LinkItem? = null
)
