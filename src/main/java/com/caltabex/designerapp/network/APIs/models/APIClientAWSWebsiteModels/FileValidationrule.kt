package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Model schema for parsing Validationrule object
 */

data class  FileValidationrule (
        var Allowedfiletypes : Array<String>? = null,
        var Maxfilescount : Int? = null,
        var Maxfilesize: Int? = null
        )
