package com.caltabex.designerapp.network.APIs.interfaces

import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AcceptUserManagementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AcceptUserManagementResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AddUserToUserManagementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AddUserToUserManagementResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiHealthGetOrderStatisticsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiHealthSleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiOrdersGetOrderDocumentRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiShoppingCartPaymentLandingPageorderIdRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ChangeEMailRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ChangeEmailResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ChangeSalesAndPaymentMethodRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ChangeSalesAndPaymentMethodResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckAccountStorageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckAccountStorageResponse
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactGroupDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactGroupDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ContactSaveResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CopyAndRefundOrderRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CopyAndRefundOrderResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CountItemsInShoppingCartRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CountItemsInShoppingCartResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreatePaymentOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreatePaymentOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreatePaymentRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreatePaymentResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreateSalesAndPaymentPreviewBillRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreateSalesAndPaymentPreviewBillResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreateShoppingCartViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteAddressRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteAddressResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteFromProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteFromProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteUserFromUserManagementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteUserFromUserManagementResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecuteAndCapturePaymentRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecuteAndCapturePaymentResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecuteComputopPaymentResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecutePaymentOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExecutePaymentOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExportArchiveDataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExportArchiveDataResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExportFrontendTagRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExportFrontendTagResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetChangeEmailViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetChangeEmailViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetChangeToProfessionalViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetChangeToProfessionalViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetCheckoutViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetCheckoutViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactFilterViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactFilterViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGetDetailViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGetDetailViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGroupAddViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGroupAddViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGroupListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactGroupListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetContactListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProcessingAgreementPreviewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProcessingAgreementPreviewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProcessingAgreementViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProcessingAgreementViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProtectionViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDataProtectionViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDownloadDataExportViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetDownloadDataExportViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetEditUserFromUserManagementViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetEditUserFromUserManagementViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetEmailSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetEmailSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetExchangeRateRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetExchangeRateResponse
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetMessageTemplateGetDetailViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetMessageTemplateGetDetailViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetMessageTemplateListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetMessageTemplateListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderDocumentOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderManagementViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderManagementViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderStatisticsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderTrackingDeliveryStateOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersForProductionForDownloadRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersForProductionForDownloadResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersForProductionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersForProductionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersListByMd5OrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrdersListByOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOverviewViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPageSettingsTranslationViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPageSettingsTranslationViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPageSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPageSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentBankdataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentBankdataResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodStatusResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPricelistGetDetailViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPricelistGetDetailViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPricelistListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPricelistListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetProcessesByOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetProcessesByOrderIdOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetQRCodeSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetQRCodeSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSalesAndPaymentSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSalesAndPaymentSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSalesAndPaymentTranslationViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSalesAndPaymentTranslationViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartInfoRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartInfoResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionOrderViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionOrderViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionUpdatePaymentViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSubscriptionUpdatePaymentViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetThankYouPageViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetThankYouPageViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetToDoViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetToDoViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetTrackingnumberDeliveryStateOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetUserManagementViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetUserManagementViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetWatermarkSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetWatermarkSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.HealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ImportFrontendTagRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ImportFrontendTagResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.InitializeShoppingCartResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.InsertLegalRequiredPageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.InsertLegalRequiredPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.IsOrderFreeOfShippingCostRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.IsOrderFreeOfShippingCostResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.MessageTemplateDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.MessageTemplateDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.MessageTemplateSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.MessageTemplateSaveResponse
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentMethodDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentMethodDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentMethodSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentSaveResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PricelistDeleteRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PricelistDeleteResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PricelistSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PricelistSaveResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ProjectSellGenerateOrdersRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ProjectSellGenerateOrdersResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResetWatermarkSettingsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResetWatermarkSettingsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveAccountRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveAccountResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveAddressRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveAddressResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveChangeToProfessionalRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveChangeToProfessionalResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveDataProcessingAgreementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveDataProcessingAgreementResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveEditUserFromUserManagementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveEditUserFromUserManagementResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveLegalRequiredPageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveLegalRequiredPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SavePageSettingsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SavePageSettingsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SavePageSettingsTranslationRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SavePageSettingsTranslationResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveQRCodeSettingsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveQRCodeSettingsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveSalesAndPaymentSettingsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveSalesAndPaymentSettingsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveSalesAndPaymentTranslationRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveSalesAndPaymentTranslationResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveWatermarkSettingsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveWatermarkSettingsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendChangeEmailVerifyRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendChangeEmailVerifyResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendEmailToNotOrderedRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendEmailToNotOrderedResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendReminderEmailToUsersRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendReminderEmailToUsersResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendSalesAndPaymentTestMailRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendSalesAndPaymentTestMailResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SetProductionStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SetProductionStatusResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SetProfessionalToAccountRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SetProfessionalToAccountResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SubscriptionGenerateOrdersRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SubscriptionGenerateOrdersResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.TestRetryRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UndoChangeEmailRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UndoChangeEmailResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UserManagementCleanupResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressByOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressByOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateBankAccountRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateBankAccountResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCheckoutRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCouponRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCouponResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateOmDataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateOmDataResponse

interface IAPIClientAWSOrder {

    //APIs/Service (Start)
        /**
         * @param request No request parameters
         * @return HealthResponse as [HealthResponse]
         */
        suspend fun GET(request: Any): HealthResponse

        /**
         * @param request No request parameters
         * @return HealthResponse as [HealthResponse]
         */
        suspend fun ServerDatetimeGET(request: Any): HealthResponse

        /**
         * @param request list of parameters [SleepRequest]
         * @return HealthResponse as [HealthResponse]
         */
        suspend fun SleepGET(request: SleepRequest): HealthResponse

        /**
         * @param request list of parameters [TestRetryRequest]
         * @return HealthResponse as [HealthResponse]
         */
        suspend fun TestRetryPOST(request: TestRetryRequest): HealthResponse
    //APIs/Service (End)

    //APIs/Health (Start)
        /**
         * @param request No request parameters
         * @return HealthResponse as [HealthResponse]
         */
        suspend fun apiHealthGET(request: Any): HealthResponse

        /**
         * @param request list of parameters [ApiHealthGetOrderStatisticsRequest]
         * @return GetOrderStatisticsResponse as [GetOrderStatisticsResponse]
         */
        suspend fun apiHealthGetOrderStatisticsGET(request: ApiHealthGetOrderStatisticsRequest): GetOrderStatisticsResponse

        /**
         * @param request No request parameters
         * @return HealthResponse as [HealthResponse]
         */
        suspend fun apiHealthServerDatetimeGET(request: Any): HealthResponse

        /**
         * @param request list of parameters [ApiHealthSleepRequest]
         * @return HealthResponse as [HealthResponse]
         */
        suspend fun apiHealthSleepGET(request: ApiHealthSleepRequest): HealthResponse

        /**
         * @param request list of parameters [TestRetryRequest]
         * @return HealthResponse as [HealthResponse]
         */
        suspend fun apiHealthTestRetryPOST(request: TestRetryRequest): HealthResponse
    //APIs/Health (End)

    //APIs/BusinessPortal/DataProcessingAgreement (Start)
        /**
         * @param request list of parameters [GetDataProcessingAgreementViewRequest]
         * @return GetDataProcessingAgreementViewResponse as [GetDataProcessingAgreementViewResponse]
         */
        suspend fun apiBusinessPortalDataProcessingAgreementGetViewPOST(request: GetDataProcessingAgreementViewRequest): GetDataProcessingAgreementViewResponse

        /**
         * @param request list of parameters [GetDataProcessingAgreementPreviewRequest]
         * @return GetDataProcessingAgreementPreviewResponse as [GetDataProcessingAgreementPreviewResponse]
         */
        suspend fun apiBusinessPortalDataProcessingAgreementPreviewPOST(request: GetDataProcessingAgreementPreviewRequest): GetDataProcessingAgreementPreviewResponse

