/*
 * Carries one tab of a fact group: its image, individual sizes and quantity, selection, settings
 * and paging values, each nullable and null until set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class FactGroupTab (
    var Id: String? = null,
    var Image: String? = null,
    var IndividualHeight: String? = null,
    var IndividualQuantity: Int? = null,
    var IndividualWidth: String? = null,
    var Name: String? = null,
    var Selected: Boolean? = null,
    var Settings: Array<ConfiguratorSetting>? = null,
    var Page: Int? = null,
    var PromotionLabel: String? = null,
    var Take: Int? = null
){}
