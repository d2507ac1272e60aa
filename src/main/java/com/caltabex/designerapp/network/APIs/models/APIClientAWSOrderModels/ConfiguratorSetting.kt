/*
 * Carries optional configurator parameters as one mutable value object; any of its fields may stay
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All eleven properties default to null, so a no-argument instance is valid, and equals and copy
 * cover every property.
 */
data class ConfiguratorSetting (
    var GroupIndex : Int? = null,
    var Height : String? = null,
    var Quantity : Int? = null,
    var Selection : Int? = null,
    var ShowAll : Boolean? = null,
    var StartMonth : Int? = null,
    var StartYear : Int? = null,
    var State : ConfiguratorDataState? = null,
    var Width : String? = null,
    var SearchString: String? = null,
    var SearchExactly: Boolean? = null
)