        /**
         * @param request list of parameters [SaveDataProcessingAgreementRequest]
         * @return SaveDataProcessingAgreementResponse as [SaveDataProcessingAgreementResponse]
         */
        suspend fun apiBusinessPortalDataProcessingAgreementSavePOST(request: SaveDataProcessingAgreementRequest): SaveDataProcessingAgreementResponse
    //APIs/BusinessPortal/DataProcessingAgreement (End)

    //APIs/BusinessPortal/EmailSettings (Start)
        /**
         * @param request list of parameters [UploadImageToProfileRequest]
         * @return UploadImageToProfileResponse as [UploadImageToProfileResponse]
         */
        suspend fun apiBusinessPortalEmailSettingsChangeSignaturePOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse

        /**
         * @param request list of parameters [GetEmailSettingsViewRequest]
         * @return GetEmailSettingsViewResponse as [GetEmailSettingsViewResponse]
         */
        suspend fun apiBusinessPortalEmailSettingsGetViewPOST(request: GetEmailSettingsViewRequest): GetEmailSettingsViewResponse
    //APIs/BusinessPortal/EmailSettings (End)

    //APIs/BusinessPortal/GetLegalRequiredPage (Start)
        /**
         * @param request list of parameters [GetLegalRequiredPageViewRequest]
         * @return GetLegalRequiredPageViewResponse as [GetLegalRequiredPageViewResponse]
         */
        suspend fun apiBusinessPortalGetLegalRequiredPageGetViewPOST(request: GetLegalRequiredPageViewRequest): GetLegalRequiredPageViewResponse
    //APIs/BusinessPortal/GetLegalRequiredPage (End)

    //APIs/BusinessPortal/Integration (Start)
        /**
         * @param request list of parameters [GetIntegrationViewRequest]
         * @return GetIntegrationViewResponse as [GetIntegrationViewResponse]
         */
        suspend fun apiBusinessPortalIntegrationGetViewPOST(request: GetIntegrationViewRequest): GetIntegrationViewResponse
    //APIs/BusinessPortal/Integration (End)

    //APIs/BusinessPortal/Languages (Start)
        /**
         * @param request list of parameters [GetLanguageSettingViewRequest]
         * @return GetLanguageSettingViewResponse as [GetLanguageSettingViewResponse]
         */
        suspend fun apiBusinessPortalLanguagesGetViewPOST(request: GetLanguageSettingViewRequest): GetLanguageSettingViewResponse
    //APIs/BusinessPortal/Languages (End)

    //APIs/BusinessPortal/LegalRequiredPages (Start)
        /**
         * @param request list of parameters [GetLegalRequiredPageRequest]
         * @return GetLegalRequiredPageResponse as [GetLegalRequiredPageResponse]
         */
        suspend fun apiBusinessPortalLegalRequiredPagesGetLegalRequiredPagePOST(request: GetLegalRequiredPageRequest): GetLegalRequiredPageResponse

        /**
         * @param request list of parameters [GetLegalRequiredPagesViewRequest]
         * @return GetLegalRequiredPagesViewResponse as [GetLegalRequiredPagesViewResponse]
         */
        suspend fun apiBusinessPortalLegalRequiredPagesGetViewPOST(request: GetLegalRequiredPagesViewRequest): GetLegalRequiredPagesViewResponse

        /**
         * @param request list of parameters [InsertLegalRequiredPageRequest]
         * @return InsertLegalRequiredPageResponse as [InsertLegalRequiredPageResponse]
         */
        suspend fun apiBusinessPortalLegalRequiredPagesInsertLegalRequiredPagePOST(request: InsertLegalRequiredPageRequest): InsertLegalRequiredPageResponse

        /**
         * @param request list of parameters [SaveLegalRequiredPageRequest]
         * @return SaveLegalRequiredPageResponse as [SaveLegalRequiredPageResponse]
         */
        suspend fun apiBusinessPortalLegalRequiredPagesSaveLegalRequiredPagePOST(request: SaveLegalRequiredPageRequest): SaveLegalRequiredPageResponse

        /**
         * @param request list of parameters [GetLegalRequiredPageTranslationViewRequest]
         * @return GetLegalRequiredPageTranslationViewResponse as [GetLegalRequiredPageTranslationViewResponse]
         */
        suspend fun apiBusinessPortalLegalRequiredPagesTranslationGetViewPOST(request: GetLegalRequiredPageTranslationViewRequest): GetLegalRequiredPageTranslationViewResponse
    //APIs/BusinessPortal/LegalRequiredPages (End)

    //APIs/BusinessPortal/OrderManagement (Start)
        /**
         * @param request list of parameters [OrderManagementCancelOrderRequest]
         * @return OrderManagementCancelOrderResponse as [OrderManagementCancelOrderResponse]
         */
        suspend fun apiBusinessPortalOrderManagementCancelOrderPOST(request: OrderManagementCancelOrderRequest): OrderManagementCancelOrderResponse

        /**
         * @param request list of parameters [OrderManagementDownloadBillRequest]
         * @return OrderManagementDownloadBillResponse as [OrderManagementDownloadBillResponse]
         */
        suspend fun apiBusinessPortalOrderManagementDownloadBillPOST(request: OrderManagementDownloadBillRequest): OrderManagementDownloadBillResponse

        /**
         * @param request list of parameters [GetOrderManagementViewRequest]
         * @return GetOrderManagementViewResponse as [GetOrderManagementViewResponse]
         */
        suspend fun apiBusinessPortalOrderManagementGetViewPOST(request: GetOrderManagementViewRequest): GetOrderManagementViewResponse

        /**
         * @param request list of parameters [OrderManagementReactivateOrderRequest]
         * @return OrderManagementReactivateOrderResponse as [OrderManagementReactivateOrderResponse]
         */
        suspend fun apiBusinessPortalOrderManagementReactivateOrderPOST(request: OrderManagementReactivateOrderRequest): OrderManagementReactivateOrderResponse

        /**
         * @param request list of parameters [OrderManagementReleaseForProductionRequest]
         * @return OrderManagementReleaseForProductionResponse as [OrderManagementReleaseForProductionResponse]
         */
        suspend fun apiBusinessPortalOrderManagementReleaseForProductionPOST(request: OrderManagementReleaseForProductionRequest): OrderManagementReleaseForProductionResponse

        /**
         * @param request list of parameters [OrderManagementSendBillRequest]
         * @return OrderManagementSendBillResponse as [OrderManagementSendBillResponse]
         */
        suspend fun apiBusinessPortalOrderManagementSendBillPOST(request: OrderManagementSendBillRequest): OrderManagementSendBillResponse
    //APIs/BusinessPortal/OrderManagement (End)

    //APIs/BusinessPortal/Overview (Start)
        /**
         * @param request list of parameters [GetOverviewViewRequest]
         * @return GetOverviewViewResponse as [GetOverviewViewResponse]
         */
        suspend fun apiBusinessPortalOverviewGetViewPOST(request: GetOverviewViewRequest): GetOverviewViewResponse
    //APIs/BusinessPortal/Overview (End)

    //APIs/BusinessPortal/PageSettings (Start)
        /**
         * @param request list of parameters [UploadImageToProfileRequest]
         * @return UploadImageToProfileResponse as [UploadImageToProfileResponse]
         */
        suspend fun apiBusinessPortalPageSettingsChangeProfileHeaderImagePOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse

        /**
         * @param request list of parameters [UploadImageToProfileRequest]
         * @return UploadImageToProfileResponse as [UploadImageToProfileResponse]
         */
        suspend fun apiBusinessPortalPageSettingsChangeProfileLogoPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse

        /**
         * @param request list of parameters [GetPageSettingsViewRequest]
         * @return GetPageSettingsViewResponse as [GetPageSettingsViewResponse]
         */
        suspend fun apiBusinessPortalPageSettingsGetViewPOST(request: GetPageSettingsViewRequest): GetPageSettingsViewResponse

        /**
         * @param request list of parameters [SavePageSettingsRequest]
         * @return SavePageSettingsResponse as [SavePageSettingsResponse]
         */
        suspend fun apiBusinessPortalPageSettingsSavePOST(request: SavePageSettingsRequest): SavePageSettingsResponse

