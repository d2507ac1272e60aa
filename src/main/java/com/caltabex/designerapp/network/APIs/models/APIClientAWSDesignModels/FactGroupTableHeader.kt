/*
 * Holds one table column header: its text, column type, optional configurator inputs or button,
 * and flags for merging, hiding and search.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is nullable and defaults to null, so any subset may be set.
 */
data class FactGroupTableHeader(
    var Button: ConfiguratorData? = null,
    var WidthInput: ConfiguratorData? = null,
    var HeightInput: ConfiguratorData? = null,
    var Merged: Boolean? = null,
    var QuantityInput: ConfiguratorData? = null,
    var Text: String? = null,
    var Type: FactGroupTableColumnType? = null,
    
    var Fieldname: String? = null,
    var IsSearchable: Boolean? = null,
    var IsHidden: Boolean? = null,
    var ShowExactSearch: Boolean? = null,
    var UseConfiguratorDataId: Int? = null
)
