/*
 * Request body for a validation call, carrying timing and instance fields, the input to check, the
 * kind of check and optionally all form items.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Every property defaults to null, so an instance can start empty and be filled field by field.
 */
data class ValidateRequest (
        var ISODate        :String? = null,
        var TimeZone       :Float? = null,
        var RequestVersion :Int? = null,
        var InstanceId     :String? = null,
        var Input          :String? = null,
        var ValidationType :ValidationType? = null,
        var CountryId      :String? = null,
        var ItemName       :String? = null,
        var AllItems       :Array<FormItemFromClient>? = null
        )