        /**
         * @param request list of parameters [GetPageSettingsTranslationViewRequest]
         * @return GetPageSettingsTranslationViewResponse as [GetPageSettingsTranslationViewResponse]
         */
        suspend fun apiBusinessPortalPageSettingsTranslationGetViewPOST(request: GetPageSettingsTranslationViewRequest): GetPageSettingsTranslationViewResponse

        /**
         * @param request list of parameters [SavePageSettingsTranslationRequest]
         * @return SavePageSettingsTranslationResponse as [SavePageSettingsTranslationResponse]
         */
        suspend fun apiBusinessPortalPageSettingsTranslationSavePOST(request: SavePageSettingsTranslationRequest): SavePageSettingsTranslationResponse
    //APIs/BusinessPortal/PageSettings (End)

    //APIs/BusinessPortal/Professional (Start)
        /**
         * @param request list of parameters [GetChangeToProfessionalViewRequest]
         * @return GetChangeToProfessionalViewResponse as [GetChangeToProfessionalViewResponse]
         */
        suspend fun apiBusinessPortalProfessionalGetViewPOST(request: GetChangeToProfessionalViewRequest): GetChangeToProfessionalViewResponse

        /**
         * @param request list of parameters [SaveChangeToProfessionalRequest]
         * @return SaveChangeToProfessionalResponse as [SaveChangeToProfessionalResponse]
         */
        suspend fun apiBusinessPortalProfessionalSavePOST(request: SaveChangeToProfessionalRequest): SaveChangeToProfessionalResponse

        /**
         * @param request list of parameters [SetProfessionalToAccountRequest]
         * @return SetProfessionalToAccountResponse as [SetProfessionalToAccountResponse]
         */
        suspend fun apiBusinessPortalProfessionalSetPOST(request: SetProfessionalToAccountRequest): SetProfessionalToAccountResponse

        /**
         * @param request list of parameters [UploadImageToProfileRequest]
         * @return UploadImageToProfileResponse as [UploadImageToProfileResponse]
         */
        suspend fun apiBusinessPortalProfessionalUploadBusinessRegistrationPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse
    //APIs/BusinessPortal/Professional (End)

    //APIs/BusinessPortal/QRCodeSettings (Start)
        /**
         * @param request list of parameters [UploadImageToProfileRequest]
         * @return UploadImageToProfileResponse as [UploadImageToProfileResponse]
         */
        suspend fun apiBusinessPortalQRCodeSettingsChangeLogoPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse

        /**
         * @param request list of parameters [GetQRCodeSettingsViewRequest]
         * @return GetQRCodeSettingsViewResponse as [GetQRCodeSettingsViewResponse]
         */
        suspend fun apiBusinessPortalQRCodeSettingsGetViewPOST(request: GetQRCodeSettingsViewRequest): GetQRCodeSettingsViewResponse

        /**
         * @param request list of parameters [SaveQRCodeSettingsRequest]
         * @return SaveQRCodeSettingsResponse as [SaveQRCodeSettingsResponse]
         */
        suspend fun apiBusinessPortalQRCodeSettingsSavePOST(request: SaveQRCodeSettingsRequest): SaveQRCodeSettingsResponse
    //APIs/BusinessPortal/QRCodeSettings (End)

    //APIs/BusinessPortal/SalesAndPayment (Start)
        /**
         * @param request list of parameters [UploadImageToProfileRequest]
         * @return UploadImageToProfileResponse as [UploadImageToProfileResponse]
         */
        suspend fun apiBusinessPortalSalesAndPaymentChangeLogoPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse

        /**
         * @param request list of parameters [ChangeSalesAndPaymentMethodRequest]
         * @return ChangeSalesAndPaymentMethodResponse as [ChangeSalesAndPaymentMethodResponse]
         */
        suspend fun apiBusinessPortalSalesAndPaymentChangeMethodPOST(request: ChangeSalesAndPaymentMethodRequest): ChangeSalesAndPaymentMethodResponse

        /**
         * @param request list of parameters [GetSalesAndPaymentSettingsViewRequest]
         * @return GetSalesAndPaymentSettingsViewResponse as [GetSalesAndPaymentSettingsViewResponse]
         */
        suspend fun apiBusinessPortalSalesAndPaymentGetViewPOST(request: GetSalesAndPaymentSettingsViewRequest): GetSalesAndPaymentSettingsViewResponse

        /**
         * @param request list of parameters [CreateSalesAndPaymentPreviewBillRequest]
         * @return CreateSalesAndPaymentPreviewBillResponse as [CreateSalesAndPaymentPreviewBillResponse]
         */
        suspend fun apiBusinessPortalSalesAndPaymentPreviewPOST(request: CreateSalesAndPaymentPreviewBillRequest): CreateSalesAndPaymentPreviewBillResponse

        /**
         * @param request list of parameters [SaveSalesAndPaymentSettingsRequest]
         * @return SaveSalesAndPaymentSettingsResponse as [SaveSalesAndPaymentSettingsResponse]
         */
        suspend fun apiBusinessPortalSalesAndPaymentSavePOST(request: SaveSalesAndPaymentSettingsRequest): SaveSalesAndPaymentSettingsResponse

        /**
         * @param request list of parameters [SendSalesAndPaymentTestMailRequest]
         * @return SendSalesAndPaymentTestMailResponse as [SendSalesAndPaymentTestMailResponse]
         */
        suspend fun apiBusinessPortalSalesAndPaymentTestMailPOST(request: SendSalesAndPaymentTestMailRequest): SendSalesAndPaymentTestMailResponse

        /**
         * @param request list of parameters [GetSalesAndPaymentTranslationViewRequest]
         * @return GetSalesAndPaymentTranslationViewResponse as [GetSalesAndPaymentTranslationViewResponse]
         */
        suspend fun apiBusinessPortalSalesAndPaymentTranslationGetViewPOST(request: GetSalesAndPaymentTranslationViewRequest): GetSalesAndPaymentTranslationViewResponse

        /**
         * @param request list of parameters [SaveSalesAndPaymentTranslationRequest]
         * @return SaveSalesAndPaymentTranslationResponse as [SaveSalesAndPaymentTranslationResponse]
         */
        suspend fun apiBusinessPortalSalesAndPaymentTranslationSavePOST(request: SaveSalesAndPaymentTranslationRequest): SaveSalesAndPaymentTranslationResponse
    //APIs/BusinessPortal/SalesAndPayment (End)

    //APIs/BusinessPortal/Tags (Start)
        /**
         * @param request list of parameters [ExportFrontendTagRequest]
         * @return ExportFrontendTagResponse as [ExportFrontendTagResponse]
         */
        suspend fun apiBusinessPortalTagsExportPOST(request: ExportFrontendTagRequest): ExportFrontendTagResponse

        /**
         * @param request list of parameters [ImportFrontendTagRequest]
         * @return ImportFrontendTagResponse as [ImportFrontendTagResponse]
         */
        suspend fun apiBusinessPortalTagsImportPOST(request: ImportFrontendTagRequest): ImportFrontendTagResponse
    //APIs/BusinessPortal/Tags (End)

    //APIs/BusinessPortal/ToDo (Start)
        /**
         * @param request list of parameters [GetToDoViewRequest]
         * @return GetToDoViewResponse as [GetToDoViewResponse]
         */
        suspend fun apiBusinessPortalToDoGetViewPOST(request: GetToDoViewRequest): GetToDoViewResponse
    //APIs/BusinessPortal/ToDo (End)

    //APIs/BusinessPortal/UserManagement (Start)
        /**
         * @param request list of parameters [AcceptUserManagementRequest]
         * @return AcceptUserManagementResponse as [AcceptUserManagementResponse]
         */
        suspend fun apiBusinessPortalUserManagementAcceptPOST(request: AcceptUserManagementRequest): AcceptUserManagementResponse

        /**
         * @param request list of parameters [AddUserToUserManagementRequest]
         * @return AddUserToUserManagementResponse as [AddUserToUserManagementResponse]
         */
        suspend fun apiBusinessPortalUserManagementAddPOST(request: AddUserToUserManagementRequest): AddUserToUserManagementResponse

        /**
         * @param request list of parameters [CleanupRequest]
         * @return UserManagementCleanupResponse as [UserManagementCleanupResponse]
         */
        suspend fun apiBusinessPortalUserManagementCleanUpPOST(request: CleanupRequest): UserManagementCleanupResponse

