/*
 * Carries project preview request parameters as nullable vars defaulting to null, so callers set
 * only those they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Built with no arguments, all nineteen properties are null; generated equals compares them field
 * by field, since none is an array.
 */
data class GetProjectPreviewViewRequest(
	var ISODate:String?=null,
	var TimeZone:Float?=null,
	var RequestVersion:Int?=null,
	var InstanceId:String?=null,
	var FilterSpecificProperties: Boolean? = null,
	var Identifier:String?=null,
	var Language:String?=null,
	var PageOutputType:PageOutputType?=null,
	var PlatformType:PlatformType?=null,
	var ProjectKey:String?=null,
	var Properties:String?=null,
	var StringOutputType:StringOutputType?=null,
	var Token:String?=null,
	var PageIndex:Int?=null,
	var SubItemId:String?=null,
	var Password:String?=null,
	var ShareHash:String?=null,
	var Hash:String?=null,
	var HideComments:Boolean?=null

)
