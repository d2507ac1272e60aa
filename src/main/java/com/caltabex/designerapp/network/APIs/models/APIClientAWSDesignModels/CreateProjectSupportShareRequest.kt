/*
 * Holds a request naming a project by ProjectKey, with date, time zone, language, request version,
 * instance and identifier context.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is nullable with a null default, so the class can be built with no arguments.
 */
data class CreateProjectSupportShareRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var ProjectKey: String? = null

)