        /**
         * @param request list of parameters [DeleteUserFromUserManagementRequest]
         * @return DeleteUserFromUserManagementResponse as [DeleteUserFromUserManagementResponse]
         */
        suspend fun apiBusinessPortalUserManagementDeletePOST(request: DeleteUserFromUserManagementRequest): DeleteUserFromUserManagementResponse

        /**
         * @param request list of parameters [GetEditUserFromUserManagementViewRequest]
         * @return GetEditUserFromUserManagementViewResponse as [GetEditUserFromUserManagementViewResponse]
         */
        suspend fun apiBusinessPortalUserManagementEditGetViewPOST(request: GetEditUserFromUserManagementViewRequest): GetEditUserFromUserManagementViewResponse

        /**
         * @param request list of parameters [SaveEditUserFromUserManagementRequest]
         * @return SaveEditUserFromUserManagementResponse as [SaveEditUserFromUserManagementResponse]
         */
        suspend fun apiBusinessPortalUserManagementEditSavePOST(request: SaveEditUserFromUserManagementRequest): SaveEditUserFromUserManagementResponse

        /**
         * @param request list of parameters [GetUserManagementViewRequest]
         * @return GetUserManagementViewResponse as [GetUserManagementViewResponse]
         */
        suspend fun apiBusinessPortalUserManagementGetViewPOST(request: GetUserManagementViewRequest): GetUserManagementViewResponse
    //APIs/BusinessPortal/UserManagement (End)

    //APIs/BusinessPortal/Watermark (Start)
        /**
         * @param request list of parameters [UploadImageToProfileRequest]
         * @return UploadImageToProfileResponse as [UploadImageToProfileResponse]
         */
        suspend fun apiBusinessPortalWatermarkChangePreviewImagePOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse

        /**
         * @param request list of parameters [UploadImageToProfileRequest]
         * @return UploadImageToProfileResponse as [UploadImageToProfileResponse]
         */
        suspend fun apiBusinessPortalWatermarkChangeWatermarkPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse

        /**
         * @param request list of parameters [GetWatermarkSettingsViewRequest]
         * @return GetWatermarkSettingsViewResponse as [GetWatermarkSettingsViewResponse]
         */
        suspend fun apiBusinessPortalWatermarkGetViewPOST(request: GetWatermarkSettingsViewRequest): GetWatermarkSettingsViewResponse

        /**
         * @param request list of parameters [ResetWatermarkSettingsRequest]
         * @return ResetWatermarkSettingsResponse as [ResetWatermarkSettingsResponse]
         */
        suspend fun apiBusinessPortalWatermarkResetPOST(request: ResetWatermarkSettingsRequest): ResetWatermarkSettingsResponse

        /**
         * @param request list of parameters [SaveWatermarkSettingsRequest]
         * @return SaveWatermarkSettingsResponse as [SaveWatermarkSettingsResponse]
         */
        suspend fun apiBusinessPortalWatermarkSavePOST(request: SaveWatermarkSettingsRequest): SaveWatermarkSettingsResponse
    //APIs/BusinessPortal/Watermark (End)

    //APIs/Order/CleanUpOrders (Start)
        /**
         * @param request list of parameters [OnlineOrderCleanUpRequest]
         * @return OnlineOrderCleanUpResponse as [OnlineOrderCleanUpResponse]
         */
        suspend fun apiOrderCleanUpOrdersPOST(request: OnlineOrderCleanUpRequest): OnlineOrderCleanUpResponse
    //APIs/Order/CleanUpOrders (End)

    //APIs/Order/Cleanup (Start)
        /**
         * @param request list of parameters [CleanupRequest]
         * @return CleanupResponse as [CleanupResponse]
         */
        suspend fun apiOrderCleanupPOST(request: CleanupRequest): CleanupResponse
    //APIs/Order/Cleanup (End)

    //APIs/Order/Cockpit/CancelOrder (Start)
        /**
         * @param request list of parameters [CockpitCancelOrderRequest]
         * @return CockpitCancelOrderResponse as [CockpitCancelOrderResponse]
         */
        suspend fun apiOrderCockpitCancelOrderPOST(request: CockpitCancelOrderRequest): CockpitCancelOrderResponse
    //APIs/Order/Cockpit/CancelOrder (End)

    //APIs/Order/Cockpit/ChangeBillingAddress (Start)
        /**
         * @param request list of parameters [CockpitChangeBillingAddressRequest]
         * @return CockpitChangeBillingAddressResponse as [CockpitChangeBillingAddressResponse]
         */
        suspend fun apiOrderCockpitChangeBillingAddressPOST(request: CockpitChangeBillingAddressRequest): CockpitChangeBillingAddressResponse
    //APIs/Order/Cockpit/ChangeBillingAddress (End)

    //APIs/Order/Cockpit/ChangeDeliveryAddress (Start)
        /**
         * @param request list of parameters [CockpitChangeDeliveryAddressRequest]
         * @return CockpitChangeDeliveryAddressResponse as [CockpitChangeDeliveryAddressResponse]
         */
        suspend fun apiOrderCockpitChangeDeliveryAddressPOST(request: CockpitChangeDeliveryAddressRequest): CockpitChangeDeliveryAddressResponse
    //APIs/Order/Cockpit/ChangeDeliveryAddress (End)

    //APIs/Order/Cockpit/Complaint (Start)
        /**
         * @param request list of parameters [CockpitComplaintRequest]
         * @return CockpitComplaintResponse as [CockpitComplaintResponse]
         */
        suspend fun apiOrderCockpitComplaintPOST(request: CockpitComplaintRequest): CockpitComplaintResponse
    //APIs/Order/Cockpit/Complaint (End)

    //APIs/Order/Cockpit/GetFilterView (Start)
        /**
         * @param request list of parameters [CockpitGetFilterViewRequest]
         * @return CockpitGetFilterViewResponse as [CockpitGetFilterViewResponse]
         */
        suspend fun apiOrderCockpitGetFilterViewPOST(request: CockpitGetFilterViewRequest): CockpitGetFilterViewResponse
    //APIs/Order/Cockpit/GetFilterView (End)

    //APIs/Order/Cockpit/GetListView (Start)
        /**
         * @param request list of parameters [CockpitGetListViewRequest]
         * @return CockpitGetListViewResponse as [CockpitGetListViewResponse]
         */
        suspend fun apiOrderCockpitGetListViewPOST(request: CockpitGetListViewRequest): CockpitGetListViewResponse
    //APIs/Order/Cockpit/GetListView (End)

    //APIs/Order/Cockpit/InvoiceAsPdf (Start)
        /**
         * @param request list of parameters [CockpitInvoiceAsPDFRequest]
         * @return CockpitInvoiceAsPDFResponse as [CockpitInvoiceAsPDFResponse]
         */
        suspend fun apiOrderCockpitInvoiceAsPDFPOST(request: CockpitInvoiceAsPDFRequest): CockpitInvoiceAsPDFResponse
    //APIs/Order/Cockpit/InvoiceAsPdf (End)

    //APIs/Order/Cockpit/PayNow (Start)
        /**
         * @param request list of parameters [CockpitPayNowRequest]
         * @return CockpitPayNowResponse as [CockpitPayNowResponse]
         */
        suspend fun apiOrderCockpitPayNowPOST(request: CockpitPayNowRequest): CockpitPayNowResponse
    //APIs/Order/Cockpit/PayNow (End)

    //APIs/Order/GetOrdersForProductionForDownload (Start)
        /**
         * @param request list of parameters [GetOrdersForProductionForDownloadRequest]
         * @return GetOrdersForProductionForDownloadResponse as [GetOrdersForProductionForDownloadResponse]
         */
        suspend fun apiOrderGetOrdersForProductionForDownloadPOST(request: GetOrdersForProductionForDownloadRequest): GetOrdersForProductionForDownloadResponse
    //APIs/Order/GetOrdersForProductionForDownload (End)

    //APIs/Order/GetOrdersForProduction (Start)
        /**
         * @param request list of parameters [GetOrdersForProductionRequest]
         * @return GetOrdersForProductionResponse as [GetOrdersForProductionResponse]
         */
        suspend fun apiOrderGetOrdersForProductionPOST(request: GetOrdersForProductionRequest): GetOrdersForProductionResponse
    //APIs/Order/GetOrdersForProduction (End)

