/*
 * Holds one configurator setting as a mutable data class, where every field is nullable and
 * defaults to null, so any subset can be left unset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Height and Width are strings, while the counters and date parts are integers.
 */
data class ConfiguratorSetting(
        var GroupIndex: Int? = null,
        var Height: String? = null,
        var Quantity: Int? = null,
        var Selection: Int? = null,
        var ShowAll: Boolean? = null,
        var StartMonth: Int? = null,
        var StartYear: Int? = null,
        var State: ConfiguratorDataState? = null,
        var Width: String? = null,
        var SearchString: String? = null,
        var SearchExactly: Boolean? = null
)
