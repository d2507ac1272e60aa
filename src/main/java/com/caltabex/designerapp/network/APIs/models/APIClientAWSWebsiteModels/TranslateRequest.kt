/*
 * Carries the fields of a translation request; every one is nullable and defaults to null, so an
 * instance can start empty.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * The generated equals and hashCode compare the Items array by reference, not by its contents.
 */
data class TranslateRequest (
    var ISODate:                String?					    = null,
    var TimeZone:               Float?                      = null,
    var RequestVersion:         Int?                        = null,
    var InstanceId:             String?					    = null,
    var Items:                  Array<TranslateItem>?       = null,
    var Platform:               TranslationPlatform?        = null,
    var DontUseFallback:        Boolean?				    = null
)