    //APIs/Order/ProjectSellGenerateOrders (Start)
        /**
         * @param request list of parameters [ProjectSellGenerateOrdersRequest]
         * @return ProjectSellGenerateOrdersResponse as [ProjectSellGenerateOrdersResponse]
         */
        suspend fun apiOrderProjectSellGenerateOrdersPOST(request: ProjectSellGenerateOrdersRequest): ProjectSellGenerateOrdersResponse
    //APIs/Order/ProjectSellGenerateOrders (End)

    //APIs/Order/SendEmailToNotOrdered (Start)
        /**
         * @param request list of parameters [SendEmailToNotOrderedRequest]
         * @return SendEmailToNotOrderedResponse as [SendEmailToNotOrderedResponse]
         */
        suspend fun apiOrderSendEmailToNotOrderedPOST(request: SendEmailToNotOrderedRequest): SendEmailToNotOrderedResponse
    //APIs/Order/SendEmailToNotOrdered (End)

    //APIs/Order/SetProductionStatus (Start)
        /**
         * @param request list of parameters [SetProductionStatusRequest]
         * @return SetProductionStatusResponse as [SetProductionStatusResponse]
         */
        suspend fun apiOrderSetProductionStatusPOST(request: SetProductionStatusRequest): SetProductionStatusResponse
    //APIs/Order/SetProductionStatus (End)

    //APIs/Orders/GetBy (Start)
        /**
         * @param request list of parameters [GetOrdersListByOrderCockpitRequest]
         * @return GetOrdersListByMd5OrderCockpitResponse as [GetOrdersListByMd5OrderCockpitResponse]
         */
        suspend fun apiOrdersGetByPOST(request: GetOrdersListByOrderCockpitRequest): GetOrdersListByMd5OrderCockpitResponse
    //APIs/Orders/GetBy (End)

    //APIs/Orders/GetOrderDocument (Start)
        /**
         * @param request list of parameters [ApiOrdersGetOrderDocumentRequest]
         * @return GetOrderDocumentOrderCockpitResponse as [GetOrderDocumentOrderCockpitResponse]
         */
        suspend fun apiOrdersGetOrderDocumentGET(request: ApiOrdersGetOrderDocumentRequest): GetOrderDocumentOrderCockpitResponse
    //APIs/Orders/GetOrderDocument (End)

    //APIs/Orders/TrackOrderDeliveryState (Start)
        /**
         * @param request list of parameters [GetTrackingnumberDeliveryStateOrderCockpitRequest]
         * @return GetOrderTrackingDeliveryStateOrderCockpitResponse as [GetOrderTrackingDeliveryStateOrderCockpitResponse]
         */
        suspend fun apiOrdersTrackOrderDeliveryStatePOST(request: GetTrackingnumberDeliveryStateOrderCockpitRequest): GetOrderTrackingDeliveryStateOrderCockpitResponse
    //APIs/Orders/TrackOrderDeliveryState (End)

    //APIs/Orders/ValidateAddress (Start)
        /**
         * @param request list of parameters [ValidateAddressByOrderCockpitRequest]
         * @return ValidateAddressByOrderCockpitResponse as [ValidateAddressByOrderCockpitResponse]
         */
        suspend fun apiOrdersValidateAddressPOST(request: ValidateAddressByOrderCockpitRequest): ValidateAddressByOrderCockpitResponse
    //APIs/Orders/ValidateAddress (End)

    //APIs/Payment/CreatePayment (Start)
        /**
         * @param request list of parameters [CreatePaymentRequest]
         * @return CreatePaymentResponse as [CreatePaymentResponse]
         */
        suspend fun apiPaymentCreatePaymentPOST(request: CreatePaymentRequest): CreatePaymentResponse
    //APIs/Payment/CreatePayment (End)

    //APIs/Payment/ExecuteComputopPayment (Start)
        /**
         * @return ExecuteComputopPaymentResponse as [ExecuteComputopPaymentResponse]
         */
        suspend fun apiPaymentExecuteComputopPaymentorderIdPOST(): ExecuteComputopPaymentResponse
    //APIs/Payment/ExecuteComputopPayment (End)

    //APIs/Payment/ExecutePayment (Start)
        /**
         * @param request list of parameters [ExecuteAndCapturePaymentRequest]
         * @return ExecuteAndCapturePaymentResponse as [ExecuteAndCapturePaymentResponse]
         */
        suspend fun apiPaymentExecutePaymentPOST(request: ExecuteAndCapturePaymentRequest): ExecuteAndCapturePaymentResponse
    //APIs/Payment/ExecutePayment (End)

    //APIs/Payment/GetExchangeRate (Start)
        /**
         * @param request list of parameters [GetExchangeRateRequest]
         * @return GetExchangeRateResponse as [GetExchangeRateResponse]
         */
        suspend fun apiPaymentGetExchangeRatePOST(request: GetExchangeRateRequest): GetExchangeRateResponse
    //APIs/Payment/GetExchangeRate (End)

    //APIs/Payment/GetOrderPaymentStatus (Start)
        /**
         * @param request list of parameters [GetOrderPaymentStatusRequest]
         * @return GetOrderPaymentStatusResponse as [GetOrderPaymentStatusResponse]
         */
        suspend fun apiPaymentGetOrderPaymentStatusPOST(request: GetOrderPaymentStatusRequest): GetOrderPaymentStatusResponse
    //APIs/Payment/GetOrderPaymentStatus (End)

    //APIs/Payment/PaymentMethod/Delete (Start)
        /**
         * @param request list of parameters [PaymentMethodDeleteRequest]
         * @return PaymentMethodDeleteResponse as [PaymentMethodDeleteResponse]
         */
        suspend fun apiPaymentPaymentMethodDeletePOST(request: PaymentMethodDeleteRequest): PaymentMethodDeleteResponse
    //APIs/Payment/PaymentMethod/Delete (End)

    //APIs/Payment/PaymentMethod/GetEditView (Start)
        /**
         * @param request list of parameters [GetPaymentMethodEditViewRequest]
         * @return GetPaymentMethodEditViewResponse as [GetPaymentMethodEditViewResponse]
         */
        suspend fun apiPaymentPaymentMethodGetEditViewPOST(request: GetPaymentMethodEditViewRequest): GetPaymentMethodEditViewResponse
    //APIs/Payment/PaymentMethod/GetEditView (End)

    //APIs/Payment/PaymentMethod/GetListView (Start)
        /**
         * @param request list of parameters [GetPaymentMethodListViewRequest]
         * @return GetPaymentMethodListViewResponse as [GetPaymentMethodListViewResponse]
         */
        suspend fun apiPaymentPaymentMethodGetListViewPOST(request: GetPaymentMethodListViewRequest): GetPaymentMethodListViewResponse
    //APIs/Payment/PaymentMethod/GetListView (End)

    //APIs/Payment/PaymentMethod/GetPaymentBankdata (Start)
        /**
         * @param request list of parameters [GetPaymentBankdataRequest]
         * @return GetPaymentBankdataResponse as [GetPaymentBankdataResponse]
         */
        suspend fun apiPaymentPaymentMethodGetPaymentBankdataPOST(request: GetPaymentBankdataRequest): GetPaymentBankdataResponse
    //APIs/Payment/PaymentMethod/GetPaymentBankdata (End)

    //APIs/Payment/PaymentMethod/GetStatus (Start)
        /**
         * @param request list of parameters [GetPaymentMethodStatusRequest]
         * @return GetPaymentMethodStatusResponse as [GetPaymentMethodStatusResponse]
         */
        suspend fun apiPaymentPaymentMethodGetStatusPOST(request: GetPaymentMethodStatusRequest): GetPaymentMethodStatusResponse
    //APIs/Payment/PaymentMethod/GetStatus (End)

    //APIs/Payment/PaymentMethod/Save (Start)
        /**
         * @param request list of parameters [PaymentMethodSaveRequest]
         * @return PaymentSaveResponse as [PaymentSaveResponse]
         */
        suspend fun apiPaymentPaymentMethodSavePOST(request: PaymentMethodSaveRequest): PaymentSaveResponse
    //APIs/Payment/PaymentMethod/Save (End)

