/*
 * Holds a request payload of user id, culture spec, a boolean flag, an integer variant and
 * FormItemFromClient items; every property is mutable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ValidateAddressByOrderCockpitRequest(var Userid:String? = null,
                                                var Culturespec:String? = null,
                                                var UseOrigJson: Boolean? = null,
                                                var Items: Array<FormItemFromClient>? = null,
                                                var UseVerificationVariant: Int? = null)
