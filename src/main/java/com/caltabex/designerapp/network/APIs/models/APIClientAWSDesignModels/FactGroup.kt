/*
 * Groups configurator data under one heading, with optional tables and tabs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class FactGroup (
    var Data: Array<ConfiguratorData>? = null,
    var Heading: String? = null,
    var Tables: Array<FactGroupTable>? = null,
    var Tabs: Array<FactGroupTab>? = null
)
