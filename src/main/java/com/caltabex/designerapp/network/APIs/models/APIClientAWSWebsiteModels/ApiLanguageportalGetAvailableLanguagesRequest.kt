/*
 * Holds a single optional cultureSpec string that defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ApiLanguageportalGetAvailableLanguagesRequest (
    var cultureSpec: String? = null

)
