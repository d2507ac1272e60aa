/*
 * Holds a rectangle's edges, corners, size and position as separate mutable nullable values, each
 * null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Nothing links the fields, so setting Left or Width leaves Right, X and Size unchanged.
 */
data class Rectangle(

	var Bottom : Float? = null,
	var BottomRight : Point? = null,
	var Height : Float? = null,
	var Left : Float? = null,
	var Right : Float? = null,
	var Size : Point? = null,
	var Top : Float? = null,
	var TopLeft : Point? = null,
	var Width : Float? = null,
	var X : Float? = null,
	var Y : Float? = null
)
