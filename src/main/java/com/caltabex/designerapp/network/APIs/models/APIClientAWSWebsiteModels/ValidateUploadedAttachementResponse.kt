package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

//Response Model
class ValidateUploadedAttachementResponse {
}
