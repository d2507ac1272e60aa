package com.caltabex.designerapp.network.APIs

import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSOrder
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiOrdersGetOrderDocumentRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CleanupRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CleanupResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitCancelOrderRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitCancelOrderResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitChangeBillingAddressRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitChangeBillingAddressResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitChangeDeliveryAddressRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitChangeDeliveryAddressResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitComplaintRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitComplaintResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitGetFilterViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitGetFilterViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitGetListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitGetListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitInvoiceAsPDFRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitInvoiceAsPDFResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitPayNowRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CockpitPayNowResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreatePaymentRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreatePaymentResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecuteAndCapturePaymentRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecuteAndCapturePaymentResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecuteComputopPaymentResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetExchangeRateRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetExchangeRateResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderDocumentOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderTrackingDeliveryStateOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersForProductionForDownloadRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersForProductionForDownloadResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersForProductionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersForProductionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersListByMd5OrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersListByOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetProcessesByOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetProcessesByOrderIdOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetTrackingnumberDeliveryStateOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetWatermarkSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetWatermarkSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentMethodDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentMethodDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ProjectSellGenerateOrdersRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ProjectSellGenerateOrdersResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResetWatermarkSettingsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResetWatermarkSettingsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveWatermarkSettingsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveWatermarkSettingsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendEmailToNotOrderedRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendEmailToNotOrderedResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SetProductionStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SetProductionStatusResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressByOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressByOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateBankAccountRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateBankAccountResponse

/**
 * Endpoint overrides for watermark settings, production orders, order cockpit and payment.
 * These are not implemented and throw NotImplementedError when called.
 */
class Order : IAPIClientAWSOrder {

    override suspend fun apiBusinessPortalWatermarkChangeWatermarkPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalWatermarkGetViewPOST(request: GetWatermarkSettingsViewRequest): GetWatermarkSettingsViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalWatermarkResetPOST(request: ResetWatermarkSettingsRequest): ResetWatermarkSettingsResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiBusinessPortalWatermarkSavePOST(request: SaveWatermarkSettingsRequest): SaveWatermarkSettingsResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderGetOrdersForProductionPOST(request: GetOrdersForProductionRequest): GetOrdersForProductionResponse {
        TODO("not implemented")
    }

    override suspend fun apiOrderProjectSellGenerateOrdersPOST(request: ProjectSellGenerateOrdersRequest): ProjectSellGenerateOrdersResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderGetOrdersForProductionForDownloadPOST(request: GetOrdersForProductionForDownloadRequest): GetOrdersForProductionForDownloadResponse {
        TODO("not implemented")
    }

    override suspend fun apiOrderSetProductionStatusPOST(request: SetProductionStatusRequest): SetProductionStatusResponse {
        TODO("not implemented")
    }

    override suspend fun apiOrdersGetByPOST(request: GetOrdersListByOrderCockpitRequest): GetOrdersListByMd5OrderCockpitResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrdersGetOrderDocumentGET(request: ApiOrdersGetOrderDocumentRequest): GetOrderDocumentOrderCockpitResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrdersTrackOrderDeliveryStatePOST(request: GetTrackingnumberDeliveryStateOrderCockpitRequest): GetOrderTrackingDeliveryStateOrderCockpitResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrdersValidateAddressPOST(request: ValidateAddressByOrderCockpitRequest): ValidateAddressByOrderCockpitResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderCleanupPOST(request: CleanupRequest): CleanupResponse {
        TODO("not implemented")
    }

    override suspend fun apiOrderSendEmailToNotOrderedPOST(request: SendEmailToNotOrderedRequest): SendEmailToNotOrderedResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderCockpitGetListViewPOST(request: CockpitGetListViewRequest): CockpitGetListViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderCockpitGetFilterViewPOST(request: CockpitGetFilterViewRequest): CockpitGetFilterViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderCockpitPayNowPOST(request: CockpitPayNowRequest): CockpitPayNowResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderCockpitChangeDeliveryAddressPOST(request: CockpitChangeDeliveryAddressRequest): CockpitChangeDeliveryAddressResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderCockpitChangeBillingAddressPOST(request: CockpitChangeBillingAddressRequest): CockpitChangeBillingAddressResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderCockpitCancelOrderPOST(request: CockpitCancelOrderRequest): CockpitCancelOrderResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderCockpitInvoiceAsPDFPOST(request: CockpitInvoiceAsPDFRequest): CockpitInvoiceAsPDFResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiOrderCockpitComplaintPOST(request: CockpitComplaintRequest): CockpitComplaintResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiPaymentCreatePaymentPOST(request: CreatePaymentRequest): CreatePaymentResponse {
        TODO("not implemented")
    }

    override suspend fun apiPaymentExecuteComputopPaymentorderIdPOST(): ExecuteComputopPaymentResponse {
        TODO("not implemented")
    }

    override suspend fun apiPaymentExecutePaymentPOST(request: ExecuteAndCapturePaymentRequest): ExecuteAndCapturePaymentResponse {
        TODO("not implemented")
    }

    override suspend fun apiPaymentGetExchangeRatePOST(request: GetExchangeRateRequest): GetExchangeRateResponse {
        TODO("not implemented")
    }

    override suspend fun apiPaymentValidateBankAccountPOST(request: ValidateBankAccountRequest): ValidateBankAccountResponse {
        TODO("not implemented")
    }

    override suspend fun apiReclamationTypesGetByPOST(request: GetProcessesByOrderCockpitRequest): GetProcessesByOrderIdOrderCockpitResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiPaymentPaymentMethodDeletePOST(request: PaymentMethodDeleteRequest): PaymentMethodDeleteResponse {
        TODO("Not yet implemented")
    }
}
