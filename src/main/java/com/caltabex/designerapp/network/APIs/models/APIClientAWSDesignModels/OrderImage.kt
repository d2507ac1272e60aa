/*
 * Carries one order image's pixel and target sizes, resolution, location strings, layout object
 * and page index as a plain value holder with no behavior of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so callers must handle absent values.
 */
data class OrderImage (
		var Id                 : String?          = null,
		var ImageHeight        : Int?             = null,
		var ImageWidth         : Int?             = null,
		var TargetHeight       : Int?             = null,
		var TargetWidth        : Int?             = null,
		var LayoutObject       : PageLayoutObject? = null,
		var Dpi                : Float?           = null,
		var ImageIDClient      : String?          = null,
		var Url                : String?          = null,
		var BaseURL            : String?          = null,
		var ProjectKey         : String?          = null,
		var PageIndex          : Int?             = null
)
