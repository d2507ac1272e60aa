/*
 * Pairs optional billing and shipping AccountAddress values, each null until set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class LocalData
    (
    var BillingAddress: AccountAddress? = null,
    var ShippingAddress: AccountAddress? = null
)
