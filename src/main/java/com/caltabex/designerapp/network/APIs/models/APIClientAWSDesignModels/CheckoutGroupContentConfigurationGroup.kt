/*
 * A labelled set of configuration items; data-class equality compares Items by array reference.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CheckoutGroupContentConfigurationGroup(
    var Label : String? = null,
    var Items : Array<CheckoutGroupContentConfigurationItem>? = null
)
