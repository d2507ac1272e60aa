package com.caltabex.designerapp.network.APIs

import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSOrder
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckAccountStorageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckAccountStorageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactGroupDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactGroupDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactSaveResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactFilterViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactFilterViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGroupAddViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGroupAddViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGroupListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGroupListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDownloadDataExportViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDownloadDataExportViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetMessageTemplateGetDetailViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetMessageTemplateGetDetailViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetMessageTemplateListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetMessageTemplateListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPricelistGetDetailViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPricelistGetDetailViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPricelistListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPricelistListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.MessageTemplateDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.MessageTemplateDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.MessageTemplateSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.MessageTemplateSaveResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PricelistDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PricelistDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PricelistSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PricelistSaveResponse
import kotlinx.serialization.json.Json

// Order-related endpoints (contacts, contact groups, price lists, message
// templates and account storage); the ones below are stubs that throw
// NotImplementedError.
@Suppress("unused")
class Order (
	private val erpUrl: String? = null,
	jsonSerializer: Json? = null
) : IAPIClientAWSOrder  {
	
	override suspend fun apiUserContactSavePOST(request: ContactSaveRequest): ContactSaveResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserGdprDownloadPOST(request: GetDownloadDataExportViewRequest): GetDownloadDataExportViewResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserContactGroupAddPOST(request: GetContactGroupAddViewRequest): GetContactGroupAddViewResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserContactGroupDeletePOST(request: ContactGroupDeleteRequest): ContactGroupDeleteResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserContactGroupGetListViewPOST(request: GetContactGroupListViewRequest): GetContactGroupListViewResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserContactFilterPOST(request: GetContactFilterViewRequest): GetContactFilterViewResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserContactDeletePOST(request: ContactDeleteRequest): ContactDeleteResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserPricelistGetListViewPOST(request: GetPricelistListViewRequest): GetPricelistListViewResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserPricelistGetDetailPOST(request: GetPricelistGetDetailViewRequest): GetPricelistGetDetailViewResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserPricelistSavePOST(request: PricelistSaveRequest): PricelistSaveResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserSubscriptionCheckAccountStoragePOST(request: CheckAccountStorageRequest): CheckAccountStorageResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserPricelistDeletePOST(request: PricelistDeleteRequest): PricelistDeleteResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserTemplateGetListViewPOST(request: GetMessageTemplateListViewRequest): GetMessageTemplateListViewResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserTemplateGetDetailViewPOST(request: GetMessageTemplateGetDetailViewRequest): GetMessageTemplateGetDetailViewResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserTemplateSavePOST(request: MessageTemplateSaveRequest): MessageTemplateSaveResponse {
		TODO("Not yet implemented")
	}
	
	override suspend fun apiUserTemplateDeletePOST(request: MessageTemplateDeleteRequest): MessageTemplateDeleteResponse {
		TODO("Not yet implemented")
	}
}
