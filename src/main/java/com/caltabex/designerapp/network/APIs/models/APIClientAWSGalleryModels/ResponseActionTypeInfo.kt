/*
 * Nested in RenderSvgResponse as the follow-up action's endpoint, parameter and info.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class ResponseActionTypeInfo (
    var Endpoint: String? = null,
    var Parameter: String? = null,
    var Info: String? = null
)
