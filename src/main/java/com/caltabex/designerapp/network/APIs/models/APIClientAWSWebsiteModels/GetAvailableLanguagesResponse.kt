/*
 * Wraps a nullable array of LanguageItem entries, null until set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetAvailableLanguagesResponse (var Items: Array<LanguageItem>? = null)
