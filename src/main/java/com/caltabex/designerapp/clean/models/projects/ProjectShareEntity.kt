/*
 * Holds the data for a project's share screen as one immutable value: labels as plain strings,
 * plus toggles, keyed values and a currency input as Switch, KeyValue and KeyCurrencyValue. Every
 * property defaults to null except visibleFields, which defaults to an empty list, so an instance
 * can be built from partial data.
 */
package com.caltabex.designerapp.clean.models.projects

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, so copy
 * can change one value and keep the rest.
 */
data class ProjectShareEntity(
    val id: String? = null,
    val key: String? = null,
    val title: String? = null,
    val name: String? = null,
    val image: String? = null,
    val shareBasicLabel: String? = null,
    val shareAdditionalLabel: String? = null,
    val shareExtendedLabel: String? = null,
    val shareCommercialLabel: String? = null,
    val shareSave: String? = null,
    val shareNow: String? = null,
    val allowComments: Switch? = null,
    val enablePassword: Switch? = null,
    val password: KeyValue? = null,
    val activateWatermark: Switch? = null,
    val allowOrdering: Switch? = null,
    val sharePriceOriginal: KeyValue? = null,
    val sharePrice: KeyValue? = null,
    val sellProject: Switch? = null,
    val sellingPriceInput: KeyCurrencyValue? = null,
    val sellingPrice: KeyValue? = null,
    val shareCommission: KeyValue? = null,
    val shareProfit: KeyValue? = null,
    val shareTitle: KeyValue? = null,
    val shareDescription: KeyValue? = null,
    val validUntil: KeyValue? = null,
    val specialPrice_header: String? = null,
    val specialPrice_info: String? = null,
    val requestSpecialConditions: KeyValue? = null,
    val specialPrice_waiting: String? = null,
    val specialPrice_approved: String? = null,
    val visibleFields: List<String> = emptyList()
)
