package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

//Response Model
data class ValidateResponse (
        var ResultCode: FormItemValidationResult? = null,
        var IsValid: Boolean? = null
)
