/*
 * Carries the fields for looking up a client project by key, with date, time zone, version,
 * instance, token and language details.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fields are nullable with null defaults, so callers set only what they have. TimeZone is a
 * Float, so it can hold a non-integer value such as 5.5.
 */
data class GetClientProjectByKeyRequest (
    var ISODate                            : String?                                                       = null,
    var TimeZone                           : Float?                                                        = null,
    var RequestVersion                     : Int?                                                          = null,
    var InstanceId                         : String?                                                       = null,
    var Token                              : String?                                                       = null,
    var Language                           : String?                                                       = null,
    var Key                                : String?                                                       = null,
    var NeedsProjectType                   : Boolean?                                                      = null,
)
