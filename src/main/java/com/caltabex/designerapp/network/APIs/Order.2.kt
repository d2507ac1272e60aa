package com.caltabex.designerapp.network.APIs

import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSOrder
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiHealthSleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProcessingAgreementPreviewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProcessingAgreementPreviewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProcessingAgreementViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProcessingAgreementViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetEmailSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetEmailSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetIntegrationViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetIntegrationViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLanguageSettingViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLanguageSettingViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLegalRequiredPageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLegalRequiredPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLegalRequiredPageTranslationViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLegalRequiredPageTranslationViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLegalRequiredPageViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLegalRequiredPageViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLegalRequiredPagesViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetLegalRequiredPagesViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderManagementViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderManagementViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPageSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPageSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.HealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.InsertLegalRequiredPageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.InsertLegalRequiredPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OnlineOrderCleanUpRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OnlineOrderCleanUpResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementCancelOrderRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementCancelOrderResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementDownloadBillRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementDownloadBillResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementReactivateOrderRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementReactivateOrderResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementReleaseForProductionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementReleaseForProductionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementSendBillRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderManagementSendBillResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveDataProcessingAgreementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveDataProcessingAgreementResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveLegalRequiredPageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveLegalRequiredPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.TestRetryRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileResponse

// Implements the order API client interface with placeholder operations that all throw
// NotImplementedError.
class Order : IAPIClientAWSOrder {

    override suspend fun apiHealthServerDatetimeGET(request: Any?): HealthResponse {
        TODO("not implemented")
    }

    override suspend fun apiHealthSleepGET(request: ApiHealthSleepRequest): HealthResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiHealthTestRetryPOST(request: TestRetryRequest): HealthResponse {
        TODO("not implemented")
    }

    override suspend fun apiOrderCleanUpOrdersPOST(request: OnlineOrderCleanUpRequest): OnlineOrderCleanUpResponse {
        TODO("Not yet implemented")
    }

    override suspend fun GET(request: Any?): HealthResponse {
        TODO("not implemented")
    }

    override suspend fun ServerDatetimeGET(request: Any?): HealthResponse {
        TODO("not implemented")
    }

    override suspend fun SleepGET(request: SleepRequest): HealthResponse {
        TODO("Not yet implemented")
    }

    override suspend fun TestRetryPOST(request: TestRetryRequest): HealthResponse {
        TODO("not implemented")
    }

    override suspend fun apiBusinessPortalDataProcessingAgreementGetViewPOST(request: GetDataProcessingAgreementViewRequest): GetDataProcessingAgreementViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalDataProcessingAgreementPreviewPOST(request: GetDataProcessingAgreementPreviewRequest): GetDataProcessingAgreementPreviewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalDataProcessingAgreementSavePOST(request: SaveDataProcessingAgreementRequest): SaveDataProcessingAgreementResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalEmailSettingsChangeSignaturePOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalEmailSettingsGetViewPOST(request: GetEmailSettingsViewRequest): GetEmailSettingsViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalGetLegalRequiredPageGetViewPOST(request: GetLegalRequiredPageViewRequest): GetLegalRequiredPageViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalIntegrationGetViewPOST(request: GetIntegrationViewRequest): GetIntegrationViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalLanguagesGetViewPOST(request: GetLanguageSettingViewRequest): GetLanguageSettingViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalLegalRequiredPagesGetLegalRequiredPagePOST(request: GetLegalRequiredPageRequest): GetLegalRequiredPageResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalLegalRequiredPagesGetViewPOST(request: GetLegalRequiredPagesViewRequest): GetLegalRequiredPagesViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalLegalRequiredPagesInsertLegalRequiredPagePOST(request: InsertLegalRequiredPageRequest): InsertLegalRequiredPageResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalLegalRequiredPagesSaveLegalRequiredPagePOST(request: SaveLegalRequiredPageRequest): SaveLegalRequiredPageResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalLegalRequiredPagesTranslationGetViewPOST(request: GetLegalRequiredPageTranslationViewRequest): GetLegalRequiredPageTranslationViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalOrderManagementCancelOrderPOST(request: OrderManagementCancelOrderRequest): OrderManagementCancelOrderResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalOrderManagementDownloadBillPOST(request: OrderManagementDownloadBillRequest): OrderManagementDownloadBillResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalOrderManagementGetViewPOST(request: GetOrderManagementViewRequest): GetOrderManagementViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalOrderManagementReactivateOrderPOST(request: OrderManagementReactivateOrderRequest): OrderManagementReactivateOrderResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalOrderManagementReleaseForProductionPOST(request: OrderManagementReleaseForProductionRequest): OrderManagementReleaseForProductionResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalOrderManagementSendBillPOST(request: OrderManagementSendBillRequest): OrderManagementSendBillResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalOverviewGetViewPOST(request: GetOverviewViewRequest): GetOverviewViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalPageSettingsChangeProfileHeaderImagePOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalPageSettingsChangeProfileLogoPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalPageSettingsGetViewPOST(request: GetPageSettingsViewRequest): GetPageSettingsViewResponse {
        TODO("Not yet implemented")
    }

}
