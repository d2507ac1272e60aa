/*
 * Carries an EMailAddress with the ISODate, TimeZone, RequestVersion and InstanceId fields that
 * the translate and notification-profile requests also hold; all default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ValidateEmailRequest (
    var ISODate:                    String?  				    = null,
    var TimeZone:                   Float?                      = null,
    var RequestVersion:             Int?                        = null,
    var InstanceId:                 String?                   	= null,
    var EMailAddress:               String?                 	= null
)
