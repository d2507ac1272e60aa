/*
 * Holds the fields of a text request: content, font and style flags, colors, box size, dpi,
 * alignment, locale and project.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Each property defaults to null, so callers set only what they need.
 */
data class ApiTextGetTextRequest (
	var BackgroundColor: String? = null,
	var Bold: Boolean? = null,
	var Color: String? = null,
	var Dpi: Float? = null,
	var FontFamily: String? = null,
	var FontSize: Float? = null,
	var Height: Float? = null,
	var Italic: Boolean? = null,
	var Underline: Boolean? = null,
	var LineHeight: String? = null,
	var Locale: String? = null,
	var TextAlign: TextAlign? = null,
	var TextContent: String? = null,
	var VerticalAlign: VerticalAlign? = null,
	var ProjectId: String? = null,
	var Width: Float? = null
)
