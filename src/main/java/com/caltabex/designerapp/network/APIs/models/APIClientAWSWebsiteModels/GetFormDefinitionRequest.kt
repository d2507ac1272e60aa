/*
 * Describes a request for a form definition by instance, definition, reseller, culture and
 * version, with a cache bypass flag and an embedded FormSentRequest.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Because this is a data class, copy() is shallow, so a copy shares the same FormData object
 * instead of duplicating it.
 */
data class GetFormDefinitionRequest (var ISODate: String? = null,
                                     var TimeZone: Float? = null,
                                     var RequestVersion: Int? = null,
                                     var InstanceId:String? = null,
                                     var FormDefinitionId:String? = null,
                                     var ResellerId:String? = null,
                                     var Culturespec:String? = null,
                                     var Version: String? = null,
                                     var DontUseCache: Boolean? = null,
                                     var FormData: FormSentRequest? = null)
