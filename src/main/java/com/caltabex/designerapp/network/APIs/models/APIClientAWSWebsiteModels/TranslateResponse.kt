/*
 * Carries translated Items and a Message, both nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class TranslateResponse (
    var Items:                      Array<TranslateItem>?   = null,
    var Message:                    String?                 = null
)
