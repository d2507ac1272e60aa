/*
 * Carries a project filter view request: session and locale fields plus ordering, status and time
 * filters.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so any subset may be set.
 */
data class ProjectGetFilterViewRequest(

	var ISODate: String? = null,

	var TimeZone: Float? = null,

	var RequestVersion: Int? = null,

	var InstanceId: String? = null,

	var Token: String? = null,

	var Language: String? = null,

	var Identifier: String? = null,

	var PlatformType: PlatformType? = null,

	var StringOutputType: StringOutputType? = null,

	var OrderBy: OrderByFilterType? = null,

	var StatusType: ProjectFilterStatusType? = null,

	var FilterTime: Int? = null

)