    //APIs/Payment/ValidateBankAccount (Start)
        /**
         * @param request list of parameters [ValidateBankAccountRequest]
         * @return ValidateBankAccountResponse as [ValidateBankAccountResponse]
         */
        suspend fun apiPaymentValidateBankAccountPOST(request: ValidateBankAccountRequest): ValidateBankAccountResponse
    //APIs/Payment/ValidateBankAccount (End)

    //APIs/Reclamation/TypesGetBy (Start)
        /**
         * @param request list of parameters [GetProcessesByOrderCockpitRequest]
         * @return GetProcessesByOrderIdOrderCockpitResponse as [GetProcessesByOrderIdOrderCockpitResponse]
         */
        suspend fun apiReclamationTypesGetByPOST(request: GetProcessesByOrderCockpitRequest): GetProcessesByOrderIdOrderCockpitResponse
    //APIs/Reclamation/TypesGetBy (End)

    //APIs/ShoppingCart/CopyAndRefundOrder (Start)
        /**
         * @param request list of parameters [CopyAndRefundOrderRequest]
         * @return CopyAndRefundOrderResponse as [CopyAndRefundOrderResponse]
         */
        suspend fun apiShoppingCartCopyAndRefundOrderPOST(request: CopyAndRefundOrderRequest): CopyAndRefundOrderResponse
    //APIs/ShoppingCart/CopyAndRefundOrder (End)

    //APIs/ShoppingCart/CountItemsInShoppingCart (Start)
        /**
         * @param request list of parameters [CountItemsInShoppingCartRequest]
         * @return CountItemsInShoppingCartResponse as [CountItemsInShoppingCartResponse]
         */
        suspend fun apiShoppingCartCountItemsInShoppingCartPOST(request: CountItemsInShoppingCartRequest): CountItemsInShoppingCartResponse
    //APIs/ShoppingCart/CountItemsInShoppingCart (End)

    //APIs/ShoppingCart/Create (Start)
        /**
         * @param request list of parameters [CreateShoppingCartViewRequest]
         * @return InitializeShoppingCartResponse as [InitializeShoppingCartResponse]
         */
        suspend fun apiShoppingCartCreatePOST(request: CreateShoppingCartViewRequest): InitializeShoppingCartResponse
    //APIs/ShoppingCart/Create (End)

    //APIs/ShoppingCart/GetAddressView (Start)
        /**
         * @param request list of parameters [GetAddressViewRequest]
         * @return GetAddressViewResponse as [GetAddressViewResponse]
         */
        suspend fun apiShoppingCartGetAddressViewPOST(request: GetAddressViewRequest): GetAddressViewResponse
    //APIs/ShoppingCart/GetAddressView (End)

    //APIs/ShoppingCart/GetCheckoutView (Start)
        /**
         * @param request list of parameters [GetCheckoutViewRequest]
         * @return GetCheckoutViewResponse as [GetCheckoutViewResponse]
         */
        suspend fun apiShoppingCartGetCheckoutViewPOST(request: GetCheckoutViewRequest): GetCheckoutViewResponse
    //APIs/ShoppingCart/GetCheckoutView (End)

    //APIs/ShoppingCart/GetOrderImages (Start)
        /**
         * @param request list of parameters [GetOrderImagesRequest]
         * @return GetOrderImagesResponse as [GetOrderImagesResponse]
         */
        suspend fun apiShoppingCartGetOrderImagesPOST(request: GetOrderImagesRequest): GetOrderImagesResponse
    //APIs/ShoppingCart/GetOrderImages (End)

    //APIs/ShoppingCart/GetShoppingCartInfo (Start)
        /**
         * @param request list of parameters [GetShoppingCartInfoRequest]
         * @return GetShoppingCartInfoResponse as [GetShoppingCartInfoResponse]
         */
        suspend fun apiShoppingCartGetShoppingCartInfoPOST(request: GetShoppingCartInfoRequest): GetShoppingCartInfoResponse
    //APIs/ShoppingCart/GetShoppingCartInfo (End)

    //APIs/ShoppingCart/GetShoppingCartView (Start)
        /**
         * @param request list of parameters [GetShoppingCartViewRequest]
         * @return GetShoppingCartViewResponse as [GetShoppingCartViewResponse]
         */
        suspend fun apiShoppingCartGetShoppingCartViewPOST(request: GetShoppingCartViewRequest): GetShoppingCartViewResponse
    //APIs/ShoppingCart/GetShoppingCartView (End)

    //APIs/ShoppingCart/GetThankYouView (Start)
        /**
         * @param request list of parameters [GetThankYouPageViewRequest]
         * @return GetThankYouPageViewResponse as [GetThankYouPageViewResponse]
         */
        suspend fun apiShoppingCartGetThankYouViewPOST(request: GetThankYouPageViewRequest): GetThankYouPageViewResponse
    //APIs/ShoppingCart/GetThankYouView (End)

    //APIs/ShoppingCart/IsOrderFreeOfShippingCost (Start)
        /**
         * @param request list of parameters [IsOrderFreeOfShippingCostRequest]
         * @return IsOrderFreeOfShippingCostResponse as [IsOrderFreeOfShippingCostResponse]
         */
        suspend fun apiShoppingCartIsOrderFreeOfShippingCostPOST(request: IsOrderFreeOfShippingCostRequest): IsOrderFreeOfShippingCostResponse
    //APIs/ShoppingCart/IsOrderFreeOfShippingCost (End)

    //APIs/ShoppingCart/PaymentLandingPage (Start)
        /**
         * @param request list of parameters [ApiShoppingCartPaymentLandingPageorderIdRequest]
         * @return Unit as [Unit]
         */
        suspend fun apiShoppingCartPaymentLandingPageorderIdGET(request: ApiShoppingCartPaymentLandingPageorderIdRequest)
    //APIs/ShoppingCart/PaymentLandingPage (End)

    //APIs/ShoppingCart/UpdateItem (Start)
        /**
         * @param request list of parameters [UpdateShoppingCartItemRequest]
         * @return UpdateShoppingCartItemResponse as [UpdateShoppingCartItemResponse]
         */
        suspend fun apiShoppingCartUpdateItemPOST(request: UpdateShoppingCartItemRequest): UpdateShoppingCartItemResponse
    //APIs/ShoppingCart/UpdateItem (End)

    //APIs/ShoppingCart/ValidateAddress (Start)
        /**
         * @param request list of parameters [ValidateAddressRequest]
         * @return ValidateAddressResponse as [ValidateAddressResponse]
         */
        suspend fun apiShoppingCartValidateAddressPOST(request: ValidateAddressRequest): ValidateAddressResponse
    //APIs/ShoppingCart/ValidateAddress (End)

    //APIs/ShoppingCart/ValidateCheckout (Start)
        /**
         * @param request list of parameters [ValidateCheckoutRequest]
         * @return GetCheckoutViewResponse as [GetCheckoutViewResponse]
         */
        suspend fun apiShoppingCartValidateCheckoutPOST(request: ValidateCheckoutRequest): GetCheckoutViewResponse
    //APIs/ShoppingCart/ValidateCheckout (End)

    //APIs/ShoppingCart/ValidateCoupon (Start)
        /**
         * @param request list of parameters [ValidateCouponRequest]
         * @return ValidateCouponResponse as [ValidateCouponResponse]
         */
        suspend fun apiShoppingCartValidateCouponPOST(request: ValidateCouponRequest): ValidateCouponResponse
    //APIs/ShoppingCart/ValidateCoupon (End)

    //APIs/ShoppingCart/ValidateOmData (Start)
        /**
         * @param request list of parameters [ValidateOmDataRequest]
         * @return ValidateOmDataResponse as [ValidateOmDataResponse]
         */
        suspend fun apiShoppingCartValidateOmDataPOST(request: ValidateOmDataRequest): ValidateOmDataResponse
    //APIs/ShoppingCart/ValidateOmData (End)

    //APIs/Shoppingcart/CreatePayment (Start)
        /**
         * @param request list of parameters [CreatePaymentOrderCockpitRequest]
         * @return CreatePaymentOrderCockpitResponse as [CreatePaymentOrderCockpitResponse]
         */
        suspend fun apiShoppingcartCreatePaymentPOST(request: CreatePaymentOrderCockpitRequest): CreatePaymentOrderCockpitResponse
    //APIs/Shoppingcart/CreatePayment (End)

