/*
 * Describes one language entry with its culture codes, label and flags; every field is a nullable
 * var defaulting to null, so it can be built with no arguments.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class LanguageItem(
    var Id: String? = null,
    var Culture: String? = null,
    var CultureSpec: String? = null,
    var Label: String? = null,
    var IsAvailable: Boolean? = null,
    var IsMaster: Boolean? = null,
    var HasLangData: Boolean? = null,
    var ResellerId: String? = null
)
