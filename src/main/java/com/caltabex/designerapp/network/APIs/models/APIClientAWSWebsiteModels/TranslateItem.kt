/*
 * Holds one text with its source and target languages, a TranslateItemStatus, an error message and
 * two option flags, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class TranslateItem(

        var RefId : String? = null,
        var Text : String? = null,
        var SourceLang : String? = null,
        var TargetLang : String? = null,
        var Status : TranslateItemStatus? = null,
        var ErrorMessage : String? = null,
        var UseDoNotTranslate : Boolean? = null,
        var DontUseReplaceLogic : Boolean? = null
)