    //APIs/Shoppingcart/ExecutePayment (Start)
        /**
         * @param request list of parameters [ExecutePaymentOrderCockpitRequest]
         * @return ExecutePaymentOrderCockpitResponse as [ExecutePaymentOrderCockpitResponse]
         */
        suspend fun apiShoppingcartExecutePaymentPOST(request: ExecutePaymentOrderCockpitRequest): ExecutePaymentOrderCockpitResponse
    //APIs/Shoppingcart/ExecutePayment (End)

    //APIs/Shoppingcart/GetOrderPaymentStatus (Start)
        /**
         * @param request list of parameters [GetOrderPaymentStatusOrderCockpitRequest]
         * @return GetOrderPaymentStatusOrderCockpitResponse as [GetOrderPaymentStatusOrderCockpitResponse]
         */
        suspend fun apiShoppingcartGetOrderPaymentStatusPOST(request: GetOrderPaymentStatusOrderCockpitRequest): GetOrderPaymentStatusOrderCockpitResponse
    //APIs/Shoppingcart/GetOrderPaymentStatus (End)

    //APIs/User/Address/Delete (Start)
        /**
         * @param request list of parameters [DeleteAddressRequest]
         * @return DeleteAddressResponse as [DeleteAddressResponse]
         */
        suspend fun apiUserAddressDeletePOST(request: DeleteAddressRequest): DeleteAddressResponse
    //APIs/User/Address/Delete (End)

    //APIs/User/Address/GetEditView (Start)
        /**
         * @param request list of parameters [GetAddressEditViewRequest]
         * @return GetAddressEditViewResponse as [GetAddressEditViewResponse]
         */
        suspend fun apiUserAddressGetEditViewPOST(request: GetAddressEditViewRequest): GetAddressEditViewResponse
    //APIs/User/Address/GetEditView (End)

    //APIs/User/Address/GetListView (Start)
        /**
         * @param request list of parameters [GetAddressListViewRequest]
         * @return GetAddressListViewResponse as [GetAddressListViewResponse]
         */
        suspend fun apiUserAddressGetListViewPOST(request: GetAddressListViewRequest): GetAddressListViewResponse
    //APIs/User/Address/GetListView (End)

    //APIs/User/Address/Save (Start)
        /**
         * @param request list of parameters [SaveAddressRequest]
         * @return SaveAddressResponse as [SaveAddressResponse]
         */
        suspend fun apiUserAddressSavePOST(request: SaveAddressRequest): SaveAddressResponse
    //APIs/User/Address/Save (End)

    //APIs/User/Contact/Delete (Start)
        /**
         * @param request list of parameters [ContactDeleteRequest]
         * @return ContactDeleteResponse as [ContactDeleteResponse]
         */
        suspend fun apiUserContactDeletePOST(request: ContactDeleteRequest): ContactDeleteResponse
    //APIs/User/Contact/Delete (End)

    //APIs/User/Contact/Filter (Start)
        /**
         * @param request list of parameters [GetContactFilterViewRequest]
         * @return GetContactFilterViewResponse as [GetContactFilterViewResponse]
         */
        suspend fun apiUserContactFilterPOST(request: GetContactFilterViewRequest): GetContactFilterViewResponse
    //APIs/User/Contact/Filter (End)

    //APIs/User/Contact/GetDetail (Start)
        /**
         * @param request list of parameters [GetContactGetDetailViewRequest]
         * @return GetContactGetDetailViewResponse as [GetContactGetDetailViewResponse]
         */
        suspend fun apiUserContactGetDetailPOST(request: GetContactGetDetailViewRequest): GetContactGetDetailViewResponse
    //APIs/User/Contact/GetDetail (End)

    //APIs/User/Contact/GetListView (Start)
        /**
         * @param request list of parameters [GetContactListViewRequest]
         * @return GetContactListViewResponse as [GetContactListViewResponse]
         */
        suspend fun apiUserContactGetListViewPOST(request: GetContactListViewRequest): GetContactListViewResponse
    //APIs/User/Contact/GetListView (End)

    //APIs/User/Contact/Group/Add (Start)
        /**
         * @param request list of parameters [GetContactGroupAddViewRequest]
         * @return GetContactGroupAddViewResponse as [GetContactGroupAddViewResponse]
         */
        suspend fun apiUserContactGroupAddPOST(request: GetContactGroupAddViewRequest): GetContactGroupAddViewResponse
    //APIs/User/Contact/Group/Add (End)

    //APIs/User/Contact/Group/Delete (Start)
        /**
         * @param request list of parameters [ContactGroupDeleteRequest]
         * @return ContactGroupDeleteResponse as [ContactGroupDeleteResponse]
         */
        suspend fun apiUserContactGroupDeletePOST(request: ContactGroupDeleteRequest): ContactGroupDeleteResponse
    //APIs/User/Contact/Group/Delete (End)

    //APIs/User/Contact/Group/GetListView (Start)
        /**
         * @param request list of parameters [GetContactGroupListViewRequest]
         * @return GetContactGroupListViewResponse as [GetContactGroupListViewResponse]
         */
        suspend fun apiUserContactGroupGetListViewPOST(request: GetContactGroupListViewRequest): GetContactGroupListViewResponse
    //APIs/User/Contact/Group/GetListView (End)

    //APIs/User/Contact/Save (Start)
        /**
         * @param request list of parameters [ContactSaveRequest]
         * @return ContactSaveResponse as [ContactSaveResponse]
         */
        suspend fun apiUserContactSavePOST(request: ContactSaveRequest): ContactSaveResponse
    //APIs/User/Contact/Save (End)

    //APIs/User/Gdpr/Download (Start)
        /**
         * @param request list of parameters [GetDownloadDataExportViewRequest]
         * @return GetDownloadDataExportViewResponse as [GetDownloadDataExportViewResponse]
         */
        suspend fun apiUserGdprDownloadPOST(request: GetDownloadDataExportViewRequest): GetDownloadDataExportViewResponse
    //APIs/User/Gdpr/Download (End)

    //APIs/User/Gdpr/Export (Start)
        /**
         * @param request list of parameters [ExportArchiveDataRequest]
         * @return ExportArchiveDataResponse as [ExportArchiveDataResponse]
         */
        suspend fun apiUserGdprExportPOST(request: ExportArchiveDataRequest): ExportArchiveDataResponse
    //APIs/User/Gdpr/Export (End)

    //APIs/User/Gdpr/GetView (Start)
        /**
         * @param request list of parameters [GetDataProtectionViewRequest]
         * @return GetDataProtectionViewResponse as [GetDataProtectionViewResponse]
         */
        suspend fun apiUserGdprGetViewPOST(request: GetDataProtectionViewRequest): GetDataProtectionViewResponse
    //APIs/User/Gdpr/GetView (End)

    //APIs/User/Overview/ChangeEmail/GetView (Start)
        /**
         * @param request list of parameters [GetChangeEmailViewRequest]
         * @return GetChangeEmailViewResponse as [GetChangeEmailViewResponse]
         */
        suspend fun apiUserOverviewChangeEmailGetViewPOST(request: GetChangeEmailViewRequest): GetChangeEmailViewResponse
    //APIs/User/Overview/ChangeEmail/GetView (End)

    //APIs/User/Overview/ChangeEmail (Start)
        /**
         * @param request list of parameters [ChangeEMailRequest]
         * @return ChangeEmailResponse as [ChangeEmailResponse]
         */
        suspend fun apiUserOverviewChangeEmailPOST(request: ChangeEMailRequest): ChangeEmailResponse
    //APIs/User/Overview/ChangeEmail (End)

    //APIs/User/Overview/ChangeEmail/SendVerify (Start)
        /**
         * @param request list of parameters [SendChangeEmailVerifyRequest]
         * @return SendChangeEmailVerifyResponse as [SendChangeEmailVerifyResponse]
         */
        suspend fun apiUserOverviewChangeEmailSendVerifyPOST(request: SendChangeEmailVerifyRequest): SendChangeEmailVerifyResponse
    //APIs/User/Overview/ChangeEmail/SendVerify (End)

