/*
 * Carries one optional font selection type for a fonts request; it defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ApiTextGetFontsRequest(
	var SelectionType: GetFontsSelectionType? = null
)
