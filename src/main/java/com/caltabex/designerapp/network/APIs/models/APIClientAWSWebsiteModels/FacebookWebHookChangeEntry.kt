/*
 * One webhook change: a field name plus string-to-string value map.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class FacebookWebHookChangeEntry(
        var field: String? = null,
        var value: Map<String,String>? = null
)
