package com.caltabex.designerapp.network.APIs

import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSOrder
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiShoppingCartPaymentLandingPageorderIdRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ChangeEMailRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ChangeEmailResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CopyAndRefundOrderRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CopyAndRefundOrderResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreatePaymentOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreatePaymentOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteAddressRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteAddressResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteFromProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteFromProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecutePaymentOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecutePaymentOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExportArchiveDataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExportArchiveDataResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetChangeEmailViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetChangeEmailViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGetDetailViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGetDetailViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProtectionViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProtectionViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionOrderViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionOrderViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionUpdatePaymentViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionUpdatePaymentViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.IsOrderFreeOfShippingCostRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.IsOrderFreeOfShippingCostResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveAccountRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveAccountResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveAddressRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveAddressResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendChangeEmailVerifyRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendChangeEmailVerifyResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendReminderEmailToUsersRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendReminderEmailToUsersResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SubscriptionGenerateOrdersRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SubscriptionGenerateOrdersResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UndoChangeEmailRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UndoChangeEmailResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateOmDataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateOmDataResponse

/**
 * Each member overrides a suspend function of IAPIClientAWSOrder, so callers must call it from a
 * coroutine or another suspend function. Method names follow the API path plus the HTTP verb, so a
 * rename should keep the verb suffix to match the endpoint it stands for.
 */
class Order : IAPIClientAWSOrder {

    override suspend fun apiShoppingCartValidateOmDataPOST(request: ValidateOmDataRequest): ValidateOmDataResponse {
        TODO("not implemented")
    }

    override suspend fun apiShoppingcartCreatePaymentPOST(request: CreatePaymentOrderCockpitRequest): CreatePaymentOrderCockpitResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiShoppingcartExecutePaymentPOST(request: ExecutePaymentOrderCockpitRequest): ExecutePaymentOrderCockpitResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiShoppingcartGetOrderPaymentStatusPOST(
        request: GetOrderPaymentStatusOrderCockpitRequest
    ): GetOrderPaymentStatusOrderCockpitResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiShoppingCartIsOrderFreeOfShippingCostPOST(request: IsOrderFreeOfShippingCostRequest): IsOrderFreeOfShippingCostResponse {
        TODO("not implemented")
    }

    override suspend fun apiShoppingCartCopyAndRefundOrderPOST(request: CopyAndRefundOrderRequest): CopyAndRefundOrderResponse {
        TODO("Not yet implemented")
    }

    /**
     * Unlike the other members, this one declares no response type and returns Unit, so callers
     * get no response model back from it.
     */
    override suspend fun apiShoppingCartPaymentLandingPageorderIdGET(request: ApiShoppingCartPaymentLandingPageorderIdRequest) {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserAddressGetListViewPOST(request: GetAddressListViewRequest): GetAddressListViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserAddressGetEditViewPOST(request: GetAddressEditViewRequest): GetAddressEditViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserAddressSavePOST(request: SaveAddressRequest): SaveAddressResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserAddressDeletePOST(request: DeleteAddressRequest): DeleteAddressResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserOverviewGetViewPOST(request: GetOverviewViewRequest): GetOverviewViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserOverviewGetEditViewPOST(request: GetOverviewEditViewRequest): GetOverviewEditViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserOverviewSaveAccountPOST(request: SaveAccountRequest): SaveAccountResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserOverviewDeleteProfileImagePOST(
        request: DeleteFromProfileRequest
    ): DeleteFromProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserOverviewChangeEmailGetViewPOST(request: GetChangeEmailViewRequest): GetChangeEmailViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserOverviewChangeEmailPOST(request: ChangeEMailRequest): ChangeEmailResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserOverviewChangeEmailSendVerifyPOST(
        request: SendChangeEmailVerifyRequest
    ): SendChangeEmailVerifyResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserOverviewChangeEmailUndoPOST(request: UndoChangeEmailRequest): UndoChangeEmailResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserOverviewChangeProfileImagePOST(
        request: UploadImageToProfileRequest
    ): UploadImageToProfileResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserSubscriptionEditPOST(request: GetSubscriptionEditViewRequest): GetSubscriptionEditViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserSubscriptionOrderPOST(request: GetSubscriptionOrderViewRequest): GetSubscriptionOrderViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserSubscriptionSendReminderPOST(
        request: SendReminderEmailToUsersRequest
    ): SendReminderEmailToUsersResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserSubscriptionGenerateOrdersPOST(
        request: SubscriptionGenerateOrdersRequest
    ): SubscriptionGenerateOrdersResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserSubscriptionUpdatePaymentPOST(
        request: GetSubscriptionUpdatePaymentViewRequest
    ): GetSubscriptionUpdatePaymentViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserGdprGetViewPOST(request: GetDataProtectionViewRequest): GetDataProtectionViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserGdprExportPOST(request: ExportArchiveDataRequest): ExportArchiveDataResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserContactGetListViewPOST(request: GetContactListViewRequest): GetContactListViewResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiUserContactGetDetailPOST(request: GetContactGetDetailViewRequest): GetContactGetDetailViewResponse {
        TODO("Not yet implemented")
    }
}
