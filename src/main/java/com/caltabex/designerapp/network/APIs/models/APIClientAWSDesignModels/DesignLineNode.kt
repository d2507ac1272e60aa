/*
 * Describes one node of a recursive tree, where Children holds nested nodes of the same type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Selected is a nullable Boolean, so null is distinct from false.
 */
data class DesignLineNode(
    var CategoryId: String? = null,
    var Children: Array<DesignLineNode>? = null,
    var ImageUrl: String? = null,
    var Label: String? = null,
    var TopicId: String? = null,
    var Selected: Boolean? = null,
    var Colors: Array<Int>? = null,
    var SelectedColor: Int? = null

)