    //APIs/User/Overview/ChangeEmail/Undo (Start)
        /**
         * @param request list of parameters [UndoChangeEmailRequest]
         * @return UndoChangeEmailResponse as [UndoChangeEmailResponse]
         */
        suspend fun apiUserOverviewChangeEmailUndoPOST(request: UndoChangeEmailRequest): UndoChangeEmailResponse
    //APIs/User/Overview/ChangeEmail/Undo (End)

    //APIs/User/Overview/ChangeProfileImage (Start)
        /**
         * @param request list of parameters [UploadImageToProfileRequest]
         * @return UploadImageToProfileResponse as [UploadImageToProfileResponse]
         */
        suspend fun apiUserOverviewChangeProfileImagePOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse
    //APIs/User/Overview/ChangeProfileImage (End)

    //APIs/User/Overview/DeleteProfileImage (Start)
        /**
         * @param request list of parameters [DeleteFromProfileRequest]
         * @return DeleteFromProfileResponse as [DeleteFromProfileResponse]
         */
        suspend fun apiUserOverviewDeleteProfileImagePOST(request: DeleteFromProfileRequest): DeleteFromProfileResponse
    //APIs/User/Overview/DeleteProfileImage (End)

    //APIs/User/Overview/GetEditView (Start)
        /**
         * @param request list of parameters [GetOverviewEditViewRequest]
         * @return GetOverviewEditViewResponse as [GetOverviewEditViewResponse]
         */
        suspend fun apiUserOverviewGetEditViewPOST(request: GetOverviewEditViewRequest): GetOverviewEditViewResponse
    //APIs/User/Overview/GetEditView (End)

    //APIs/User/Overview/GetView (Start)
        /**
         * @param request list of parameters [GetOverviewViewRequest]
         * @return GetOverviewViewResponse as [GetOverviewViewResponse]
         */
        suspend fun apiUserOverviewGetViewPOST(request: GetOverviewViewRequest): GetOverviewViewResponse
    //APIs/User/Overview/GetView (End)

    //APIs/User/Overview/Save (Start)
        /**
         * @param request list of parameters [SaveAccountRequest]
         * @return SaveAccountResponse as [SaveAccountResponse]
         */
        suspend fun apiUserOverviewSaveAccountPOST(request: SaveAccountRequest): SaveAccountResponse
    //APIs/User/Overview/Save (End)

    //APIs/User/Pricelist/Delete (Start)
        /**
         * @param request list of parameters [PricelistDeleteRequest]
         * @return PricelistDeleteResponse as [PricelistDeleteResponse]
         */
        suspend fun apiUserPricelistDeletePOST(request: PricelistDeleteRequest): PricelistDeleteResponse
    //APIs/User/Pricelist/Delete (End)

    //APIs/User/Pricelist/GetDetail (Start)
        /**
         * @param request list of parameters [GetPricelistGetDetailViewRequest]
         * @return GetPricelistGetDetailViewResponse as [GetPricelistGetDetailViewResponse]
         */
        suspend fun apiUserPricelistGetDetailPOST(request: GetPricelistGetDetailViewRequest): GetPricelistGetDetailViewResponse
    //APIs/User/Pricelist/GetDetail (End)

    //APIs/User/Pricelist/GetListView (Start)
        /**
         * @param request list of parameters [GetPricelistListViewRequest]
         * @return GetPricelistListViewResponse as [GetPricelistListViewResponse]
         */
        suspend fun apiUserPricelistGetListViewPOST(request: GetPricelistListViewRequest): GetPricelistListViewResponse
    //APIs/User/Pricelist/GetListView (End)

    //APIs/User/Pricelist/Save (Start)
        /**
         * @param request list of parameters [PricelistSaveRequest]
         * @return PricelistSaveResponse as [PricelistSaveResponse]
         */
        suspend fun apiUserPricelistSavePOST(request: PricelistSaveRequest): PricelistSaveResponse
    //APIs/User/Pricelist/Save (End)

    //APIs/User/Subscription/CheckAccountStorage (Start)
        /**
         * @param request list of parameters [CheckAccountStorageRequest]
         * @return CheckAccountStorageResponse as [CheckAccountStorageResponse]
         */
        suspend fun apiUserSubscriptionCheckAccountStoragePOST(request: CheckAccountStorageRequest): CheckAccountStorageResponse
    //APIs/User/Subscription/CheckAccountStorage (End)

    //APIs/User/Subscription/Edit (Start)
        /**
         * @param request list of parameters [GetSubscriptionEditViewRequest]
         * @return GetSubscriptionEditViewResponse as [GetSubscriptionEditViewResponse]
         */
        suspend fun apiUserSubscriptionEditPOST(request: GetSubscriptionEditViewRequest): GetSubscriptionEditViewResponse
    //APIs/User/Subscription/Edit (End)

    //APIs/User/Subscription/GenerateOrders (Start)
        /**
         * @param request list of parameters [SubscriptionGenerateOrdersRequest]
         * @return SubscriptionGenerateOrdersResponse as [SubscriptionGenerateOrdersResponse]
         */
        suspend fun apiUserSubscriptionGenerateOrdersPOST(request: SubscriptionGenerateOrdersRequest): SubscriptionGenerateOrdersResponse
    //APIs/User/Subscription/GenerateOrders (End)

    //APIs/User/Subscription/Order (Start)
        /**
         * @param request list of parameters [GetSubscriptionOrderViewRequest]
         * @return GetSubscriptionOrderViewResponse as [GetSubscriptionOrderViewResponse]
         */
        suspend fun apiUserSubscriptionOrderPOST(request: GetSubscriptionOrderViewRequest): GetSubscriptionOrderViewResponse
    //APIs/User/Subscription/Order (End)

    //APIs/User/Subscription/SendReminderToUsers (Start)
        /**
         * @param request list of parameters [SendReminderEmailToUsersRequest]
         * @return SendReminderEmailToUsersResponse as [SendReminderEmailToUsersResponse]
         */
        suspend fun apiUserSubscriptionSendReminderPOST(request: SendReminderEmailToUsersRequest): SendReminderEmailToUsersResponse
    //APIs/User/Subscription/SendReminderToUsers (End)

    //APIs/User/Subscription/UpdatePayment (Start)
        /**
         * @param request list of parameters [GetSubscriptionUpdatePaymentViewRequest]
         * @return GetSubscriptionUpdatePaymentViewResponse as [GetSubscriptionUpdatePaymentViewResponse]
         */
        suspend fun apiUserSubscriptionUpdatePaymentPOST(request: GetSubscriptionUpdatePaymentViewRequest): GetSubscriptionUpdatePaymentViewResponse
    //APIs/User/Subscription/UpdatePayment (End)

    //APIs/User/Template/Delete (Start)
        /**
         * @param request list of parameters [MessageTemplateDeleteRequest]
         * @return MessageTemplateDeleteResponse as [MessageTemplateDeleteResponse]
         */
        suspend fun apiUserTemplateDeletePOST(request: MessageTemplateDeleteRequest): MessageTemplateDeleteResponse
    //APIs/User/Template/Delete (End)

    //APIs/User/Template/GetDetailView (Start)
        /**
         * @param request list of parameters [GetMessageTemplateGetDetailViewRequest]
         * @return GetMessageTemplateGetDetailViewResponse as [GetMessageTemplateGetDetailViewResponse]
         */
        suspend fun apiUserTemplateGetDetailViewPOST(request: GetMessageTemplateGetDetailViewRequest): GetMessageTemplateGetDetailViewResponse
    //APIs/User/Template/GetDetailView (End)

    //APIs/User/Template/GetListView (Start)
        /**
         * @param request list of parameters [GetMessageTemplateListViewRequest]
         * @return GetMessageTemplateListViewResponse as [GetMessageTemplateListViewResponse]
         */
        suspend fun apiUserTemplateGetListViewPOST(request: GetMessageTemplateListViewRequest): GetMessageTemplateListViewResponse
    //APIs/User/Template/GetListView (End)

    //APIs/User/Template/Save (Start)
        /**
         * @param request list of parameters [MessageTemplateSaveRequest]
         * @return MessageTemplateSaveResponse as [MessageTemplateSaveResponse]
         */
        suspend fun apiUserTemplateSavePOST(request: MessageTemplateSaveRequest): MessageTemplateSaveResponse
    //APIs/User/Template/Save (End)

}
