/*
 * Carries the font items returned for a fonts request.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Fonts defaults to null, so callers must allow for no list.
 */
data class GetFontsResponse(
    var Fonts: Array<FontItem>? = null
)
