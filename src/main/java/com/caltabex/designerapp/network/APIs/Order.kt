/*
 * Sends the order service's calls and turns each JSON answer into a typed response; the operations
 * not implemented here throw NotImplementedError. Each implemented call waits for the network,
 * locks the screen orientation when it can, builds a parameter map from the request plus shared
 * fields, sends it with a session bearer token or the Network.token fallback, and retries while
 * the body stays "{}". The "S" status then triggers an image upload, a polled token refresh or an
 * ErrorForm, and PROJECT_LOCKED or either token status resends the whole request. A finally block
 * releases the lock, and every implemented call rewrites the authorization entries of
 * PersitentFiles.downloadHeaders.
 */
package com.caltabex.designerapp.network.APIs

import android.app.Activity
import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSOrder
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiHealthGetOrderStatisticsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderStatisticsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.HealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.FetchPostRequest
import com.caltabex.designerapp.network.FetchPutRequest
import com.caltabex.designerapp.network.FetchQueryRequest
import com.caltabex.designerapp.network.FetchRequestTask
import com.caltabex.designerapp.network.FetchTokenCallback
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.error.ErrorForm
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.Global
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AcceptUserManagementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AcceptUserManagementResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AddUserToUserManagementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AddUserToUserManagementResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ChangeSalesAndPaymentMethodRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ChangeSalesAndPaymentMethodResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CleanupRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreateSalesAndPaymentPreviewBillRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreateSalesAndPaymentPreviewBillResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteUserFromUserManagementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.DeleteUserFromUserManagementResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExportFrontendTagRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ExportFrontendTagResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetChangeToProfessionalViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetChangeToProfessionalViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetEditUserFromUserManagementViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetEditUserFromUserManagementViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPageSettingsTranslationViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPageSettingsTranslationViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetQRCodeSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetQRCodeSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSalesAndPaymentSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSalesAndPaymentSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSalesAndPaymentTranslationViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetSalesAndPaymentTranslationViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetToDoViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetToDoViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetUserManagementViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetUserManagementViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ImportFrontendTagRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ImportFrontendTagResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveChangeToProfessionalRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveChangeToProfessionalResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveEditUserFromUserManagementRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SaveEditUserFromUserManagementResponse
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendSalesAndPaymentTestMailRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SendSalesAndPaymentTestMailResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SetProfessionalToAccountRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.SetProfessionalToAccountResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UserManagementCleanupResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ApiOrdersGetOrderDocumentRequest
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressByOrderCockpitRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressByOrderCockpitResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateBankAccountRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateBankAccountResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentBankdataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentBankdataResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodListViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodStatusResponse
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentMethodSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentSaveResponse
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CountItemsInShoppingCartRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CountItemsInShoppingCartResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CreateShoppingCartViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.InitializeShoppingCartResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressViewResponse
import com.caltabex.designerapp.network.FetchOther
import com.caltabex.designerapp.network.FetchPost
import com.caltabex.designerapp.network.FetchPut
import com.caltabex.designerapp.network.FetchWithStatus
import com.caltabex.designerapp.network.fetchResponse
import com.caltabex.designerapp.network.otherFetch
import com.caltabex.designerapp.network.postFetch
import com.caltabex.designerapp.network.putFetch
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetCheckoutViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetCheckoutViewResponse
import com.caltabex.designerapp.ui.MainActivity
import java.io.IOException
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SessionToken
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartInfoRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartInfoResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetThankYouPageViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetThankYouPageViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCheckoutRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCouponRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCouponResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateOmDataRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateOmDataResponse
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

/**
 * A singleton, so every caller shares this one client. It declares no properties of its own:
 * DEFAULT_HEADERS, SERVICE_BASE_URLS and all session state come from outside, through Domain,
 * Network and PersitentFiles.
 */
object Order : IAPIClientAWSOrder {

    /**
     * The request may be any object; Network.toMutableMap turns it into the map that the shared
     * fields are added to. Because method stays "GET", the when further down always builds a
     * FetchQueryRequest, so no JSON body is sent even though one is serialized.
     */
    override suspend fun apiHealthGET(request: Any): HealthResponse {
        val service = "ORDER"
        val operation = "/Health"
        // Stays null unless the context is an Activity; the finally block releases a lock only for
        // a non-null id, so a call without an Activity never tries to release one.
        var lockedScreenId: UUID? = null
        // Statuses that send the request again. PROJECT_LOCKED is resent as it is, while the two
        // token statuses are resent only after the token refresh further down has finished.
        val status = listOf(ResponseStatus.PROJECT_LOCKED, ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED)
        val url = Network.buildAPIUrl(service, operation)
        // An empty list, so every status reaches the when below. A status added here would skip
        // the when, but the restart check after it would still apply.
        val ignoredStatuses = emptyList<ResponseStatus>()
        // Selects the fetch type built in the when below. Any value other than "POST" or "PUT"
        // takes the query branch.
        var method = "GET"
        var result: HealthResponse? = null
        // Called once, before the orientation lock is taken. It is not called again when the outer
        // loop resends the request.
        Network.waitForNetwork()
        // The orientation is locked only when Domain's context is an Activity. With any other
        // context, or none, the call runs unlocked.
        if (Domain.instance?.context is Activity) {
            val mContext = Domain.instance?.context as Activity
            lockedScreenId = Global.setLockScreenOrientation(mContext)
        }
        // The try starts after the lock is taken, so the finally block releases it whether the
        // loop ends normally or an exception leaves the method.
        try {
        // Each pass of the outer loop rebuilds the headers, date, offset and body. A resend after
        // PROJECT_LOCKED or a token refresh therefore carries the current time and the new token.
        do {
            val gson = Gson()
            // A fresh mutable copy of DEFAULT_HEADERS is made on every pass, so the token headers
            // set below never change the shared defaults.
            val headers: MutableMap<String, String> = DEFAULT_HEADERS.toMutableMap()
            // The request's own fields come first. The shared keys assigned below overwrite any
            // request field of the same name, except PageOutputType.
            val parmsMap = Network.toMutableMap(request)
            var isoDateString = ""
            // API levels above 24 use the ISO 8601 offset letters XXX, which give "+02:00", or "Z"
            // for a zero offset. Level 24 and below use the RFC 822 letter Z, which gives "+0200".
            // The date has minute precision, with no seconds.
            isoDateString = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }
            var timeZoneString = ""
            // The offset is formatted on its own, from a separate Calendar.getInstance call, and
            // is then parsed into hours below.
            timeZoneString = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            var timeZoneFloat = 0F
            // The XXX pattern prints a zero offset as the single letter "Z", which has no digits
            // to parse, so it maps straight to 0. The Z pattern always prints digits, such as
            // "+0000", and goes through the parsing branch instead.
            if (Build.VERSION.SDK_INT > 24 && timeZoneString == "Z") {
                timeZoneFloat = 0F
            } else {
                var tempStr = timeZoneString.substring(1) // remove sign
                var withoutMinutesString = ""
                var minutesString = ""
                // With the Z pattern the digits have fixed positions: "+0530", without its sign,
                // gives "05" and "30". With XXX the hours and minutes are split at the colon.
                if (Build.VERSION.SDK_INT <= 24) {
                    withoutMinutesString = tempStr.substring(0, 2)
                    minutesString = tempStr.substring(2, 4)
                } else {
                    withoutMinutesString = tempStr.substringBefore(":")
                    minutesString = tempStr.substringAfter(":")
                }
                // ha minutesString = 30 vagy 45 akkor ott nem egész timeZone értékek vannak
                timeZoneFloat = if (minutesString == "30") {
                    // Worked values: "+05:30" gives 5 + 0.5 = 5.5, and "+05:45" gives 5.75. Minute
                    // values other than 30 and 45 add nothing, so "+05:15" is sent as 5.0.
                    withoutMinutesString.toFloat() + 0.5F
                } else if (minutesString == "45") {
                    withoutMinutesString.toFloat() + 0.75F
                } else {
                    withoutMinutesString.toFloat()
                }
                // The sign is applied last, to the whole value: "-03:30" parses as 3.5 and becomes
                // -3.5, so the half hour follows the sign.
                if (timeZoneString.substring(0, 1) == "-") {
                    timeZoneFloat *= -1F
                }
            }
            // The shared keys are always written on every pass. A caller cannot override
            // Identifier, InstanceId, Language, PlatformType, the output types, ISODate or
            // TimeZone through the request object.
            parmsMap["Identifier"] = Network.RESELLER
            parmsMap["InstanceId"] = Tracker.getClientAccountId()
            parmsMap["Language"] = Localization.language
            parmsMap["PlatformType"] = PlatformType.MOBILE
            // CREOLE is sent under both StringOutputType and OutputType.
            parmsMap["StringOutputType"] = StringOutputType.CREOLE
            parmsMap["OutputType"] = StringOutputType.CREOLE
            parmsMap["ISODate"] = isoDateString
            parmsMap["TimeZone"] = timeZoneFloat
            // PageOutputType is the only shared key that keeps a value supplied by the request.
            // JSON is the default only when the request has none.
            if (!parmsMap.containsKey("PageOutputType")) {
                parmsMap["PageOutputType"] = PageOutputType.JSON
            }
            // The map is serialized once per pass. This string is the POST or PUT body when one is
            // sent, and it is always what the ErrorForm records as JsonString.
            val json = gson.toJson(parmsMap)
            val jsonData: String
            // Holds the request descriptor that FetchRequestTask runs. It is wrapped in a Ref and
            // handed over by reference, together with the url and the headers.
            val networkFetch = Ref.ObjectRef<Any>()
            // POST and PUT wrap the serialized JSON. Any other method hands the raw map, gson and
            // headers to FetchQueryRequest instead.
            networkFetch.element = when (method) {
                "POST" -> {
                    jsonData = json
                    FetchPostRequest(jsonData)
                }
                "PUT" -> {
                    jsonData = json
                    FetchPutRequest(jsonData)
                }
                else -> {
                    FetchQueryRequest(parmsMap, gson, headers, method)
                }
            }
            // Out-parameters for FetchRequestTask. The body stays "{}" unless the task writes one,
            // and that value is what triggers the empty-answer retry below.
            val responseCode = Ref.ObjectRef<Int>()
            val responseData = Ref.ObjectRef<String>()
            responseData.element = "{}" //default value

            // Retry with a growing delay while the response is still empty
            var attempts = 0
            while (true) {
                // The token is read again on every attempt, so a session token that appears
                // between attempts replaces the x-saalgroup-token fallback for the next attempt.
                val headerToken = Domain.session?.Token
                if (headerToken != null) {
                    // The session token wins. It goes into both the request headers and
                    // PersitentFiles.downloadHeaders, and the fallback header is removed from the
                    // request headers only.
                    headers["authorization"] = "Bearer $headerToken"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $headerToken"
                    headers.remove("x-saalgroup-token")
                } else {
                    // Without a session, any earlier authorization entry is removed from both
                    // maps.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    // The fallback header is added only when Network.token is not empty. Otherwise
                    // the request goes out with neither header.
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }
                // Runs the fetch on the IO dispatcher. FetchRequestTask is the block, and it
                // reports back through responseCode and responseData.
                withContext(Dispatchers.IO, FetchRequestTask(networkFetch, url, headers, responseCode, responseData))
                if (responseData.element == "{}") {
                    // The wait is (attempts + 1) × 100 ms: 100, 200, and so on up to 600 ms. After
                    // the sixth empty answer attempts is already 5, the check fails and the loop
                    // breaks with "{}". That makes at most six requests and 2.1 s of waiting.
                    delay((attempts + 1) * 100L)
                    if (attempts < 5) {
                        attempts++
                        continue
                    }
                }
                break
            }
            //convert raw data to dictionary
            val rootObject = Gson().fromJson<JsonObject>(
                responseData.element, JsonObject::class.java
            )

            // The same text is parsed twice: as a generic JsonObject for the status checks, and as
            // HealthResponse for the return value. After six empty answers both come from "{}",
            // which has no S field.
            result = gson.fromJson(responseData.element, HealthResponse::class.java)

            //STATUS
            if (rootObject.has("S")) {
                // values().first throws NoSuchElementException when no ResponseStatus has the
                // received S value. The exception leaves the method through the finally block.
                val statusCode = rootObject.get("S")?.asInt
                val statusObject = ResponseStatus.values().first {
                    it.value == statusCode
                }
                // The ignored-status check guards only the when. The restart decision below always
                // looks at the status.
                if (!ignoredStatuses.contains(statusObject)) {
                    when (statusObject) {
                        // For these statuses only an ErrorForm is opened. None of them is in the
                        // restart list, so the loop ends afterwards and the parsed response is
                        // still returned.
                        ResponseStatus.ERROR, ResponseStatus.INVALID_REQUEST, ResponseStatus.ACCOUNT_ID_INVALID, ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID, ResponseStatus.PROJECT_KEY_INVALID, ResponseStatus.NO_PERMISSION, ResponseStatus.PROJECT_CANNOT_BE_MODIFIED, ResponseStatus.PROJECT_ALREADY_ORDERED, ResponseStatus.SUB_PROJECTS_MISSING, ResponseStatus.ARTICLE_INVALID, ResponseStatus.NO_PROJECT_KEY, ResponseStatus.PROJECT_NOT_FOUND, ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA, ResponseStatus.PAGE_NOT_FOUND,ResponseStatus.IMAGE_NOT_FOUND, ResponseStatus.INVALID_PROJECT_SETTINGS, ResponseStatus.INVALID_ARTICLE_ID, ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID, ResponseStatus.INVALID_COVER_ARTICLE_ID, ResponseStatus.INVALID_CLIENT_RESELLER, ResponseStatus.INVALID_COUNTRY_ID, ResponseStatus.NONMATCHING_RESELLER_ID, ResponseStatus.ACTION_INVALID, ResponseStatus.INVALID_MIME_TYPE -> {
                            if (Domain.instance?.context is Context) {
                                val context = Domain.instance?.context
                                if (context != null) {
                                    // The base URL map is looked up with Network.mode as text, for
                                    // the configured client reseller index.
                                    val serviceBaseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                    val baseUrl = serviceBaseUrls[Network.mode.toString()]
                                    // Takes the first path segment after the base URL. For a url
                                    // of the form base + "/Health", this yields "Health".
                                    val operationName = url.replace("$baseUrl/", "").split("/").first()
                                    // The form receives the S value, the server's Message (or null
                                    // when absent), the HTTP code, url, method, a snapshot of the
                                    // headers and the JSON body.
                                    ErrorForm(
                                        context,
                                        statusObject.value,
                                        rootObject.get("Message")?.asString,
                                        AccountActionInfoService(
                                            responseCode.element,
                                            null,
                                            url,
                                            null,
                                            method,
                                            headers.toMap(),
                                            mapOf("JsonString" to json),
                                        ),
                                        operationName
                                    )
                                }
                            }
                        }

                        // Hands the order images to Checkout.uploadImages. This status is not in
                        // the restart list, so the loop ends after the upload.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            if (Domain.instance?.context is Context) {
                                val context = Domain.instance?.context
                                if (context != null) {
                                    var getOrderImagesResponse: GetOrderImagesResponse? = null
                                    // The images model is parsed from the same body only when it
                                    // has an OrderImages field; otherwise the upload call receives
                                    // null.
                                    if (rootObject.has("OrderImages")) {
                                        getOrderImagesResponse = gson.fromJson(responseData.element, GetOrderImagesResponse::class.java)
                                    }
                                    Checkout.uploadImages(context, getOrderImagesResponse)
                                }
                            }
                        }

                        // Asks Domain for a new token and suspends until it arrives. The restart
                        // check below then resends the request, and the next attempt picks up the
                        // token from Domain.session.
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            if(Domain.instance?.context is Context){
                                val context = Domain.instance?.context
                                if(context != null){
                                    // A BooleanRef, so FetchTokenCallback can clear the flag that
                                    // this coroutine is polling.
                                    val islock = Ref.BooleanRef()
                                    islock.element = true
                                    Domain.newToken(context, FetchTokenCallback(islock))
                                    // Polls every 100 ms. The loop ends only when the callback
                                    // sets islock to false; the delay keeps the thread free while
                                    // it waits.
                                    while(islock.element){
                                        delay(100)
                                    }
                                }
                            }
                        }

                        else -> Unit
                    }
                }
                // The restart applies even to statuses in ignoredStatuses. The continue jumps to
                // the do-while condition, which is always true.
                if (status.contains(statusObject)) {
                    continue
                }
                // Every other status, including the error statuses and WAITING_FOR_IMAGES, ends
                // the loop with the last parsed result.
                break
            } else {
                // A body without S, including an unchanged "{}", is returned as it is.
                break
            }
        } while (true)
        } finally {
        // The release looks up the current context again. If that context is no longer an
        // Activity, the release is skipped.
        if (lockedScreenId != null) {
            if (Domain.instance?.context is Activity) {
                val mContext = Domain.instance?.context as Activity
                Global.releaseLockScreenOrientation(mContext, lockedScreenId)
            }
        }
        }
        // result is assigned on every pass before the loop can end, so this returns the response
        // of the last pass.
        return result!!
    }


    override suspend fun apiHealthGetOrderStatisticsGET(request: ApiHealthGetOrderStatisticsRequest): GetOrderStatisticsResponse {
        TODO("not implemented")
    }


    // Implements the order API client interface with placeholder operations that all throw
    // NotImplementedError.

    override suspend fun apiHealthServerDatetimeGET(request: Any): HealthResponse {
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

    override suspend fun GET(request: Any): HealthResponse {
        TODO("not implemented")
    }

    override suspend fun ServerDatetimeGET(request: Any): HealthResponse {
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


    // The business portal operations below have no implementation yet;
    // each of them throws NotImplementedError when called.
    override suspend fun apiBusinessPortalToDoGetViewPOST(request: GetToDoViewRequest): GetToDoViewResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalProfessionalSavePOST(request: SaveChangeToProfessionalRequest): SaveChangeToProfessionalResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalProfessionalGetViewPOST(request: GetChangeToProfessionalViewRequest): GetChangeToProfessionalViewResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalProfessionalUploadBusinessRegistrationPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalProfessionalSetPOST(request: SetProfessionalToAccountRequest): SetProfessionalToAccountResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalQRCodeSettingsChangeLogoPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalQRCodeSettingsGetViewPOST(request: GetQRCodeSettingsViewRequest): GetQRCodeSettingsViewResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalQRCodeSettingsSavePOST(request: SaveQRCodeSettingsRequest): SaveQRCodeSettingsResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalSalesAndPaymentChangeLogoPOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalSalesAndPaymentGetViewPOST(request: GetSalesAndPaymentSettingsViewRequest): GetSalesAndPaymentSettingsViewResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalSalesAndPaymentPreviewPOST(request: CreateSalesAndPaymentPreviewBillRequest): CreateSalesAndPaymentPreviewBillResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalSalesAndPaymentTestMailPOST(request: SendSalesAndPaymentTestMailRequest): SendSalesAndPaymentTestMailResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalSalesAndPaymentChangeMethodPOST(request: ChangeSalesAndPaymentMethodRequest): ChangeSalesAndPaymentMethodResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalSalesAndPaymentSavePOST(request: SaveSalesAndPaymentSettingsRequest): SaveSalesAndPaymentSettingsResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalSalesAndPaymentTranslationGetViewPOST(request: GetSalesAndPaymentTranslationViewRequest): GetSalesAndPaymentTranslationViewResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalSalesAndPaymentTranslationSavePOST(request: SaveSalesAndPaymentTranslationRequest): SaveSalesAndPaymentTranslationResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalTagsExportPOST(request: ExportFrontendTagRequest): ExportFrontendTagResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalTagsImportPOST(request: ImportFrontendTagRequest): ImportFrontendTagResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalWatermarkChangePreviewImagePOST(request: UploadImageToProfileRequest): UploadImageToProfileResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalPageSettingsSavePOST(request: SavePageSettingsRequest): SavePageSettingsResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalPageSettingsTranslationGetViewPOST(request: GetPageSettingsTranslationViewRequest): GetPageSettingsTranslationViewResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalPageSettingsTranslationSavePOST(request: SavePageSettingsTranslationRequest): SavePageSettingsTranslationResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalUserManagementAddPOST(request: AddUserToUserManagementRequest): AddUserToUserManagementResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalUserManagementGetViewPOST(request: GetUserManagementViewRequest): GetUserManagementViewResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalUserManagementEditGetViewPOST(request: GetEditUserFromUserManagementViewRequest): GetEditUserFromUserManagementViewResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalUserManagementEditSavePOST(request: SaveEditUserFromUserManagementRequest): SaveEditUserFromUserManagementResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalUserManagementCleanUpPOST(request: CleanupRequest): UserManagementCleanupResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalUserManagementDeletePOST(request: DeleteUserFromUserManagementRequest): DeleteUserFromUserManagementResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun apiBusinessPortalUserManagementAcceptPOST(request: AcceptUserManagementRequest): AcceptUserManagementResponse {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Endpoint overrides for watermark settings, production orders, order cockpit and payment.
     * These are not implemented and throw NotImplementedError when called.
     */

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


    //region /Payment/PaymentMethod/GetListView

    /** Get list of available payment methods */
    override suspend fun apiPaymentPaymentMethodGetListViewPOST(request: GetPaymentMethodListViewRequest) : GetPaymentMethodListViewResponse {

        // Setting url and method
        val url = Network.buildAPIUrl("ORDER", "/Payment/PaymentMethod/GetListView")
        // Fixed to "POST", so the call chosen below sends oBody through Network.post.
        val method = "POST"
        // No initial value. It is assigned on every pass right after parsing, before either break
        // can reach the return.
        var outResponse : GetPaymentMethodListViewResponse

        // Excluding error handling for specific API errors
        val errorIgnoreState = listOf<ResponseStatus>(
        )

        // Network check
        Network.waitForNetwork()

        // Prevent screen rotation - Will be removed at the end of the function
        val lockConstraintId = (Domain.instance?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        // The try starts after the orientation lock is taken, so the finally block runs on every
        // exit, including an exception from the network call.
        try {

        // Api call
        request@ do {

            // Json parser object
            val gson = Gson()

            // Generating required headers
            val headers = DEFAULT_HEADERS.toMutableMap()

            // Getting "ISODate" "TimeZone"
            val currentDate = when(Build.VERSION.SDK_INT > 24) {
                // Minute-precision local time with its offset: a colon form above API 24, a
                // four-digit form at 24 and below.
                true -> SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
                else -> SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }
            // The offset is formatted separately from the date and parsed into the float below.
            val timezone = when(Build.VERSION.SDK_INT > 24) {
                true -> SimpleDateFormat("XXX").format(Calendar.getInstance().time)
                else -> SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            // Hours relative to UTC as a float, such as -3.5 or 5.75, assigned in each of the
            // three branches.
            var timezoneFactor: Float
            if (Build.VERSION.SDK_INT <= 24) {
                // Offset formatted as "+HHmm"
                val offset = timezone.substring(1)
                // The hours are the first two digits after the sign.
                val hours = offset.substring(0, 2)
                // The minute pair adds a fraction: "+0545" gives 5 + 0.75 = 5.75. Any other pair,
                // including "00", adds nothing.
                timezoneFactor = when(offset.substring(2, 4)) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                // The sign comes from the raw string, so "-0930" ends as -9.5.
                if (timezone.substring(0,1) == "-") timezoneFactor = -timezoneFactor
            } else if (timezone == "Z") {
                // A zero offset on newer APIs is the letter "Z", which cannot be parsed as a
                // number.
                timezoneFactor = 0.0f
            } else {
                // Offset formatted as "+HH:mm"
                val offset = timezone.substring(1)
                val hours = offset.substringBefore(":")
                // "-09:30" splits into "09" and "30", giving 9.5 before the sign check turns it
                // into -9.5.
                timezoneFactor = when(offset.substringAfter(":")) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                if (timezone.substring(0,1) == "-") timezoneFactor = -timezoneFactor
            }

            // Generation additional body params
            val params = Network.toMutableMap(request)
            // The shared keys overwrite any same-named fields from the request on every pass.
            params["Identifier"] = Network.RESELLER
            params["InstanceId"] = Tracker.getClientAccountId()
            params["Language"] = Localization.language
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = currentDate
            params["TimeZone"] = timezoneFactor
            // A PageOutputType set by the caller is kept; JSON is only the default.
            if (!params.containsKey("PageOutputType")) { params["PageOutputType"] = PageOutputType.JSON }

            // Request body as json
            val oBody = gson.toJson(params)

            // Performing api call based on request method
            val call: (String, Map<String, String>) -> Pair<Int?, String> = when (method) {
                "POST" -> { requestUrl, requestHeaders -> Network.post(requestUrl, oBody, requestHeaders) }
                "PUT" -> { requestUrl, requestHeaders -> Network.put(requestUrl, oBody, requestHeaders) }
                else -> { requestUrl, _ -> Network.request(requestUrl, method, params, gson, headers) }
            }

            // Net api call
            var response = "{}"
            // Stays null until a call returns. Whatever Network.post reports is passed to the
            // ErrorForm as HttpStatus.
            var responseCode: Int? = null
            // Retry counter. The condition trial++ < 5 allows five retries after the first call,
            // so six calls at most.
            var trial = 0
            // Each pass sends the same body and headers; only the token headers are refreshed per
            // attempt.
            do {

                // Session checker
                val sessionToken = Domain.session?.Token
                // The session token is preferred over Network.token and is also mirrored into
                // PersitentFiles.downloadHeaders.
                if (sessionToken != null) {
                    headers["authorization"] = "Bearer $sessionToken"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $sessionToken"
                    headers.remove("x-saalgroup-token")
                }
                else {
                    // Without a session, both maps lose their authorization entry before the
                    // fallback is considered.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }

                // The (code, body) pair from the chosen call is copied into responseCode and
                // response inside the IO context, then read after it returns.
                withContext(Dispatchers.IO) {
                    val (code, result) = call(url, headers)
                    responseCode = code
                    response = result
                }

                // Wait longer after each empty response
                if (response == "{}") delay(trial * 100L + 100L)

            } while (response == "{}" && trial++ < 5)

            // Making response readable
            val errorsResponse : JsonObject = Gson().fromJson(response, JsonObject::class.java)
            // The typed response comes from the same text as errorsResponse. An exhausted retry
            // yields a response parsed from "{}".
            outResponse = gson.fromJson(response, GetPaymentMethodListViewResponse::class.java)

            // Show error pop up when needed
            if (errorsResponse.has("S")) {
                // errorsResponse is also read by the do-while condition at the end, which Kotlin
                // allows because the value is declared inside the loop body.
                val responseStatus = errorsResponse.get("S")?.asInt
                // first throws NoSuchElementException for an S value that matches no
                // ResponseStatus.
                val currentStatus = ResponseStatus.values().first { it.value == responseStatus }
                // errorIgnoreState is empty, so every status reaches the when.
                if (!errorIgnoreState.contains(currentStatus)) {
                    when(currentStatus) {
                        // Without a context the loop ends at once and nothing is uploaded. With
                        // one, the images are uploaded and the loop also ends. Either way the last
                        // parsed response is returned.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            val context = Domain.instance?.context ?: break@request
                            // The images model is read only when the body carries OrderImages;
                            // otherwise null is passed.
                            val savingImages: GetOrderImagesResponse? = when(errorsResponse.has("OrderImages")) { true -> gson.fromJson(response, GetOrderImagesResponse::class.java) ; else -> null}
                            Checkout.uploadImages(context, savingImages)
                            break@request
                        }
                        // After the refresh finishes, the do-while condition sees a token status
                        // and resends the whole request.
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            val context = Domain.instance?.context
                            if (context != null) {
                                // Wait until the new token has been received
                                var isWaiting = true
                                // The callback clears isWaiting. The loop below polls it every 100
                                // ms and suspends instead of blocking.
                                Domain.newToken(context) { isWaiting = false }
                                while (isWaiting) delay(100L)
                            }
                        }
                        // These statuses only open an ErrorForm. None of them is a restart status,
                        // so the loop then ends.
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            val context = Domain.instance?.context
                            if (context != null) {
                                val baseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                val mode = Network.mode
                                // The endpoint is the first path segment after the mode's base
                                // URL. For a url of the form base +
                                // "/Payment/PaymentMethod/GetListView", it is "Payment".
                                val endpoint = url.replace("${baseUrls[mode.toString()]}/", "").split("/").first()
                                // A missing Message field gives null rather than an empty text.
                                val message = if (errorsResponse.has("Message")) errorsResponse.get("Message")?.asString else null
                                // AccountActionInfoService is built with named arguments here. The
                                // parameters left out take their declared defaults.
                                ErrorForm(
                                        context,
                                        currentStatus.value,
                                        message,
                                        AccountActionInfoService(
                                                HttpStatus = responseCode,
                                                Url = url,
                                                Method = method,
                                                Headers = headers.toMap(),
                                                Body = mapOf("JsonString" to oBody)
                                        ),
                                        endpoint
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }

        } while (errorsResponse.has("S") && setOf(
                        ResponseStatus.PROJECT_LOCKED.value,
                        ResponseStatus.TOKEN_INVALID.value,
                        ResponseStatus.TOKEN_EXPIRED.value
                ).contains(errorsResponse.get("S")?.asInt))

        } finally {
        // Allow screen rotation based on last configuration
        if (lockConstraintId != null) (Domain.instance?.context as? Activity)?.let { Global.releaseLockScreenOrientation(it, lockConstraintId) }
        }

        // After a restart status the earlier passes' responses are discarded, so this is the
        // answer of the final pass.
        return outResponse

    }

    //endregion

    //region /Payment/PaymentMethod/GetPaymentBankdata

    /** Get Payment Method BankData */
    override suspend fun apiPaymentPaymentMethodGetPaymentBankdataPOST(request: GetPaymentBankdataRequest): GetPaymentBankdataResponse {
        TODO("Not yet implemented")
    }

    //endregion

    //region /Payment/PaymentMethod/GetStatus

    /** Get the status of payment */
    override suspend fun apiPaymentPaymentMethodGetStatusPOST(request: GetPaymentMethodStatusRequest): GetPaymentMethodStatusResponse {
        TODO("Not yet implemented")
    }

    //endregion


    // Payment method edit-view request: builds the request, sends it with
    // retries, and handles the status the server returns.

    override suspend fun apiPaymentPaymentMethodGetEditViewPOST(request: GetPaymentMethodEditViewRequest): GetPaymentMethodEditViewResponse {
        // Fixed to "POST", so the Fuel request below carries the JSON as its body.
        val method = "POST"
        val url = Network.buildAPIUrl("ORDER", "/Payment/PaymentMethod/GetEditView")
        // An empty list, so every status is handled in the when.
        val excludeStatuses = emptyList<ResponseStatus>()
        // Waits once, before the orientation lock; resends do not wait again.
        Network.waitForNetwork()

        // The loop flag. It is reset at the top of each pass and set only from the S value at the
        // end, so a body without S ends the loop.
        var refresh:Boolean
        var responseObject:GetPaymentMethodEditViewResponse? = null
        var orientationLockId:UUID? = null
        // The context is read once here for the lock. The finally block reads it again for the
        // release.
        val activity = Domain.instance?.context

        if (activity is Activity) {
            orientationLockId = Global.setLockScreenOrientation(activity)
        }
        try {

        // Labelled so the WAITING_FOR_IMAGES branch can leave the loop when no context is
        // available.
        fetchLoop@ do {
            refresh = false
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()
            val iSODate: String
            val iTimeZone: Float
            // Build.VERSION_CODES.N is API 24, so this is the same split as the SDK_INT > 24
            // checks elsewhere in this object.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                val dateFormatISO = SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX")
                iSODate = dateFormatISO.format(Calendar.getInstance().getTime())
                val dateFormatTimeZone = SimpleDateFormat("XXX")
                val timeZoneStr = dateFormatTimeZone.format(Calendar.getInstance().getTime())
                // The XXX pattern prints a zero offset as the letter "Z", which is mapped to 0
                // here.
                iTimeZone = if (timeZoneStr == "Z") {
                    0f
                } else {
                    val timeZoneSymbolLessStr = timeZoneStr.substring(1)
                    val timeZoneHrsStr = timeZoneSymbolLessStr.substringBefore(":")
                    val timeZoneMinStr = timeZoneSymbolLessStr.substringAfter(":")
                    // Starts from the whole hours; for "+05:45" that is 5, and the minute check
                    // then adds 0.75.
                    var result = timeZoneHrsStr.toFloat()
                    if (timeZoneMinStr == "30") {
                        result += 0.5f
                    }
                    else if (timeZoneMinStr == "45") {
                        result += 0.75f
                    }
                    // Negation happens last: "-03:30" becomes 3.5 first and then -3.5.
                    if ((timeZoneStr.substring(0, 1) == "-")) {
                        result = -result
                    }
                    result
                }
            }
            else {
                val dateFormatISO = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
                iSODate = dateFormatISO.format(Calendar.getInstance().getTime())
                val dateFormatTimeZone = SimpleDateFormat("Z")
                val timeZoneStr = dateFormatTimeZone.format(Calendar.getInstance().getTime())
                // The Z pattern always prints a sign followed by four digits, so fixed indices are
                // enough here.
                val timeZoneSymbol = timeZoneStr.substring(0, 1)
                val timeZoneSymbolLessStr = timeZoneStr.substring(1)
                // For "-0930", the hours are "09" and the minutes "30", giving 9.5 and then -9.5.
                val timeZoneHrsStr = timeZoneSymbolLessStr.substring(0, 2)
                val timeZoneMinStr = timeZoneSymbolLessStr.substring(2, 4)

                var timeZone = timeZoneHrsStr.toFloat()
                if (timeZoneMinStr == "30") {
                    timeZone += 0.5f
                }
                else if (timeZoneMinStr == "45") {
                    timeZone += 0.75f
                }
                if (timeZoneSymbol == "-") {
                    timeZone = -timeZone
                }
                iTimeZone = timeZone
            }
            // The request's fields are copied into a mutable map; the shared keys below are then
            // put over them.
            val dict = Network.toMutableMap(request)

            // put overwrites on every pass, so request fields with these names never reach the
            // server.
            dict.put("Identifier", Network.RESELLER)
            dict.put("InstanceId", Tracker.getClientAccountId())
            dict.put("Language", Localization.language)
            dict.put("PlatformType", PlatformType.MOBILE)
            dict.put("StringOutputType", StringOutputType.CREOLE)
            dict.put("OutputType", StringOutputType.CREOLE)
            dict.put("ISODate", iSODate)
            dict.put("TimeZone", iTimeZone)
            // Only PageOutputType respects a value already in the request map.
            if (!dict.containsKey("PageOutputType")) {
                dict.put("PageOutputType", PageOutputType.JSON)
            }

            // The serialized map. It serves as the POST or PUT body and as the JsonString recorded
            // by the error form.
            val data = gson.toJson(dict)

            // Builds a Fuel request for the url. POST and PUT carry data as the body; any other
            // method sends each parameter JSON-encoded as a Fuel parameter with the headers
            // attached.
            val fetchFunction: (String) -> Request = when (method) {
                "POST" -> { fetchUrl -> Fuel.post(fetchUrl).body(data) }
                "PUT" -> { fetchUrl -> Fuel.put(fetchUrl).body(data) }
                else -> { fetchUrl -> Fuel.request(Method.valueOf(method), fetchUrl, dict.map { it.key to gson.toJson(it.value) }).header(headers) }
            }
            // Starts as "{}" so an attempt that yields no text counts as empty.
            var responseString = "{}"
            var statusCode: Int? = null
            // The condition retryCount++ < 5 allows five retries after the first request.
            var retryCount = 0

            // An empty "{}" response is retried up to five more times with a growing delay
            do {
                // The token is read again on every attempt, so a token that arrives between
                // attempts replaces the fallback header.
                val token = Domain.session?.Token
                if (token != null) {
                    // The session token goes into the request and into the shared download
                    // headers, and the fallback header is removed from the request only.
                    headers["authorization"] = "Bearer $token"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                    headers.remove("x-saalgroup-token")
                }
                else {
                    // Without a token, both maps lose authorization, and x-saalgroup-token is set
                    // only when Network.token is not empty.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }

                // Fuel's responseString() blocks until the answer arrives, hence the IO
                // dispatcher. The headers are attached here for every method.
                withContext(Dispatchers.IO) {
                    // Destructures Fuel's triple of request, response and result; the request is
                    // not needed.
                    val (_, fetchResponse, fetchResult) = fetchFunction(url).header(headers).responseString()
                    // The status code comes from the Fuel response object, even when the result
                    // holds a failure.
                    statusCode = fetchResponse.statusCode
                    // Only a successful Fuel result replaces responseString. A failure leaves
                    // "{}", which counts as an empty answer and is retried.
                    fetchResult.component1()?.let { responseString = it }
                }

                if (responseString.equals("{}")) {
                    // The wait grows by 100 ms per retry: 100, 200, and so on up to 600 ms,
                    // including a wait after the last empty attempt.
                    delay(retryCount * 100L + 100L)
                }
            } while (responseString.equals("{}") && retryCount++ < 5)

            // Parsed twice: as a JsonObject for S and OrderImages, and as the typed view response
            // that is returned.
            val dataObject: JsonObject = Gson().fromJson(responseString, JsonObject::class.java)

            responseObject = gson.fromJson(responseString, GetPaymentMethodEditViewResponse::class.java)

            if (dataObject.has("S")) {
                val statusValue = dataObject.get("S")?.asInt
                // first throws NoSuchElementException when no ResponseStatus carries the received
                // value.
                val status = ResponseStatus.values().first { it.value == statusValue }

                // excludeStatuses is empty, so all statuses are handled.
                if (!excludeStatuses.contains(status)) {
                    when (status) {
                        // This branch ends the loop only when there is no context. With one, it
                        // uploads and falls through to the refresh check, which stays false for
                        // this status.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            val context = Domain.instance?.context ?: break@fetchLoop
                            // The images are parsed only when the body has OrderImages; otherwise
                            // the upload receives null.
                            val orderImagesResponse = if (dataObject.has("OrderImages")) gson.fromJson(responseString, GetOrderImagesResponse::class.java) else null
                            Checkout.uploadImages(context, orderImagesResponse)
                        }

                        // The refresh runs first, and the refresh flag set after the when then
                        // resends the request with the new token.
                        ResponseStatus.TOKEN_INVALID,
                        ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.instance?.context?.let {
                                var isRefreshing = true
                                // newToken's callback clears isRefreshing, and the loop below
                                // polls it every 100 ms.
                                Domain.newToken(it) { isRefreshing = false }
                                while (isRefreshing) {
                                    delay(100)
                                }
                            }
                        }

                        // These statuses open an ErrorForm and are not resent.
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            Domain.instance?.context?.let {
                                // The first path segment after the base URL of the current
                                // Network.mode. For base + "/Payment/PaymentMethod/GetEditView",
                                // it is "Payment".
                                val serviceNamespace = url.replace(SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/", "").split("/").first()
                                // A missing Message field gives null.
                                val errorMessage = if (dataObject.has("Message")) dataObject.get("Message")?.asString else null
                                val args = mapOf("JsonString" to data)
                                // json here is the AccountActionInfoService record, not JSON text.
                                // Its nulls are the positional fields this call does not fill.
                                val json = AccountActionInfoService(statusCode, null, url, null, method, headers.toMap(), args)

                                // Reported with the S value, the message, the request record and
                                // the path segment.
                                ErrorForm(it, status.value, errorMessage, json, serviceNamespace)
                            }
                        }

                        else -> {}
                    }
                }
            }

            if (dataObject.has("S")) {
                // refresh becomes true only for the three restart statuses. With a null S value,
                // the in check is false and the loop ends.
                refresh = dataObject.get("S")?.asInt in setOf(ResponseStatus.PROJECT_LOCKED.value, ResponseStatus.TOKEN_INVALID.value, ResponseStatus.TOKEN_EXPIRED.value)
            }
        } while (refresh)

        } finally {
        // Runs on every exit. The release needs the context to still be an Activity at that
        // moment.
        orientationLockId?.let { id ->
            val activity = Domain.instance?.context
            if (activity is Activity) {
                Global.releaseLockScreenOrientation(activity, id)
            }
        }
        }

        // responseObject is set on every pass before any exit, so this returns the last parsed
        // response.
        return responseObject!!
    }


    override suspend fun apiPaymentPaymentMethodSavePOST(request: PaymentMethodSaveRequest): PaymentSaveResponse {
        // Statuses that skip all handling. It is empty, so every status is checked.
        var ex_statuses: List<ResponseStatus> = emptyList()

        // Built once; every pass and attempt sends to the same URL.
        var serviceUrl = Network.buildAPIUrl("ORDER","/Payment/PaymentMethod/Save")
        Network.waitForNetwork()
        // Selects the fetch lambda below. "POST" sends jsonString through sendRequest.
        var methodtype = "POST"
        // Null unless the context is an Activity; only a non-null id is released in the finally
        // block.
        val rotationUUID =
            (Domain.instance?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        // Assigned on every pass before the loop can end.
        var result: PaymentSaveResponse? = null
        try {
        // do-while(true) is left only through break. Falling off the end of the body starts
        // another pass, which happens only for the three restart statuses.
        do {
            var gson = Gson()

            var headers = DEFAULT_HEADERS.toMutableMap()

            var currentDate : String
            // API levels above 24 get the colon offset form in the date, and older ones get the
            // four-digit form.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }

            var t1 : String
            // The same API split is applied to the separately formatted offset string t1.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                t1 = SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                t1 = SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            // Time zone offset in hours, e.g. "+05:30" -> 5.5
            var addTime : Float = 0f
            // Holds "-" for a negative offset and "" otherwise. It is set in both parsing branches
            // and read right after.
            var prefix = ""
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                var timeZone = t1.substring(1)

                var hour = timeZone.substring(0, 2)
                var min = timeZone.substring(2, 4)

                // The leading + is a unary plus. The hours and the minute fraction are summed, so
                // "-0345" gives 3 + 0.75 = 3.75 before the sign is applied.
                addTime = + hour.toFloat() + when (min) {
                    "30" -> 0.5f
                    "45" -> 0.75f
                    else -> 0f
                }
                // The sign is taken from the first character of the raw offset string.
                prefix = if (t1.substring(0, 1) == "-") "-" else ""

                // addTime - addTime - addTime equals -addTime, so "-0345" ends as -3.75.
                if (prefix == "-") addTime = addTime - addTime - addTime
            } else {
                // The bare "Z" that XXX prints for a zero offset maps straight to 0.
                if (t1 == "Z") {
                    addTime = 0.0f
                } else {
                    var timeZone = t1.substring(1)

                    var hour = timeZone.substringBefore(":")
                    var min = timeZone.substringAfter(":")
                    // The colon form splits "-09:30" into "09" and "30", giving 9.5 before
                    // negation.
                    addTime = + hour.toFloat() + when (min) {
                        "30" -> 0.5f
                        "45" -> 0.75f
                        else -> 0f
                    }
                    prefix = if (t1.substring(0, 1) == "-") "-" else ""

                    // The same negation as above, so "-09:30" is sent as -9.5.
                    if (prefix == "-") addTime = addTime - addTime - addTime
                }
            }

            // The request's fields come first; the shared keys below overwrite any field with the
            // same name.
            var apiRequest = Network.toMutableMap(request)

            apiRequest.put("Identifier", Network.RESELLER)
            apiRequest.put("InstanceId", Tracker.getClientAccountId())
            apiRequest.put("Language", Localization.language)
            apiRequest.put("PlatformType", PlatformType.MOBILE)
            apiRequest.put("StringOutputType", StringOutputType.CREOLE)
            apiRequest.put("OutputType", StringOutputType.CREOLE)
            apiRequest.put("ISODate", currentDate)
            apiRequest.put("TimeZone", addTime)
            // Only PageOutputType keeps a value supplied by the request.
            if(!apiRequest.containsKey("PageOutputType")) {
                apiRequest.put("PageOutputType", PageOutputType.JSON)
            }

            // Serialized once per pass. It is the body for POST and PUT and the JsonString
            // recorded by the error form.
            val jsonString = gson.toJson(apiRequest)

            // Each variant returns sendRequest's pair of HTTP code and body text.
            var fetch: (String, Map<String, String>) -> Pair<Int, String>
            if (methodtype == "POST") {
                // POST writes jsonString as the request body.
                fetch = { url, requestHeaders -> sendRequest(url, "POST", requestHeaders, jsonString) }
            } else if (methodtype == "PUT") {
                fetch = { url, requestHeaders -> sendRequest(url, "PUT", requestHeaders, jsonString) }
            } else {
                // Any other method URL-encodes each JSON-encoded parameter into the query string
                // and sends no body.
                fetch = { url, _ ->
                    val query = apiRequest.entries.joinToString("&") {
                        "${it.key}=${URLEncoder.encode(gson.toJson(it.value), "UTF-8")}"
                    }
                    sendRequest("$url?$query", methodtype, headers, null)
                }
            }

            // Starts as "{}", so an attempt that yields no text counts as empty.
            var responseJson: String = "{}"
            var statuscode: Int? = null
            // The condition attempt++ < 5 allows five retries after the first request, six in all.
            var attempt = 0

            // Retries while the response stays empty
            do {
                // The session is read again on every attempt, so a token that arrives in the
                // meantime is used.
                var session = Domain.session
                var tokenForThis = session?.Token
                if (tokenForThis != null) {
                    // The token header is set in both maps, and only the request headers drop the
                    // fallback token.
                    headers.put("authorization", "Bearer ${tokenForThis}")
                    PersitentFiles.downloadHeaders.put("authorization", "Bearer $tokenForThis")

                    headers.remove("x-saalgroup-token")
                } else {
                    // Without a token, authorization is removed from both maps, and the fallback
                    // is added only when Network.token is not empty.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")

                    if (Network.token != "") {
                        headers.put("x-saalgroup-token", Network.token)
                        PersitentFiles.downloadHeaders.put("x-saalgroup-token", Network.token)
                    }
                }

                // sendRequest blocks on HttpURLConnection, so it runs on the IO dispatcher. It is
                // not wrapped in try, so an IOException leaves this method after the finally block
                // releases the lock.
                withContext(Dispatchers.IO) {
                    val response = fetch(serviceUrl, headers)
                    statuscode = response.first
                    responseJson = response.second
                }
                if (responseJson == "{}") {
                    // Waits 100, 200, and so on up to 600 ms across the six possible empty
                    // answers.
                    delay(attempt * 100L + 100L)
                }
            } while (responseJson == "{}" && attempt++ < 5)

            // The JsonObject serves the status checks, and the typed result is what the method
            // returns.
            val json: JsonObject = Gson().fromJson(responseJson, JsonObject::class.java)
            result = gson.fromJson(responseJson, PaymentSaveResponse::class.java)

            if (json.has("S")) {
                val S = json.get("S")?.asInt
                // first throws NoSuchElementException for an S value that no ResponseStatus
                // carries.
                val responseStatus: ResponseStatus = ResponseStatus.values().first { it.value == S }

                // The statuses that open an ErrorForm, kept as a local list and checked with
                // contains instead of a when.
                var errorStatuses: List<ResponseStatus> = listOf(
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE)

                // ex_statuses is empty, so all three branches below can run.
                if (!ex_statuses.contains(responseStatus)) {
                    if (errorStatuses.contains(responseStatus)) {
                        val context = Domain.instance?.context

                        if (context != null) {
                            val serviceBaseUrl = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                            // version holds the first path segment after the mode's base URL, and
                            // the ErrorForm receives it as its last argument.
                            val version = serviceUrl.replace(serviceBaseUrl[Network.mode.toString()] + "/", "").split("/").first()

                            // Stays null when the body has no Message field.
                            var errorMessage: String? = null
                            if (json.has("Message")) {
                                errorMessage = json.get("Message")?.asString
                            }

                            var data = mapOf("JsonString" to jsonString)
                            val header = headers.toMap()

                            // The form gets the S value, the message, the request record and the
                            // path segment. The loop then ends, because these statuses are not
                            // resent.
                            ErrorForm(context, responseStatus.value, errorMessage, AccountActionInfoService(
                                    statuscode,
                                    Url = serviceUrl,
                                    Method = methodtype,
                                    Headers = header,
                                    Body = data
                            ), version)
                        }
                    } else if (responseStatus == ResponseStatus.TOKEN_INVALID || responseStatus == ResponseStatus.TOKEN_EXPIRED) {
                        // The refresh completes before the restart check below resends the
                        // request.
                        val context = Domain.instance?.context

                        if (context != null) {
                            var waitingForToken = true
                            Domain.newToken(context) {
                                waitingForToken = false
                            }
                            // Polls every 100 ms; the flag is cleared only by the callback passed
                            // to Domain.newToken.
                            while (waitingForToken) {
                                delay(100)
                            }
                        }
                    } else if (responseStatus == ResponseStatus.WAITING_FOR_IMAGES) {
                        // The images are uploaded when a context exists. The break below ends the
                        // loop either way, skipping the restart check.
                        val context = Domain.instance?.context
                        if (context != null) {
                            var model: GetOrderImagesResponse? = null
                            if (json.has("OrderImages")) {
                                model = gson.fromJson(responseJson, GetOrderImagesResponse::class.java)
                            }

                            Checkout.uploadImages(context, model)
                        }
                        break
                    }
                }

                // Only a locked project or a renewed token sends the request again
                if (responseStatus != ResponseStatus.PROJECT_LOCKED
                        && responseStatus != ResponseStatus.TOKEN_INVALID
                        && responseStatus != ResponseStatus.TOKEN_EXPIRED) {
                    // Every other status ends the loop. The three restart statuses fall through to
                    // another pass.
                    break
                }
            } else {
                // A body without S is treated as final and returned.
                break
            }
        } while (true)

        } finally {
        // The release is skipped if the current context is no longer an Activity.
        if (rotationUUID != null) {
            val context = Domain.instance?.context
            if (context is Activity) {
                Global.releaseLockScreenOrientation(context, rotationUUID)
            }
        }
        }

        // Returns the response parsed on the last pass.
        return result!!
    }

    // Sends one request and returns the status code and the response body
    private fun sendRequest(url: String, method: String, headers: Map<String, String>, body: String?): Pair<Int, String> {
        // The cast assumes an http or https URL; any other connection type throws
        // ClassCastException.
        val connection = URL(url).openConnection() as HttpURLConnection
        // The method must be set before any output or response is requested, because
        // HttpURLConnection fixes it once connected.
        connection.requestMethod = method
        // Every header is set as a request property before the connection opens.
        for ((key, value) in headers) {
            connection.setRequestProperty(key, value)
        }
        // A body turns on doOutput and is written before responseCode is read, because reading the
        // code is what completes the request.
        if (body != null) {
            connection.doOutput = true
            // Kotlin's toByteArray encodes as UTF-8 by default. use closes the output stream.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading responseCode sends the request and waits for the status line. It can throw
        // IOException, which this helper does not catch.
        val code = connection.responseCode
        // For codes of 400 and above, the body is read from errorStream, so a server error body
        // still comes back as text.
        val stream = if (code >= 400) connection.errorStream else connection.inputStream
        // errorStream can be null. A missing stream yields "{}", which the caller treats as an
        // empty answer and retries.
        val text = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
        // Disconnects after the body has been read completely.
        connection.disconnect()
        // The code is returned even for error statuses, and the caller stores it for the
        // ErrorForm.
        return Pair(code, text)
    }

    override suspend fun apiShoppingCartCreatePOST(request: CreateShoppingCartViewRequest): InitializeShoppingCartResponse {
        TODO("not implemented")
    }

    override suspend fun apiShoppingCartCountItemsInShoppingCartPOST(request: CountItemsInShoppingCartRequest): CountItemsInShoppingCartResponse {
        TODO("not implemented")
    }

    override suspend fun apiPaymentGetOrderPaymentStatusPOST(request: GetOrderPaymentStatusRequest): GetOrderPaymentStatusResponse {
        // Built once, before the orientation lock; resends reuse it.
        val url: String = Network.buildAPIUrl("ORDER", "/Payment/GetOrderPaymentStatus")
        // Statuses listed here skip the status handling below
        val ignoredStatuses: List<ResponseStatus> = emptyList()
        // Fixed to "POST", so postFetch wraps the body below.
        val method: String = "POST"

        // Called once per method call, not per resend.
        Network.waitForNetwork()

        // Null when the context is not an Activity; only a non-null id is released later.
        val lockId: UUID? = (Domain.instance?.context as? Activity)?.let {
            Global.setLockScreenOrientation(
                it
            )
        }

        // Not nullable: the compiler accepts the return because every path that reaches it passes
        // the assignment after the fetch.
        var response: GetOrderPaymentStatusResponse
        try {
        // Set at the end of each pass from the S value. A WAITING_FOR_IMAGES break skips that
        // step.
        var loading: Boolean
        do {
            val gson: Gson = Gson()

            val headers: MutableMap<String, String> = DEFAULT_HEADERS.toMutableMap()

            // Minute-precision date: the colon offset form above API 24, the four-digit form at 24
            // and below.
            val isoDate = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }

            val timezoneOffsetString =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    SimpleDateFormat("XXX").format(Calendar.getInstance().time)
                } else {
                    SimpleDateFormat("Z").format(Calendar.getInstance().time)
                }
            // Offset in hours, e.g. "+05:30" or "+0530" becomes 5.5
            val timeZone: Float =
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || (timezoneOffsetString != "Z")) {
                    // This branch runs for API 24 and below and for any XXX result other than "Z".
                    // Only a "Z" on newer APIs skips it and yields 0.
                    val timeString: String = timezoneOffsetString.substring(1)
                    // Fixed indices for the four-digit form; a split at the colon for the XXX
                    // form.
                    val hoursString: String =
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) timeString.substring(
                            0, 2
                        ) else timeString.substringBefore(":")
                    val minutesString: String =
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) timeString.substring(
                            2, 4
                        ) else timeString.substringAfter(":")
                    // The minute fraction is added before the hours, which gives the same sum. For
                    // "-0930", 0.5 plus 9 gives 9.5, which is then negated to -9.5.
                    var timezoneValue: Float = 0f
                    when (minutesString) {
                        "30" -> {
                            timezoneValue += 0.5f
                        }

                        "45" -> {
                            timezoneValue += 0.75f
                        }
                    }
                    // Minute pairs other than 30 and 45 leave only the whole hours.
                    timezoneValue += hoursString.toFloat()
                    if (timezoneOffsetString.substring(0, 1) == "-") timezoneValue *= -1f
                    timezoneValue
                } else 0f

            // The request's own fields first; the shared keys below overwrite same-named entries.
            val params: MutableMap<String, Any?> = Network.toMutableMap(request)
            params["Identifier"] = Network.RESELLER
            params["InstanceId"] = Tracker.getClientAccountId()
            params["Language"] = Localization.language
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = isoDate
            params["TimeZone"] = timeZone
            // Only a PageOutputType already in the map is kept.
            if (!params.containsKey("PageOutputType")) {
                params["PageOutputType"] = PageOutputType.JSON
            }

            // The JSON text, used as the fetch body and recorded by the error form as JsonString.
            val body: String = gson.toJson(params)

            // postFetch and putFetch receive the serialized body. otherFetch receives the map,
            // gson, headers and method instead.
            val fetchOptions = when (method) {
                "POST" -> {
                    postFetch(body)
                }

                "PUT" -> {
                    putFetch(body)
                }

                else -> {
                    otherFetch(params, gson, headers, method)
                }
            }

            // Starts as "{}", so an attempt that yields no text counts as empty.
            var json = "{}"
            // Receives the first value from fetchResponse, which the ErrorForm gets as HttpStatus.
            var accountId: Int? = null
            // The condition count++ < 5 allows five retries after the first fetch.
            var count = 0

            // An empty answer is retried up to five times with a growing delay
            do {
                // Runs when a session token exists. The let returns true, which keeps the elvis
                // block below from also running.
                Domain.session?.Token?.let { token ->
                    headers["authorization"] = "Bearer $token"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                    headers.remove("x-saalgroup-token")
                    // This non-null result of the let is what suppresses the run block.
                    true
                } ?: run {
                    // Reached only without a session token. Both maps lose authorization first.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    // takeIf drops an empty Network.token, so the fallback header is added only
                    // for a non-empty token.
                    Network.token.takeIf { it != "" }?.let {
                        headers["x-saalgroup-token"] = it
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = it
                    }
                }

                // fetchResponse runs on the IO dispatcher, and its pair is copied into accountId
                // and json.
                withContext(Dispatchers.IO) {
                    val (fetchedAccountId, fetchedJson) = fetchResponse(
                        fetchOptions,
                        url,
                        headers
                    )
                    accountId = fetchedAccountId
                    json = fetchedJson
                }
                // Waits 100 ms plus 100 ms per earlier retry, so 100 up to 600 ms, including after
                // the last empty answer.
                if (json == "{}") delay(100L + 100L * count)
            } while (json == "{}" && count++ < 5)

            // The JsonObject serves the status checks; the typed response is the return value.
            val jsonN: JsonObject = Gson().fromJson(json, JsonObject::class.java)
            response = gson.fromJson(json, GetOrderPaymentStatusResponse::class.java)
            if (jsonN.has("S")) {
                val responseStatusInt: Int? = jsonN.get("S")?.asInt
                // The predicate also requires a non-null value, so a null S, like an unknown one,
                // makes first throw NoSuchElementException.
                val responseStatus: ResponseStatus =
                    ResponseStatus.values().first { responseStatusInt != null && it.value == responseStatusInt }

                // ignoredStatuses is empty, so every status is handled.
                if (!ignoredStatuses.contains(responseStatus)) {
                    when (responseStatus) {
                        // Uploads when a context exists. The break below then leaves the do-while
                        // before loading is computed, so no resend follows.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            Domain.instance?.context?.let { context ->
                                Checkout.uploadImages(
                                    context,
                                    if (jsonN.has("OrderImages")) {
                                        gson.fromJson(json, GetOrderImagesResponse::class.java)
                                    } else {
                                        null
                                    }
                                )
                            }
                            break
                        }

                        // The refresh finishes before loading is evaluated, and the token statuses
                        // then resend the request.
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.instance?.context?.let { context ->
                                var isResultLoading = true
                                // The callback clears isResultLoading, and the loop polls it every
                                // 100 ms.
                                Domain.newToken(context) {
                                    isResultLoading = false
                                }
                                while (isResultLoading) {
                                    delay(100L)
                                }
                            }
                        }

                        // These statuses open an ErrorForm and end the loop, because loading stays
                        // false for them.
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            // The endpoint argument is the first path segment after the mode's
                            // base URL. For base + "/Payment/GetOrderPaymentStatus", it would be
                            // "Payment".
                            Domain.instance?.context?.let { context ->
                                ErrorForm(
                                    context = context,
                                    errorCode = responseStatus.value,
                                    errorMessage = if (jsonN.has("Message")) jsonN.get("Message")?.asString else null,
                                    service = AccountActionInfoService(
                                        HttpStatus = accountId,
                                        Url = url,
                                        Method = method,
                                        Headers = headers.toMap(),
                                        Body = mapOf("JsonString" to body)
                                    ),
                                    endpoint = url.replace(
                                        "${SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()]}/",
                                        ""
                                    ).split("/").first()
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }

            // Locked projects and refreshed tokens are requested again
            loading = jsonN.has("S") && setOf(
                ResponseStatus.PROJECT_LOCKED.value,
                ResponseStatus.TOKEN_INVALID.value,
                ResponseStatus.TOKEN_EXPIRED.value
            ).contains(jsonN.get("S")?.asInt)
        } while (loading)

        } finally {
        // The release needs the current context to still be an Activity; otherwise it is skipped.
        if (lockId != null) {
            (Domain.instance?.context as? Activity)?.let {
                Global.releaseLockScreenOrientation(it, lockId)
            }
        }
        }

        // The response of the final pass. Earlier passes that ended in a restart status are
        // discarded.
        return response
    }


    override suspend fun apiShoppingCartGetAddressViewPOST(request: GetAddressViewRequest): GetAddressViewResponse {
        // The operation path appended to the ORDER service URL.
        val requestType = "/Shoppingcart/GetAddressView"
        val serviceURL = Network.buildAPIUrl("ORDER", requestType)
        // Statuses whose handling is skipped for this request
        val ignoredStatuses = emptyList<ResponseStatus>()
        // Waits once, before the lock; resends skip it.
        Network.waitForNetwork()
        // Fixed to "POST", so FetchPost is the task built below.
        val method = "POST"

        // The safe cast yields null for a missing or non-Activity context, and then no lock is
        // taken.
        val activity = Domain.instance?.context as? Activity
        val lockId = if (activity !== null) Global.setLockScreenOrientation(activity) else null

        // The three statuses that set repeat at the end of a pass.
        var errorsWithFullResponse = setOf(ResponseStatus.PROJECT_LOCKED, ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED)
        // Starts true so the body runs once. Each pass clears it first, and only the status check
        // at the end can set it again.
        var repeat = true
        var response: GetAddressViewResponse? = null
        try {
        while (repeat) {
            repeat = false
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()
            // The date pattern is chosen by API level: colon offsets above 24, four digits at 24
            // and below.
            val dateFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX") else
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
            val ISODate = dateFormat.format(Calendar.getInstance().time)
            val hourFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) SimpleDateFormat("XXX") else
                SimpleDateFormat("Z")
            val timeZone = hourFormat.format(Calendar.getInstance().time)
            var TimeZoneValue = 0f
            // Parses for API 24 and below, or for an XXX result other than "Z". A "Z" keeps
            // TimeZoneValue at 0.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || timeZone != "Z") {
                // In the four-digit form the sign sits at index 0, so the hours are indices 1–2
                // and the minutes 3–4; "+0530" gives "05" and "30". Newer APIs split "+05:30" at
                // the colon.
                val hours = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) timeZone.substring(1, 3) else timeZone.substring(1).substringBefore(":")
                val minutes = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) timeZone.substring(3, 5) else timeZone.substring(1).substringAfter(":")
                // "30" adds 0.5 and "45" adds 0.75, so "+0530" becomes 5.5. Other minute pairs add
                // nothing.
                TimeZoneValue = when (minutes) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                var sign = timeZone.substring(0, 1)
                // The sign is applied to the whole value, so "-0330" ends as -3.5.
                if (sign == "-") TimeZoneValue *= -1
            }
            // The request's fields first; the shared keys overwrite any fields of the same name.
            val extraData = Network.toMutableMap(request)
            extraData["Identifier"] = Network.RESELLER
            extraData["InstanceId"] = Tracker.getClientAccountId()
            extraData["Language"] = Localization.language
            extraData["PlatformType"] = PlatformType.MOBILE
            extraData["StringOutputType"] = StringOutputType.CREOLE
            extraData["OutputType"] = StringOutputType.CREOLE
            extraData["ISODate"] = ISODate
            extraData["TimeZone"] = TimeZoneValue
            // Only PageOutputType keeps a caller-supplied value.
            if (!extraData.containsKey("PageOutputType")) extraData["PageOutputType"] = PageOutputType.JSON
            val data = gson.toJson(extraData)
            // FetchPost and FetchPut carry the serialized data. FetchOther receives the map, gson,
            // headers and method instead.
            var task = if (method == "POST")
                FetchPost(data)
            else if (method == "PUT")
                FetchPut(data)
            else FetchOther(extraData, gson, headers, method)

            // Starts as "{}", so an attempt that produces no body counts as empty.
            var responseBody = "{}"
            // Stays null until FetchWithStatus reports a code, and the ErrorForm receives it as
            // is.
            var finalStatusCode: Int? = null
            // Up to six attempts while the response stays empty
            for (x in 0 until 6) {
                // The session is read on every attempt, so a token that arrives between attempts
                // is used.
                val session = Domain.session
                val token = session?.Token
                if (token !== null) {
                    // The token header goes into both maps, and the fallback is removed from the
                    // request headers only.
                    headers["authorization"] = "Bearer " + token
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer " + token
                    headers.remove("x-saalgroup-token")
                } else {
                    // Without a token, authorization is removed from both maps, and the fallback
                    // is added only for a non-empty Network.token.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }
                // FetchWithStatus reports through its callback. finalStatusCode and responseBody
                // are read right after withContext returns.
                withContext(Dispatchers.IO) {
                    FetchWithStatus(task, serviceURL, headers) { statusCode, body ->
                        finalStatusCode = statusCode
                        responseBody = body
                    }
                }
                // A non-empty body ends the attempts at once. Otherwise the wait is 100 up to 600
                // ms for x = 0 to 5, including after the last attempt.
                if (responseBody != "{}") break
                delay(100L + (x * 100))
            }
            // Parsed twice: as a JsonObject for S, Message and OrderImages, and as the typed
            // response to return.
            val json = Gson().fromJson(responseBody, JsonObject::class.java)
            response = gson.fromJson(responseBody, GetAddressViewResponse::class.java)
            if (json.has("S")) {
                var tmp = json.get("S")?.asInt
                // first throws NoSuchElementException when the S value matches no ResponseStatus.
                val errorCode = ResponseStatus.values().first {
                    it.value == tmp
                }
                // ignoredStatuses is empty, so every status is handled here.
                if (errorCode !in ignoredStatuses) {
                    when (errorCode) {
                        // Uploads when a context exists and continues to the repeat check.
                        // WAITING_FOR_IMAGES is not a repeat status, so the loop then ends.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            var orderImagesResponse: GetOrderImagesResponse? = null
                            if (json.has("OrderImages")) {
                                orderImagesResponse = gson.fromJson(responseBody, GetOrderImagesResponse::class.java)
                            }
                            Domain.instance?.context?.let {
                                Checkout.uploadImages(it, orderImagesResponse)
                            }
                        }
                        ResponseStatus.TOKEN_INVALID,
                        ResponseStatus.TOKEN_EXPIRED -> {
                            // The refresh completes before the repeat check, which then resends
                            // the request with the new token.
                            Domain.instance?.context?.let {
                                var flag = true
                                Domain.newToken(it) {
                                    flag = false
                                }
                                // Polls every 100 ms until newToken's callback clears the flag.
                                while (flag) delay(100)
                            }
                        }
                        // The same error statuses as in the other calls, listed in a different
                        // order; order has no effect in a when branch.
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            Domain.instance?.context?.let {
                                // The first path segment after the mode's base URL. For base +
                                // "/Shoppingcart/GetAddressView", that is "Shoppingcart".
                                val endpoint = serviceURL.replace(("${SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()]}/"), "").split("/").first()
                                val errorMessage: String? = if (json.has("Message")) json.get("Message")?.asString else null
                                // Positional arguments: HTTP code, null, url, null, method, a
                                // header snapshot and the JSON body.
                                val service = AccountActionInfoService(finalStatusCode, null, serviceURL, null, method,
                                    headers.toMap(), mapOf("JsonString" to data)
                                )
                                ErrorForm(it, errorCode.value, errorMessage, service, endpoint)
                            }
                        }
                        else -> {}
                    }
                }
                // Locked projects and renewed tokens send the request again
                repeat = repeat || errorCode in errorsWithFullResponse
            }
        }

        } finally {
        // The release is skipped when the current context is no longer an Activity.
        if (lockId !== null) {
            val activity = Domain.instance?.context as? Activity
            if (activity !== null) Global.releaseLockScreenOrientation(activity, lockId)
        }
        }
        // The response parsed on the last pass, which is assigned before the loop can end.
        return response!!
    }



    override suspend fun apiShoppingCartGetCheckoutViewPOST(request: GetCheckoutViewRequest): GetCheckoutViewResponse {

        val url = Network.buildAPIUrl("ORDER", "/Shoppingcart/GetCheckoutView")
        // An empty list of statuses to skip, so every status reaches the when.
        val statusAllowedConstants = emptyList<ResponseStatus>()
        // Fixed to "POST", so the connection setup below writes the JSON body.
        val method = "POST"

        Network.waitForNetwork()

        // Domain.instance?.context is typed as MainActivity? here. The safe cast below still
        // decides whether a lock is taken.
        val scope: MainActivity?  = Domain.instance?.context
        // Null when there is no Activity. Only a non-null lock is released in the finally block.
        val lock: UUID? = (scope as? Activity)?.let { Global.setLockScreenOrientation(it) }

        // Assigned on every pass before the loop can end.
        var result: GetCheckoutViewResponse? = null
        try {

        // The whole request is sent again while the project is locked or the token had to be renewed
        do {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()

            // Minute-precision date with the colon offset above API 24, and with the four-digit
            // offset otherwise.
            val isoDate = if(Build.VERSION.SDK_INT>24) SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time) else SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            // The offset string that the branches below turn into hours.
            val offset = if(Build.VERSION.SDK_INT>24) SimpleDateFormat("XXX").format(Calendar.getInstance().time) else SimpleDateFormat("Z").format(Calendar.getInstance().time)
            var timezoneOffsetFloat: Float = 0f

            // API 24 and below: the Z pattern always prints a sign plus four digits.
            if(Build.VERSION.SDK_INT<=24) {
                val dateParts = offset.substring(1)
                // Fixed positions: "+0100" gives the hours "01" and the minutes "00", which is
                // 1.0.
                val dateHoursOffsetString = dateParts.substring(0, 2)
                val dateMinutesOffsetString = dateParts.substring(2, 4)

                // "30" adds 0.5 and "45" adds 0.75. Any other minute pair leaves only the whole
                // hours.
                val dateOffsetFloat = when (dateMinutesOffsetString) {
                    "30" -> {
                        dateHoursOffsetString.toFloat() + 0.5f
                    }
                    "45" -> {
                        dateHoursOffsetString.toFloat() + 0.75f
                    }
                    else -> {
                        dateHoursOffsetString.toFloat()
                    }
                }
                // The sign is applied to the whole value, so "-0330" becomes -3.5.
                timezoneOffsetFloat = if (offset.substring(0, 1) == "-") {
                    -dateOffsetFloat
                } else {
                    dateOffsetFloat
                }
            } else {
                // On newer APIs a bare "Z" is zero. Otherwise the colon form is split and signed
                // the same way, so "-04:00" gives -4.
                timezoneOffsetFloat =
                    if(offset == "Z"){
                        0f
                    } else {
                        val dateParts = offset.substring(1)
                        val dateHoursOffsetString = dateParts.substringBefore(":")
                        val dateMinutesOffsetString = dateParts.substringAfter(":")
                        val dateOffsetFloat = when (dateMinutesOffsetString) {
                            "30" -> {
                                dateHoursOffsetString.toFloat() + 0.5f
                            }
                            "45" -> {
                                dateHoursOffsetString.toFloat() + 0.75f
                            }
                            else -> {
                                dateHoursOffsetString.toFloat()
                            }
                        }
                        if (offset.substring(0, 1) == "-") {
                            -dateOffsetFloat
                        } else {
                            dateOffsetFloat
                        }
                    }
            }

            // Request fields first; the shared keys below overwrite any same-named ones.
            val jsonMap: MutableMap<String, Any?> = Network.toMutableMap(request)
            jsonMap["Identifier"] = Network.RESELLER
            jsonMap["InstanceId"] = Tracker.getClientAccountId()
            jsonMap["Language"] = Localization.language
            jsonMap["PlatformType"] = PlatformType.MOBILE
            jsonMap["StringOutputType"] = StringOutputType.CREOLE
            jsonMap["OutputType"] = StringOutputType.CREOLE
            jsonMap["ISODate"] = isoDate
            jsonMap["TimeZone"] = timezoneOffsetFloat
            // A PageOutputType supplied by the caller is kept.
            if(!jsonMap.containsKey("PageOutputType"))
                jsonMap["PageOutputType"] = PageOutputType.JSON
            // Written as the request body and recorded as JsonString in the error form.
            val jsonString = gson.toJson(jsonMap)

            // Prepares the connection for the request method; request bodies are written after the headers
            val fetchFunction: (HttpURLConnection) -> Unit = if (method == "POST"){
                { connection ->
                    connection.requestMethod = "POST"
                    // doOutput must be set before the output stream is opened.
                    connection.doOutput = true
                    // use closes the stream after writing, and toByteArray encodes the text as
                    // UTF-8.
                    connection.outputStream.use { it.write(jsonString.toByteArray()) }
                }
            } else if(method == "PUT") {
                { connection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(jsonString.toByteArray()) }
                }
            }
            else {
                { connection ->
                    connection.requestMethod = method
                }
            }
            // Starts as "{}", so a failed or empty attempt counts as empty.
            var jsonResponse = "{}"
            // Stays null when the attempt fails before a status line is read.
            var statusCode: Int? = null
            // The condition retry++ < 5 allows five retries after the first attempt.
            var retry = 0

            do {
                // The let returns true when a token exists, so the run block below only runs
                // without a session token.
                Domain.session?.Token?.let {
                    headers["authorization"] = "Bearer $it"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $it"
                    headers.remove("x-saalgroup-token")
                    true
                } ?: run {
                    // Without a session token, authorization is removed from both maps.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    // The fallback header is only added when Network.token is not empty.
                    if(Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }
                // The blocking connection work runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        // A new connection is opened for every attempt, so headers changed between
                        // attempts apply.
                        val connection = URL(url).openConnection() as HttpURLConnection
                        // Headers are set before fetchFunction writes the body, because request
                        // properties cannot be changed once output has started.
                        headers.forEach { (key, value) -> connection.setRequestProperty(key, value.toString()) }
                        fetchFunction(connection)
                        // Reading responseCode completes the request.
                        statusCode = connection.responseCode
                        // Only inputStream is read. For an HTTP error code it throws, the catch
                        // swallows the exception, and the attempt counts as empty, so error bodies
                        // are not parsed here.
                        jsonResponse = connection.inputStream.bufferedReader().use { it.readText() }
                    } catch (e: IOException) {
                        // the response stays "{}", so the request is retried
                    }
                }
                if(jsonResponse == "{}"){
                    // Waits 100 up to 600 ms, growing by 100 ms per retry.
                    delay(retry * 100L + 100L)
                }
            } while (jsonResponse=="{}" && retry++ < 5)

            // Parsed as a JsonObject for the checks and as the typed checkout view for the return.
            val jsonObject: JsonObject = Gson().fromJson(jsonResponse, JsonObject::class.java)
            result = gson.fromJson(jsonResponse, GetCheckoutViewResponse::class.java)

            if(jsonObject.has("S")) {
                val statusValue = jsonObject.get("S")?.asInt
                // first throws NoSuchElementException for an S value that matches no status.
                val status: ResponseStatus = ResponseStatus.values().first { it.value == statusValue }
                // Nothing is skipped, because the list is empty.
                if (!statusAllowedConstants.contains(status)) {
                    when (status) {
                        // The refresh runs before the do-while condition, which then resends the
                        // request with the new token.
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.instance?.context?.let { context ->
                                var waiting = true
                                // The callback clears waiting, and the loop polls every 100 ms.
                                Domain.newToken(context) { waiting = false }
                                while (waiting) {
                                    delay(100)
                                }
                            }
                        }
                        // Upload only. The loop ends afterwards because this status is not in the
                        // restart set.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            val context: Context? =
                                Domain.instance?.context
                            if (context != null) {
                                // The images are parsed only when the body carries OrderImages;
                                // otherwise null is uploaded.
                                val orderImagesResponse: GetOrderImagesResponse? =
                                    if (jsonObject.has("OrderImages")) gson.fromJson(
                                        jsonResponse,
                                        GetOrderImagesResponse::class.java
                                    ) else null
                                Checkout.uploadImages(context, orderImagesResponse)
                            }
                        }
                        // These statuses open an ErrorForm and are not resent.
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            Domain.instance?.context?.let {
                                // For base + "/Shoppingcart/GetCheckoutView" this is
                                // "Shoppingcart".
                                val serviceName = url.replace(
                                    SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/", ""
                                ).split("/").first()
                                // Reported with named arguments: the S value, the message or null,
                                // the request record and the path segment.
                                ErrorForm(
                                    context = it,
                                    errorCode = status.value,
                                    errorMessage = if (jsonObject.has("Message")) jsonObject.get("Message")?.asString else null,
                                    service = AccountActionInfoService(
                                        statusCode,
                                        Url = url,
                                        Method = method,
                                        Headers = headers.toMap(),
                                        Body = mapOf(Pair("JsonString", jsonString))
                                    ),
                                    endpoint = serviceName
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        } while (jsonObject.has("S") && setOf(
                ResponseStatus.PROJECT_LOCKED.value,
                ResponseStatus.TOKEN_INVALID.value,
                ResponseStatus.TOKEN_EXPIRED.value
            ).contains(jsonObject.get("S")?.asInt))

        } finally {
        // lock is the id returned by setLockScreenOrientation. It is released only if the current
        // context is still an Activity.
        lock?.let { (Domain.instance?.context as? Activity)?.let { activity -> Global.releaseLockScreenOrientation(activity, it) } }
        }

        // The last pass's response, assigned before the loop can end.
        return result!!
    }




    /**
      Waits for response
    */
    override suspend fun apiShoppingCartGetShoppingCartViewPOST(request: GetShoppingCartViewRequest): GetShoppingCartViewResponse {

        // Initialize url, method and errorList
        val network = Network
        // The object alias network is used for the URL, the network wait, the body map, the
        // reseller and the token.
        val url = network.buildAPIUrl( "ORDER", "/Shoppingcart/GetShoppingcartView" )
        val method = "POST"
        // An empty list of statuses to skip, so every status reaches the when below.
        val errorList : List<ResponseStatus> = listOf()

        // Wait for the network and ask for screen rotation lock
        network.waitForNetwork()
        // Null when the context is not an Activity, and then nothing is released at the end.
        val lockOrientaionUUID = (Domain.instance?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        // Assigned on every pass before the labelled loop can end.
        var response : GetShoppingCartViewResponse? = null
        try {

        // The whole request is repeated while the server reports a locked project or an invalid token
        send@ while (true) {
            // A new Gson per pass, used for the body and for the typed result.
            val gson = Gson()

            // Create headers list from default headers
            var headers = DEFAULT_HEADERS.toMutableMap()

            // Complete body with Iso8601 date and time zone offset
            val offsetDateTime : String
            // Colon offset above API 24, four-digit offset otherwise.
            if (Build.VERSION.SDK_INT > 24)
                offsetDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            else
                offsetDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            // Starts with the four-digit form. Newer APIs replace it with the XXX form below, and
            // the sign check after both branches reads whichever string is left.
            var timeZone = SimpleDateFormat("Z").format(Calendar.getInstance().time) //+0200
            var timezoneFloat = 0f
            // Only newer APIs can see a bare "Z", so only this branch tests for it.
            if (Build.VERSION.SDK_INT > 24) {
                timeZone = SimpleDateFormat("XXX").format(Calendar.getInstance().time) //+02:00

                // A "Z" leaves timezoneFloat at 0, and the sign check below finds no "-".
                if (timeZone != "Z") {
                    // For "+05:45" this reads 5 from before the colon, and the minutes "45" then
                    // add 0.75, giving 5.75.
                    timezoneFloat = timeZone.substring(1).substringBefore(":").toFloat()
                    val minutes = timeZone.substring(1).substringAfter(":")

                    if (minutes == "30")
                        timezoneFloat += 0.5f

                    else if (minutes == "45")
                        timezoneFloat += 0.75f
                }
            }
            else {
                // A fixed-width parse of the sign plus four digits. The sign is handled once,
                // after both branches.
                timezoneFloat = timeZone.substring(1).substring(0, 2).toFloat()
                val minutes = timeZone.substring(1).substring(2, 4)

                if (minutes == "30")
                    timezoneFloat += 0.5f

                else if (minutes == "45")
                    timezoneFloat += 0.75f
            }

            // Shared sign step: "-0330" or "-03:30" turns 3.5 into -3.5.
            if (timeZone.substring(0, 1) == "-")
                timezoneFloat *= -1f


            // Request fields first; the shared keys overwrite any fields with the same name.
            val body = network.toMutableMap(request)
            body["Identifier"] = network.RESELLER
            body["InstanceId"] = Tracker.getClientAccountId()
            body["Language"] = Localization.language
            body["PlatformType"] = PlatformType.MOBILE
            body["StringOutputType"] = StringOutputType.CREOLE
            body["OutputType"] = StringOutputType.CREOLE
            body["ISODate"] = offsetDateTime
            body["TimeZone"] = timezoneFloat
            // Only a caller-supplied PageOutputType survives.
            if (!body.containsKey("PageOutputType")) {
                body["PageOutputType"] = PageOutputType.JSON
            }
            // Written as the body and recorded as JsonString for the error form.
            val json = gson.toJson(body)

            // Choose how the body is sent for the request method
            val sendBody : (HttpURLConnection) -> Unit
            // POST sets the method, turns on output and writes the JSON.
            if (method == "POST")
                sendBody = { connection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
            else if (method == "PUT")
                // PUT writes the same JSON. Any other method sends no body and instead sets each
                // parameter as a JSON-encoded request property.
                sendBody = { connection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
            else
                sendBody = { connection ->
                    connection.requestMethod = method
                    body.forEach { (key, value) -> connection.setRequestProperty(key, gson.toJson(value)) }
                }

            // Send data and wait for response
            var jsonResponse = "{}"
            // Stays null when an attempt fails before a status line is read.
            var statusCode : Int? = null
            // The condition retry++ < 5 allows five retries after the first attempt.
            var retry = 0
            do {
                // also returns the token itself, so the elvis lambda runs only when there is no
                // session token. That lambda is invoked at once by the trailing ().
                Domain.session?.Token?.also {
                    headers["authorization"] = "Bearer $it"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $it"

                    headers.remove("x-saalgroup-token")
                } ?: {
                    // Without a token, authorization is removed from both maps, and the fallback
                    // is added only for a non-empty token.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")

                    if (network.token != "") {
                        headers["x-saalgroup-token"] = network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = network.token
                    }
                }()

                // Connection work runs on the IO dispatcher, with a new connection per attempt.
                withContext(Dispatchers.IO) {
                    try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                        // Headers are set before sendBody writes any output.
                        sendBody(connection)
                        // Reading responseCode completes the request.
                        statusCode = connection.responseCode
                        // inputStream throws for HTTP error codes. The catch below absorbs that
                        // and any other exception, so the attempt counts as empty.
                        jsonResponse = connection.inputStream.bufferedReader().use { it.readText() }
                        // Reached only after a successful read.
                        connection.disconnect()
                    }
                    catch (e: Exception) {
                        // The response stays empty, so the request is sent again
                    }
                }
                if (jsonResponse == "{}")
                    // Waits 100 up to 600 ms, growing by 100 ms per retry.
                    delay(retry * 100L + 100L)
            } while (jsonResponse == "{}" && retry++ < 5)

            // Parsed as a JsonObject for the checks and as the typed cart view to return.
            val jsonObject : JsonObject = Gson().fromJson(jsonResponse, JsonObject::class.java)
            response = gson.fromJson(jsonResponse, GetShoppingCartViewResponse::class.java)

            if (jsonObject.has("S")) {
                val statusValue = jsonObject.get("S")?.asInt
                // first throws NoSuchElementException when the S value matches no ResponseStatus.
                val status = ResponseStatus.values().first { it.value == statusValue }
                if (!errorList.contains(status)) {
                    when (status) {
                        // Uploads when a context exists, and ends the labelled loop either way, so
                        // no resend follows.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            Domain.instance?.context?.let { context ->
                                val orderImages = if (jsonObject.has("OrderImages")) gson.fromJson(jsonResponse, GetOrderImagesResponse::class.java) else null
                                Checkout.uploadImages(context, orderImages)
                            }
                            break@send
                        }
                        // The refresh finishes before the restart check below resends the request.
                        ResponseStatus.TOKEN_INVALID,
                        ResponseStatus.TOKEN_EXPIRED -> {
                            Domain.instance?.context?.let { context ->
                                // Wait until the new token has arrived
                                var waitingForToken = true
                                Domain.newToken(context) { waitingForToken = false }
                                while (waitingForToken)
                                    delay(100L)
                            }
                        }
                        // These statuses open an ErrorForm and end the loop, since none of them is
                        // a restart status.
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            Domain.instance?.context?.let { context ->
                                val serviceBaseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                val mode = Network.mode
                                // First path segment after the service base url
                                val service = url.replace("${serviceBaseUrls[mode.toString()]}/", "").split("/").first()
                                val message = if (jsonObject.has("Message")) jsonObject.get("Message")?.asString else null
                                // Positional arguments: HTTP code, null, url, null, method, a
                                // header snapshot and the JSON body.
                                val accountActionInfo = AccountActionInfoService(statusCode, null, url, null, method, headers.toMap(), mapOf("JsonString" to json))
                                ErrorForm(context, status.value, message, accountActionInfo, service)
                            }
                        }
                        else -> {}
                    }
                }
            }

            // continue@send starts a new pass with fresh headers, date and body; every other
            // outcome reaches the break.
            if (jsonObject.has("S") && setOf(ResponseStatus.PROJECT_LOCKED.value, ResponseStatus.TOKEN_INVALID.value, ResponseStatus.TOKEN_EXPIRED.value).contains(jsonObject.get("S")?.asInt))
                continue@send
            break
        }

        } finally {
        // Release the screen rotation lock
        if (lockOrientaionUUID != null) {
            (Domain.instance?.context as? Activity)?.let { Global.releaseLockScreenOrientation(it, lockOrientaionUUID) }
        }
        }
        // The response of the last pass.
        return response!!
    }




    override suspend fun apiShoppingCartGetOrderImagesPOST(request: GetOrderImagesRequest): GetOrderImagesResponse {

        // Built once; resends reuse the same URL.
        val url: String = Network.buildAPIUrl("ORDER", "/Shoppingcart/GetOrderImages")
        // An empty list of statuses to skip, so every status is handled below.
        val success: List<ResponseStatus> = emptyList()
        val method = "POST"

        // # STATE CHANGINGS
        Network.waitForNetwork()
        // The safe cast yields null for a missing or non-Activity context, and then no lock is
        // taken.
        val activity = Domain.instance?.context as? Activity
        // Only a non-null id is released in the finally block.
        val orientationLockId: UUID? = activity?.let { Global.setLockScreenOrientation(it) }

        // Assigned on every pass before the labelled loop can end.
        var objectClass: GetOrderImagesResponse? = null
        try {

        // repeated while the server reports a locked project or an invalid token
        fetch@ while (true) {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()

            // Minute-precision date, with the offset form chosen by API level.
            val ISO_DATE: String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }
            // The raw offset that the branches below turn into hours.
            val strTimeZone: String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            var timeZone: Float

            // the "Z" pattern gives "+hhmm", the "XXX" pattern gives "Z" or "+hh:mm"
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                // strHourAndMin is reused: first the four digits, then just the minute pair, so
                // "+0930" becomes "0930" and then "30".
                var strHourAndMin = strTimeZone.substring(1)
                val hour = strHourAndMin.substring(0, 2)
                strHourAndMin = strHourAndMin.substring(2, 4)
                // For that example, 9 + 0.5 = 9.5; any minute pair other than 30 or 45 adds
                // nothing.
                timeZone = when (strHourAndMin) {
                    "30" -> hour.toFloat() + 0.5f
                    "45" -> hour.toFloat() + 0.75f
                    else -> hour.toFloat()
                }
                // The sign is applied last, so "-0930" ends as -9.5.
                if (strTimeZone.substring(0, 1) == "-") timeZone = -timeZone
            } else if (strTimeZone == "Z") {
                timeZone = 0.0f
            } else {
                // Hours are taken from before the colon, so "+05:45" gives 5, and the "45" after
                // it adds 0.75.
                val hour = strTimeZone.substring(1).substringBefore(":")
                timeZone = when (strTimeZone.substring(1).substringAfter(":")) {
                    "30" -> hour.toFloat() + 0.5f
                    "45" -> hour.toFloat() + 0.75f
                    else -> hour.toFloat()
                }
                if (strTimeZone.substring(0, 1) == "-") timeZone = -timeZone
            }

            // collect parameters
            val requestData = Network.toMutableMap(request)

            // The shared keys overwrite same-named request fields on every pass.
            requestData["Identifier"] = Network.RESELLER
            requestData["InstanceId"] = Tracker.getClientAccountId()
            requestData["Language"] = Localization.language
            requestData["PlatformType"] = PlatformType.MOBILE
            requestData["StringOutputType"] = StringOutputType.CREOLE
            requestData["OutputType"] = StringOutputType.CREOLE

            requestData["ISODate"] = ISO_DATE
            requestData["TimeZone"] = timeZone

            // Only PageOutputType keeps a caller-supplied value.
            if (!requestData.containsKey("PageOutputType")) {
                requestData["PageOutputType"] = PageOutputType.JSON
            }

            // Written as the body and recorded as JsonString by the error form.
            val json = gson.toJson(requestData)
            // Configures an opened connection: POST and PUT write json, and any other method only
            // sets the method name.
            var task: (HttpURLConnection) -> Unit
            if (method == "POST") {
                task = { connection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
            } else if (method == "PUT") {
                task = { connection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
            } else {
                // No body is written for other methods.
                task = { connection -> connection.requestMethod = method }
            }

            // network request, retried while the answer stays empty
            var data = "{}"
            // Stays null when an attempt fails before the status line is read.
            var statusCode: Int? = null
            // The retry counter: 0 on the first call, raised by the loop condition, and used for
            // the 100 ms delay steps.
            var timeSinceStartMillis = 0
            do {
                // The session is read on every attempt, so a token that arrives between attempts
                // replaces the fallback.
                val session: SessionToken? = Domain.session
                val token = session?.Token
                if (token != null) {
                    // The bearer token goes into both maps, and only the request headers drop the
                    // fallback token.
                    headers["authorization"] = "Bearer " + token
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer " + token
                    headers.remove("x-saalgroup-token")
                } else {
                    // Without a token, authorization is removed from both maps, and the fallback
                    // is added only for a non-empty Network.token.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }

                // The blocking connection work runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        // A new connection for every attempt.
                        val connection = URL(url).openConnection() as HttpURLConnection
                        for ((key, value) in headers) {
                            connection.setRequestProperty(key, value.toString())
                        }
                        // task writes the body after the headers are set, since request properties
                        // cannot change once output has started.
                        task(connection)
                        statusCode = connection.responseCode
                        // responseCode returns the value cached from the line above. Codes below
                        // 400 read inputStream and others read errorStream, so an error body with
                        // an S field is still parsed.
                        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                        // A null errorStream yields "{}", which counts as an empty answer.
                        data = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
                    } catch (e: IOException) {
                        // data stays "{}" so the request is repeated
                    }
                }

                if (data == "{}") {
                    // Waits 100 up to 600 ms, growing by 100 ms per retry.
                    delay(timeSinceStartMillis * 100L + 100L)
                }
            } while (data == "{}" && timeSinceStartMillis++ < 5)

            // B.) Determine status state
            val jsonObject = Gson().fromJson(data, JsonObject::class.java)
            // The typed result comes from the same text as the JsonObject used for the checks.
            objectClass = gson.fromJson(data, GetOrderImagesResponse::class.java)

            if (jsonObject.has("S")) {
                val status: Int? = jsonObject.get("S")?.asInt
                // first throws NoSuchElementException when no ResponseStatus matches.
                val statusValue = ResponseStatus.values().first { it.value == status }
                if (statusValue !in success) {
                    when (statusValue) {
                        // # REFETCH SCENARIO'S
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            // Without a context the loop ends and nothing is uploaded.
                            val context = Domain.instance?.context ?: break@fetch

                            Checkout.uploadImages(
                                context,
                                if (jsonObject.has("OrderImages")) gson.fromJson(
                                    data,
                                    GetOrderImagesResponse::class.java
                                ) else null
                            )
                            // With a context the images are uploaded and the loop ends; the result
                            // is the response already parsed.
                            break@fetch
                        }
                        // # LOGIN SCENARIO'S
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            // The refresh completes before the restart check resends the request.
                            val context = Domain.instance?.context
                            if (context != null) {
                                var flag = true
                                Domain.newToken(context) {
                                    flag = false
                                }
                                // Polls every 100 ms until newToken's callback clears flag.
                                while (flag) {
                                    delay(100L)
                                }
                            }
                        }
                        // # ERROR SCENARIO'S
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            val context = Domain.instance?.context
                            if (context != null) {
                                // newUrl is the first path segment after the mode's base URL,
                                // which is "Shoppingcart" for base +
                                // "/Shoppingcart/GetOrderImages".
                                val newUrl =
                                    url.replace(
                                        SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/",
                                        ""
                                    ).split("/").first()
                                val statusMessage =
                                    if (jsonObject.has("Message")) jsonObject.get("Message")?.asString else null

                                // build service info for the error form
                                val exception = AccountActionInfoService(
                                    HttpStatus = statusCode,
                                    Url = url,
                                    Method = method,
                                    Headers = headers.toMap(),
                                    Body = mapOf("JsonString" to json),
                                )
                                val STATUS = statusValue.value
                                // The form receives the S value, the message or null, the request
                                // record and the path segment.
                                ErrorForm(context, STATUS, statusMessage, exception, newUrl)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            if (jsonObject.has("S")) {
                val retryStatuses = setOf(
                    ResponseStatus.PROJECT_LOCKED.value,
                    ResponseStatus.TOKEN_INVALID.value,
                    ResponseStatus.TOKEN_EXPIRED.value
                )
                // A restart status starts a new pass with freshly built headers, date and body.
                if (retryStatuses.contains(jsonObject.get("S")?.asInt)) continue@fetch
            }
            // Every other outcome, including a body without S, ends the loop.
            break@fetch
        }

        } finally {
        // The release is skipped when the current context is no longer an Activity.
        if (orientationLockId != null) {
            val activity = Domain.instance?.context as? Activity
            activity?.let { Global.releaseLockScreenOrientation(it, orientationLockId) }
        }
        }

        // Returns the response parsed on the last pass.
        return objectClass!!
    }

    override suspend fun apiShoppingCartGetShoppingCartInfoPOST(request: GetShoppingCartInfoRequest): GetShoppingCartInfoResponse {
        TODO("Not yet implemented")
    }

    override suspend fun apiShoppingCartGetThankYouViewPOST(request: GetThankYouPageViewRequest): GetThankYouPageViewResponse {
        TODO("not implemented")
    }

    override suspend fun apiShoppingCartUpdateItemPOST(request: UpdateShoppingCartItemRequest): UpdateShoppingCartItemResponse {
        val endpointId = "ORDER"
        val endpoint = "/Shoppingcart/UpdateItem"
        val httpMethod = "POST"
        // Built from the service key and the operation path, once per call.
        val url: String = Network.buildAPIUrl(endpointId, endpoint)
        // An empty list of statuses that skip the when, so every status is handled there. The
        // restart decision is made separately at the end.
        val retryIn = listOf<ResponseStatus>()

        Network.waitForNetwork()
        // Null when the context is not an Activity, and then nothing is released.
        val lockOrientation = (Domain.instance?.context as? Activity)?.let {
            Global.setLockScreenOrientation(it)
        }

        // lateinit instead of a nullable type: it is assigned on every pass before the loop can
        // end, so the return always finds a value.
        lateinit var resultObject: UpdateShoppingCartItemResponse
        try {
        // Left only through break or an exception. A continue at the end resends with a freshly
        // built request.
        while (true) {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()
            // Minute-precision date, using the colon offset form above API 24.
            val isoDate = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            }
            // The raw offset string, whose shape depends on the same API check.
            val timeZoneRaw = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }
            var timeZone: Float
            if (Build.VERSION.SDK_INT <= 24) {
                // Offset without colon, e.g. "+0130"
                val offset = timeZoneRaw.substring(1)
                val hours = offset.substring(0, 2)
                val minutes = offset.substring(2, 4)
                // For "+0145" the hours "01" and the minutes "45" give 1.75. A minute pair of "00"
                // leaves the whole hours.
                timeZone = when (minutes) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                // The sign is applied to the whole value, so "-0145" becomes -1.75.
                if (timeZoneRaw.substring(0, 1) == "-") {
                    timeZone = -timeZone
                }
            } else if (timeZoneRaw == "Z") {
                // XXX prints a zero offset as the bare letter "Z".
                timeZone = 0f
            } else {
                // Offset with colon, e.g. "+01:30"
                val offset = timeZoneRaw.substring(1)
                val hours = offset.substringBefore(":")
                val minutes = offset.substringAfter(":")
                // For "-03:30", "03" and "30" give 3.5 before the sign check.
                timeZone = when (minutes) {
                    "30" -> hours.toFloat() + 0.5f
                    "45" -> hours.toFloat() + 0.75f
                    else -> hours.toFloat()
                }
                if (timeZoneRaw.substring(0, 1) == "-") {
                    timeZone = -timeZone
                }
            }

            // The shared keys below overwrite any same-named fields from the request.
            val params = Network.toMutableMap(request)
            params["Identifier"] = Network.RESELLER
            params["InstanceId"] = Tracker.getClientAccountId()
            params["Language"] = Localization.language
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = isoDate
            params["TimeZone"] = timeZone
            // Only PageOutputType keeps a caller-supplied value.
            if (!params.containsKey("PageOutputType")) {
                params["PageOutputType"] = PageOutputType.JSON
            }
            // Written as the body and recorded as JsonString by the error form.
            val json = gson.toJson(params)

            // This local lambda shadows the private sendRequest function inside this method. It
            // only sets the method and writes the body on a connection it is given.
            val sendRequest: (HttpURLConnection) -> Unit = when (httpMethod) {
                "POST" -> { connection: HttpURLConnection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
                "PUT" -> { connection: HttpURLConnection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(json.toByteArray()) }
                }
                else -> { connection: HttpURLConnection ->
                    connection.requestMethod = httpMethod
                }
            }

            // Starts as "{}", so a failed or empty attempt is retried.
            var responseString = "{}"
            var statusCode: Int? = null
            // The condition retries++ < 5 allows five retries after the first attempt.
            var retries = 0
            do {
                // The token is read on every attempt, so a token that arrives between attempts is
                // used.
                val token = Domain.session?.Token
                if (token != null) {
                    // The bearer token goes into both maps, and only the request headers drop the
                    // fallback.
                    headers["authorization"] = "Bearer $token"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                    headers.remove("x-saalgroup-token")
                } else {
                    // Without a token, authorization is removed from both maps, and
                    // x-saalgroup-token is added only when Network.token is not empty.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (Network.token != "") {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }
                // The blocking connection work runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        // A new connection for every attempt.
                        val connection = URL(url).openConnection() as HttpURLConnection
                        headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                        // The body is written after all headers are set.
                        sendRequest(connection)
                        val code = connection.responseCode
                        statusCode = code
                        // Codes of 400 and above read errorStream, so server error bodies reach
                        // the status handling.
                        val stream = if (code < 400) connection.inputStream else connection.errorStream
                        // A missing stream yields "{}", which counts as an empty answer.
                        responseString = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
                        // Disconnects only after a successful read; a thrown exception skips it.
                        connection.disconnect()
                    } catch (e: IOException) {
                        // A failed request keeps the empty response, which is retried below
                    }
                }
                if (responseString == "{}") {
                    // Waits 100 up to 600 ms, growing by 100 ms per retry.
                    delay(retries * 100L + 100L)
                }
            } while (responseString == "{}" && retries++ < 5)

            // Parsed as a JsonObject for the checks and as the typed update response.
            val result = Gson().fromJson(
                responseString,
                JsonObject::class.java
            )
            resultObject = gson.fromJson(
                responseString,
                UpdateShoppingCartItemResponse::class.java
            )
            if (result.has("S")) {
                val statusValue = result.get("S")?.asInt
                // first throws NoSuchElementException for an unknown S value.
                val responseStatus =
                    ResponseStatus.values().first { value -> value.value == statusValue }
                if (!retryIn.contains(responseStatus)) {
                    when (responseStatus) {
                        // Uploads when a context exists, then falls through to the restart check,
                        // which ends the loop for this status.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            val ctx = Domain.instance?.context
                            if (ctx != null) {
                                Checkout.uploadImages(
                                    ctx,
                                    if (result.has("OrderImages")) {
                                        gson.fromJson(
                                            responseString,
                                            GetOrderImagesResponse::class.java
                                        )
                                    } else {
                                        null
                                    }
                                )
                            }
                        }
                        // The refresh finishes before the restart check resends the request with
                        // the new token.
                        ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
                            val ctx = Domain.instance?.context
                            if (ctx != null) {
                                var waitingForToken = true
                                Domain.newToken(ctx) {
                                    waitingForToken = false
                                }
                                // Polls every 100 ms until the callback passed to newToken clears
                                // the flag.
                                while (waitingForToken) {
                                    delay(100)
                                }
                            }
                        }
                        // These statuses open an ErrorForm and end the loop.
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            val ctx = Domain.instance?.context
                            if (ctx != null) {
                                // For base + "/Shoppingcart/UpdateItem" this is "Shoppingcart".
                                val endpointName = url.replace(SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/", "").split("/").first()
                                val responseMessage: String? = if (result.has("Message")) result.get("Message")?.asString else null
                                // Named arguments for the fields this call fills; the others keep
                                // their defaults.
                                val service = AccountActionInfoService(statusCode, Url = url, Method = httpMethod, Headers = headers.toMap(), Body = mapOf("JsonString" to json))

                                ErrorForm(ctx, responseStatus.value, responseMessage, service, endpointName)
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Locked projects and renewed tokens are sent again with freshly built parameters
            if (result.has("S") && result.get("S")?.asInt in setOf(
                    ResponseStatus.PROJECT_LOCKED.value,
                    ResponseStatus.TOKEN_INVALID.value,
                    ResponseStatus.TOKEN_EXPIRED.value
                )
            ) {
                // A restart status rebuilds headers, date and body on the next pass.
                continue
            }
            // Every other outcome, including a body without S, ends the loop.
            break
        }
        } finally {
        // The release is skipped when the current context is no longer an Activity.
        if (lockOrientation != null) {
            (Domain.instance?.context as? Activity)?.let {
                Global.releaseLockScreenOrientation(it, lockOrientation)
            }
        }
        }
        // The last pass's response. A thrown exception never reaches this line.
        return resultObject
    }

    override suspend fun apiShoppingCartValidateAddressPOST(request: ValidateAddressRequest): ValidateAddressResponse {
        val url = Network.buildAPIUrl("ORDER", "/Shoppingcart/ValidateAddress")
        // An empty list, so every status is handled.
        val ignoredStatuses = emptyList<ResponseStatus>()
        // Fixed to "POST", so requestBuilder writes the JSON body.
        val method = "POST"
        Network.waitForNetwork()

        // The safe cast yields null for a missing or non-Activity context, and then no lock is
        // taken.
        val baseActivity = Domain.instance?.context as? Activity
        // Called with a named argument; a null id means there is nothing to release later.
        val lockOrientation = if (baseActivity != null) {
            Global.setLockScreenOrientation(activity = baseActivity)
        } else null

        // Assigned on every pass before the loop can end.
        var result: ValidateAddressResponse? = null
        try {

        // The whole request is sent again while the project is locked or the token had to be renewed
        do {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()

            var sISOdate = ""
            // Minute-precision date, with the offset shape chosen by API level.
            sISOdate = if (Build.VERSION.SDK_INT > 24)
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            else
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)

            // d ends as the offset in hours, sgmt is the raw formatted offset, and tz holds its
            // hour digits.
            var d = 0f
            var sgmt = ""
            var tz = ""

            // The same API split decides whether sgmt has a colon.
            sgmt = if (Build.VERSION.SDK_INT > 24)
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            else
                SimpleDateFormat("Z").format(Calendar.getInstance().time)

            // At API 24 and below the Z pattern never yields a bare "Z", so this check only skips
            // parsing for a zero offset on newer APIs.
            if (sgmt != "Z") {
                val offset = sgmt.substring(1)
                val minutes: String
                // "Z" gives "+hhmm", "XXX" gives "+hh:mm"
                if (Build.VERSION.SDK_INT <= 24) {
                    // The four-digit form without its sign: the first two digits are hours and the
                    // last two minutes.
                    tz = offset.substring(0, 2)
                    minutes = offset.substring(2, 4)
                } else {
                    tz = offset.substringBefore(":")
                    minutes = offset.substringAfter(":")
                }
                // For "+05:45", d starts at 5 and the "45" branch adds 0.75, giving 5.75.
                d = tz.toFloat()
                when (minutes) {
                    "30" -> d += 0.5f
                    "45" -> d += 0.75f
                }
                // Applied last, so "-05:45" ends as -5.75.
                if (sgmt.substring(0, 1) == "-")
                    d = -d
            }

            // The shared keys below overwrite any same-named request fields.
            val params = Network.toMutableMap(request)
            params["Identifier"] = Network.RESELLER

            // Read once per pass and stored under InstanceId.
            val instanceId = Tracker.getClientAccountId()
            params["InstanceId"] = instanceId
            params["Language"] = Localization.language
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = sISOdate
            params["TimeZone"] = d

            // Only a caller-supplied PageOutputType is kept.
            if (!params.containsKey("PageOutputType"))
                params["PageOutputType"] = PageOutputType.JSON

            // Written as the body and recorded as JsonString in the error form.
            val raw = gson.toJson(params)

            // POST and PUT write raw after setting the method. Any other method only sets its
            // name.
            val requestBuilder: (HttpURLConnection) -> Unit = when (method) {
                "POST" -> { connection ->
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(raw.toByteArray()) }
                }
                "PUT" -> { connection ->
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.outputStream.use { it.write(raw.toByteArray()) }
                }
                else -> { connection ->
                    connection.requestMethod = method
                }
            }

            // Stays null when an attempt fails before a status line is read.
            var responseCode: Int? = null
            var retries = 0
            // Starts as "{}", so a failed or empty attempt is retried.
            var jsonBody = "{}"

            // An empty answer is retried up to five times with a growing pause
            do {
                // Read on every attempt, so a token that arrives in the meantime is used.
                val sessionToken = Domain.session?.Token

                // The session token goes into both maps, and the fallback is removed from the
                // request headers only.
                if (sessionToken != null) {
                    headers["authorization"] = "Bearer $sessionToken"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $sessionToken"
                    headers.remove("x-saalgroup-token")
                } else {
                    // Without a token, authorization is removed from both maps.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove( "authorization")

                    // The fallback token header is set only when Network.token is non-empty.
                    if(Network.token!="")
                    {
                        headers["x-saalgroup-token"] = Network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
                    }
                }

                // The blocking connection work runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        // A new connection for every attempt.
                        val connection = URL(url).openConnection() as HttpURLConnection
                        headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                        // The body is written after all headers are set.
                        requestBuilder(connection)
                        // Reading responseCode completes the request.
                        responseCode = connection.responseCode
                        // Only inputStream is read. For HTTP error codes it throws, the catch
                        // absorbs it, and the body stays "{}".
                        jsonBody = connection.inputStream.bufferedReader().use { it.readText() }
                    } catch (e: IOException) {
                        // The body stays "{}", so the request is retried
                    }
                }

                if (jsonBody == "{}") {
                    // retriesTemp is a snapshot of the counter. The wait is 100 × retriesTemp +
                    // 100 ms, and after the wait for retriesTemp = 5 the loop breaks, so six
                    // requests at most.
                    val retriesTemp = retries
                    delay((100 * retriesTemp + 100).toLong())
                    if (retriesTemp < 5) {
                        retries = retriesTemp + 1
                    } else break
                } else break
            } while (true)

            // Parsed as a JsonObject for the checks and as the typed validation response.
            val obj = Gson().fromJson(jsonBody, JsonObject::class.java)
            result = gson.fromJson(jsonBody, ValidateAddressResponse::class.java)

            if (obj.has("S")) {
                val statusValue = obj.get("S")?.asInt
                // first throws NoSuchElementException when no ResponseStatus matches the value.
                val status = ResponseStatus.values().first { it.value == statusValue }

                // ignoredStatuses is empty, so every status reaches the when.
                if (!ignoredStatuses.contains(status)) {
                    when (status) {

                        // Waiting for images
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            // The images are parsed even without a context, but uploaded only when
                            // one exists. The loop then ends, since this status is not resent.
                            val context = Domain.instance?.context
                            var orderImages: GetOrderImagesResponse? = null

                            if (obj.has("OrderImages")) orderImages = gson.fromJson<GetOrderImagesResponse>(jsonBody, GetOrderImagesResponse::class.java)
                            if (context != null) Checkout.uploadImages(context = context, orderImages)
                        }

                        // Invalid Token
                        ResponseStatus.TOKEN_INVALID -> {
                            // TOKEN_INVALID and TOKEN_EXPIRED have separate branches with the same
                            // body: ask for a new token, then poll every 100 ms until the callback
                            // clears the flag.
                            val context = Domain.instance?.context
                            if (context != null) {
                                var waitingForToken = true
                                Domain.newToken(context = context) { waitingForToken = false }
                                while (waitingForToken) delay(100)
                            }
                        }

                        // Token expired
                        ResponseStatus.TOKEN_EXPIRED -> {
                            // Same wait as for TOKEN_INVALID; the loop condition then resends the
                            // request.
                            val context = Domain.instance?.context
                            if (context != null) {
                                var waitingForToken = true
                                Domain.newToken(context = context) { waitingForToken = false }
                                while (waitingForToken) delay(100)
                            }
                        }

                        // Error form
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            val context = Domain.instance?.context
                            if (context != null) {
                                // The base URL map is looked up with Network.mode as text.
                                val baseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                val sTemp = url.replace(baseUrls[Network.mode.toString()] + "/", "")
                                // For base + "/Shoppingcart/ValidateAddress" the service segment
                                // is "Shoppingcart".
                                val service = sTemp.split("/").first()
                                var message: String? = null
                                if (obj.has("Message")) message = obj.get("Message")?.asString
                                // Reported with named arguments: the S value, the message or null,
                                // the request record and the segment.
                                ErrorForm(
                                    context = context,
                                    errorCode = status.value,
                                    errorMessage = message,
                                    service = AccountActionInfoService(
                                        responseCode,
                                        Url = url,
                                        Method = method,
                                        Headers = headers.toMap(),
                                        Body = mapOf("JsonString" to raw)
                                    ),
                                    endpoint = service
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        } while (obj.has("S") && obj.get("S")?.asInt in setOf(
                ResponseStatus.PROJECT_LOCKED.value,
                ResponseStatus.TOKEN_INVALID.value,
                ResponseStatus.TOKEN_EXPIRED.value))

        } finally {
        // Only a non-null lock id is released.
        if(lockOrientation != null)
        {
            val ac = Domain.instance?.context as? Activity

            if (ac != null)
                // The release is skipped if the current context is no longer an Activity.
                Global.releaseLockScreenOrientation(activity = ac, id = lockOrientation)
        }
        }

        // The response of the last pass.
        return result!!
    }

	/**
	 * The validation answer is parsed as GetCheckoutViewResponse, the same type the checkout view
	 * call returns.
	 */
	override suspend fun apiShoppingCartValidateCheckoutPOST(request: ValidateCheckoutRequest): GetCheckoutViewResponse
	{
		// The service key that is passed to Network.buildAPIUrl together with the action path.
		val baseUrl = "ORDER"
		val action = "/Shoppingcart/ValidateCheckout"
		// Fixed to "POST", so the fetch lambda below writes the JSON body.
		val method = "POST"
		
		val networkUrl = Network.buildAPIUrl(baseUrl, action)
		// An empty list of statuses to skip, so every status is handled.
		val statusses: List<ResponseStatus> = emptyList()
		
		// Waits once, before the lock; resends skip the wait.
		Network.waitForNetwork()
		
		val activity = Domain.instance?.context as? Activity
		// Null without an Activity, and then nothing is released later.
		val lockUUID = activity?.let { Global.setLockScreenOrientation(it) }
		
		// Assigned on every pass before the loop can end.
		var returnModel: GetCheckoutViewResponse? = null
		try {
		
		// repeated from here when the status asks for it, keeping the screen lock
		while (true) {
			//creating Json String
			val gson = Gson()
			
			// A new copy of DEFAULT_HEADERS per pass, so token changes never reach the shared
			// defaults.
			val requestHeaders = DEFAULT_HEADERS.toMutableMap()
			
			// Only the pattern text is chosen here. The colon offset form is used above API 24.
			val dateFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
				"yyyy-MM-dd'T'HH:mmXXX"
			} else {
				"yyyy-MM-dd'T'HH:mmZ"
			}
			// Minute-precision local date with its offset.
			val stringDate = SimpleDateFormat(dateFormat).format(Calendar.getInstance().time)
			
			val timeZoneFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
				"XXX"
			} else {
				"Z"
			}
			// The raw offset, in the shape chosen above.
			val timeZoneString = SimpleDateFormat(timeZoneFormat).format(Calendar.getInstance().time)
			
			var timeZone: Float = 0f
			// API 24 and below: a sign followed by four digits.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
				val hourMinute = timeZoneString.substring(1)
				val hour = hourMinute.substring(0, 2)
				var previousMinute = 0f
				// minute receives the whole unsigned offset, so "+0530" gives 5 + 0.5 = 5.5. A
				// pair other than 30 or 45 leaves only the hours.
				val minute = when (hourMinute.substring(2, 4)) {
					"30" -> {
						previousMinute = hour.toFloat()
						previousMinute + 0.5f
					}
					"45" -> {
						previousMinute = hour.toFloat()
						previousMinute + 0.75f
					}
					else -> hour.toFloat()
				}
				
				timeZone = minute
				// The sign is applied to the whole value, so "-0530" is sent as -5.5.
				if (timeZoneString.substring(0, 1) == "-") {
					timeZone = -minute
				}
			} else if (timeZoneString == "Z") {
				// XXX prints a zero offset as "Z", which maps to 0.
				timeZone = 0.0f
			} else {
				val hourMinute = timeZoneString.substring(1)
				val hour = hourMinute.substringBefore(":")
				val minute = hourMinute.substringAfter(":")
				// newMinute is the whole unsigned offset, so "+03:30" gives 3.5.
				val newMinute = when (minute) {
					"30" -> hour.toFloat() + 0.5f
					"45" -> hour.toFloat() + 0.75f
					else -> hour.toFloat()
				}
				
				timeZone = newMinute
				// The sign is applied last, so "-03:30" becomes -3.5.
				if (timeZoneString.substring(0, 1) == "-") {
					timeZone = -newMinute
				}
			}
			
			// The shared keys below overwrite any same-named request fields.
			val postDataMap = Network.toMutableMap(request)
			
			postDataMap["Identifier"] = Network.RESELLER
			postDataMap["InstanceId"] = Tracker.getClientAccountId()
			postDataMap["Language"] = Localization.language
			postDataMap["PlatformType"] = PlatformType.MOBILE
			postDataMap["StringOutputType"] = StringOutputType.CREOLE
			postDataMap["OutputType"] = StringOutputType.CREOLE
			postDataMap["ISODate"] = stringDate
			postDataMap["TimeZone"] = timeZone
			
			// Only PageOutputType keeps a caller-supplied value.
			if (!postDataMap.containsKey("PageOutputType")) {
				postDataMap["PageOutputType"] = PageOutputType.JSON
			}
			
			//end creating Json String
			val postJsonString = gson.toJson(postDataMap)
			
			// POST and PUT write the JSON after setting the method. Any other method only sets its
			// name.
			val fetch: (HttpURLConnection) -> Unit
			if (method == "POST") {
				fetch = { connection ->
					connection.requestMethod = "POST"
					connection.doOutput = true
					connection.outputStream.use { it.write(postJsonString.toByteArray()) }
				}
			} else if (method == "PUT") {
				fetch = { connection ->
					connection.requestMethod = "PUT"
					connection.doOutput = true
					connection.outputStream.use { it.write(postJsonString.toByteArray()) }
				}
			} else {
				fetch = { connection ->
					connection.requestMethod = method
				}
			}
			
			// Starts as "{}", so a failed or empty attempt is retried.
			var jsonResponse = "{}"
			// Stays null when an attempt fails before a status line is read.
			var code: Int? = null
			
			var attempt = 0
			// Counts retries after the first request, so up to six requests are made.
			val maxAttempts = 5
			while (true) {
				// Read on every attempt, so a token that arrives between attempts is used.
				val token = Domain.session?.Token
				if (token != null) {
					// The bearer token goes into both maps, and only the request headers drop the
					// fallback.
					requestHeaders["authorization"] = "Bearer $token"
					PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
					requestHeaders.remove("x-saalgroup-token")
				} else {
					// Without a token, authorization is removed from both maps, and the fallback
					// is set only for a non-empty Network.token.
					requestHeaders.remove("authorization")
					PersitentFiles.downloadHeaders.remove("authorization")
					if (Network.token != "") {
						requestHeaders["x-saalgroup-token"] = Network.token
						PersitentFiles.downloadHeaders["x-saalgroup-token"] = Network.token
					}
				}
				
				// The blocking connection work runs on the IO dispatcher.
				withContext(Dispatchers.IO) {
					try {
						// A new connection for every attempt.
						val connection = URL(networkUrl).openConnection() as HttpURLConnection
						requestHeaders.forEach { (key, value) -> connection.setRequestProperty(key, value) }
						// The body is written after the headers are set.
						fetch(connection)
						code = connection.responseCode
						// responseCode is cached after the line above, so reading it again sends
						// nothing new. Codes of 400 and above read errorStream, so error bodies
						// are parsed too.
						val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
						// A missing stream yields "{}", which counts as an empty answer.
						jsonResponse = stream?.bufferedReader()?.use { it.readText() } ?: "{}"
						// Disconnects after a successful read; a thrown exception skips it.
						connection.disconnect()
					} catch (e: IOException) {
						// the response stays "{}", so the request is tried again
					}
				}
				
				//Prevent Infinite loop
				if (jsonResponse == "{}") {
					// Waits 100 ms plus 100 ms per earlier retry. The counter check then decides
					// whether to try again, so the sixth empty answer still waits 600 ms before
					// the loop gives up.
					val timeout = 100L + attempt * 100L
					delay(timeout)
					if (attempt++ < maxAttempts) {
						continue
					}
				}
				break
			}
			
			// Parsed as a JsonObject for the checks and as the typed checkout response.
			val jsonDictionary: JsonObject = Gson().fromJson(jsonResponse, JsonObject::class.java)
			returnModel = gson.fromJson(jsonResponse, GetCheckoutViewResponse::class.java)
			
			if (jsonDictionary.has("S")) {
				val sCode: Int? = jsonDictionary.get("S")?.asInt
				// enumValues is the same array as values(). first throws NoSuchElementException
				// when nothing matches.
				val statusCode = enumValues<ResponseStatus>().first { it.value == sCode }
				
				if (!statusses.contains(statusCode)) {
					when (statusCode) {
						// Uploads when a context exists. The restart check below does not include
						// this status, so the loop ends.
						ResponseStatus.WAITING_FOR_IMAGES -> {
							val context = Domain.instance?.context
							if (context != null) {
								val model: GetOrderImagesResponse? = if (jsonDictionary.has("OrderImages")) {
									gson.fromJson(jsonResponse, GetOrderImagesResponse::class.java)
								} else null
								Checkout.uploadImages(context, model)
							}
						}
						// The refresh finishes before the restart check below resends the request.
						ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED -> {
							val context = Domain.instance?.context
							if (context != null) {
								var new: Boolean = true
								Domain.newToken(context) { new = false }
								// wait until the new token has arrived
								while (new) {
									delay(100L)
								}
							}
						}
						// These statuses open an ErrorForm and end the loop.
						ResponseStatus.ERROR, ResponseStatus.INVALID_REQUEST, ResponseStatus.ACCOUNT_ID_INVALID, ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID, ResponseStatus.PROJECT_KEY_INVALID, ResponseStatus.NO_PERMISSION, ResponseStatus.PROJECT_CANNOT_BE_MODIFIED, ResponseStatus.PROJECT_ALREADY_ORDERED, ResponseStatus.SUB_PROJECTS_MISSING, ResponseStatus.ARTICLE_INVALID, ResponseStatus.NO_PROJECT_KEY, ResponseStatus.PROJECT_NOT_FOUND, ResponseStatus.NO_CLIENT_RESELLER_DATA, ResponseStatus.NO_LAYOUT_DATA, ResponseStatus.PAGE_NOT_FOUND, ResponseStatus.IMAGE_NOT_FOUND, ResponseStatus.INVALID_PROJECT_SETTINGS, ResponseStatus.INVALID_ARTICLE_ID, ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID, ResponseStatus.INVALID_COVER_ARTICLE_ID, ResponseStatus.INVALID_CLIENT_RESELLER, ResponseStatus.INVALID_COUNTRY_ID, ResponseStatus.NONMATCHING_RESELLER_ID, ResponseStatus.ACTION_INVALID, ResponseStatus.INVALID_MIME_TYPE -> {
							val context = Domain.instance?.context
							if (context != null) {
								// Named arguments for the fields this call fills; the others keep
								// their defaults.
								val accountActionService = AccountActionInfoService(
									HttpStatus = code,
									Url = networkUrl,
									Method = method,
									Headers = requestHeaders.toMap(),
									Body = mapOf("JsonString" to postJsonString)
								)
								
								val baseUrlFull = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()] + "/"
								// For base + "/Shoppingcart/ValidateCheckout" this is
								// "Shoppingcart".
								val errorSection = networkUrl.replace(baseUrlFull, "").split("/").first()
								val message: String? = if (jsonDictionary.has("Message")) jsonDictionary.get("Message")?.asString else null
								ErrorForm(context, statusCode.value, message, accountActionService, errorSection)
							}
						}
						else -> {
						}
					}
				}
				// Checked inside the S block, so statuses ignored above still restart the loop;
				// continue skips the break below.
				val repeatStatusses: List<ResponseStatus> = listOf(ResponseStatus.PROJECT_LOCKED, ResponseStatus.TOKEN_INVALID, ResponseStatus.TOKEN_EXPIRED)
				if (statusCode in repeatStatusses) {
					continue
				}
			}
			// Every other outcome, including a body without S, ends the loop.
			break
		}
		
		} finally {
		// The release is skipped when the current context is no longer an Activity.
		if (lockUUID != null) {
			val lockActivity = Domain.instance?.context as? Activity
			if (lockActivity != null) {
				Global.releaseLockScreenOrientation(lockActivity, lockUUID)
			}
		}
		}
		
		// The response of the last pass.
		return returnModel!!
		
	}


    /**
     * Validate the input shopping cart coupons
     */
    override suspend fun apiShoppingCartValidateCouponPOST(request: ValidateCouponRequest): ValidateCouponResponse {
        // The object alias network is used for the network wait, the body map, the reseller and
        // the token.
        val network = Network
        val url = Network.buildAPIUrl("ORDER", "/Shoppingcart/ValidateCoupon")
        // An empty list, so every status reaches the when.
        val ignoredStatuses = emptyList<ResponseStatus>()
        // Fixed to "POST", so the builder lambda below attaches the JSON body.
        val method = "POST"
        network.waitForNetwork()

        // Keep the screen orientation fixed while the call is running
        val lockId = (Domain.instance?.context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        // Assigned on every pass before the labelled loop can end.
        var response: ValidateCouponResponse? = null
        try {

        // Labelled so the WAITING_FOR_IMAGES branch can leave it from inside the when.
        retry@ while (true) {
            val gson = Gson()
            val headers = DEFAULT_HEADERS.toMutableMap()
            // Minute-precision date, using the colon offset form above API 24.
            val isoDate = if (Build.VERSION.SDK_INT > 24)
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(Calendar.getInstance().time)
            else
                SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").format(Calendar.getInstance().time)
            // The raw offset string that the branches below parse.
            val timeZoneRaw = if (Build.VERSION.SDK_INT > 24) {
                SimpleDateFormat("XXX").format(Calendar.getInstance().time)
            } else {
                SimpleDateFormat("Z").format(Calendar.getInstance().time)
            }

            // Time zone offset in hours, e.g. "+05:30" or "+0530" becomes 5.5
            var timeZone: Float
            // API 24 and below: a fixed-width sign plus four digits.
            if (Build.VERSION.SDK_INT <= 24) {
                val offset = timeZoneRaw.substring(1)
                val hours = offset.substring(0, 2)
                val minutes = offset.substring(2, 4)
                // The middle branch tests for a mismatch: anything other than "30" or "45" gives
                // whole hours, so "+0500" becomes 5.
                timeZone = if (minutes == "30") {
                    hours.toFloat() + 0.5f
                } else if (minutes != "45") {
                    hours.toFloat()
                } else {
                    hours.toFloat() + 0.75f
                }
                // The sign is applied to the whole value, so "-0345" ends as -3.75.
                if (timeZoneRaw.substring(0, 1) == "-") {
                    timeZone = -timeZone
                }
            } else if (timeZoneRaw == "Z") {
                // XXX prints a zero offset as "Z".
                timeZone = 0f
            } else {
                val offset = timeZoneRaw.substring(1)
                val hours = offset.substringBefore(":")
                val minutes = offset.substringAfter(":")
                // Same rule for the colon form: "+09:30" gives 9.5.
                timeZone = if (minutes == "30") {
                    hours.toFloat() + 0.5f
                } else if (minutes != "45") {
                    hours.toFloat()
                } else {
                    hours.toFloat() + 0.75f
                }
                if (timeZoneRaw.substring(0, 1) == "-") {
                    timeZone = -timeZone
                }
            }

            // The shared keys below overwrite same-named request fields.
            val params = network.toMutableMap(request)
            params["Identifier"] = network.RESELLER
            params["InstanceId"] = Tracker.getClientAccountId()
            params["Language"] = Localization.language
            params["PlatformType"] = PlatformType.MOBILE
            params["StringOutputType"] = StringOutputType.CREOLE
            params["OutputType"] = StringOutputType.CREOLE
            params["ISODate"] = isoDate
            params["TimeZone"] = timeZone
            // Only PageOutputType keeps a caller-supplied value.
            if (!params.containsKey("PageOutputType")) {
                params["PageOutputType"] = PageOutputType.JSON
            }
            // Used as the body and recorded as JsonString by the error form.
            val json = gson.toJson(params)

            // An extension lambda on OkHttp's Request.Builder. It is applied inside the builder
            // chain below as .requestMethod().
            val requestMethod: okhttp3.Request.Builder.() -> okhttp3.Request.Builder
            if (method == "POST") {
                // A POST body tagged as application/json. OkHttp's toRequestBody encodes the
                // string as UTF-8.
                requestMethod = { post(json.toRequestBody("application/json".toMediaType())) }
            } else if (method == "PUT") {
                requestMethod = { put(json.toRequestBody("application/json".toMediaType())) }
            } else {
                // Any other method sets the headers again, turns every parameter into a header
                // (strings as they are, other values as JSON), and sends no body.
                requestMethod = {
                    headers.forEach { (key, value) -> header(key, value) }
                    params.forEach { (key, value) -> header(key, value as? String ?: gson.toJson(value)) }
                    this.method(method, null)
                }
            }

            // Starts as "{}", so a failed or empty call is retried.
            var responseJson = "{}"
            // Stays null when the call fails before a response arrives.
            var statusCode: Int? = null
            var attempt = 0
            while (true) {
                // Read on every attempt, so a token that arrives between attempts is used.
                val token = Domain.session?.Token
                if (token != null) {
                    // The bearer token goes into both maps, and only the request headers drop the
                    // fallback.
                    headers["authorization"] = "Bearer $token"
                    PersitentFiles.downloadHeaders["authorization"] = "Bearer $token"
                    headers.remove("x-saalgroup-token")
                } else {
                    // Without a token, authorization is removed from both maps, and the fallback
                    // is added only for a non-empty token.
                    headers.remove("authorization")
                    PersitentFiles.downloadHeaders.remove("authorization")
                    if (network.token != "") {
                        headers["x-saalgroup-token"] = network.token
                        PersitentFiles.downloadHeaders["x-saalgroup-token"] = network.token
                    }
                }

                // The blocking OkHttp call runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        // The builder applies the current headers on every attempt before the
                        // method lambda, so a token changed between attempts is picked up.
                        val httpRequest = okhttp3.Request.Builder()
                            .url(url)
                            .apply { headers.forEach { (key, value) -> header(key, value) } }
                            .requestMethod()
                            .build()
                        // A new OkHttpClient per attempt, and use closes the response. OkHttp
                        // returns 4xx and 5xx answers without throwing, so their bodies are parsed
                        // too.
                        OkHttpClient().newCall(httpRequest).execute().use { httpResponse ->
                            statusCode = httpResponse.code
                            // A missing body yields "{}", which counts as an empty answer.
                            responseJson = httpResponse.body?.string() ?: "{}"
                        }
                    } catch (e: Exception) {
                        // A failed call leaves the response empty so that it is retried
                    }
                }

                if (responseJson == "{}") {
                    // Waits 100 up to 600 ms, growing by 100 ms per retry.
                    delay(attempt * 100L + 100L)
                }
                // The wait runs before this check, so the sixth empty answer also waits 600 ms.
                // attempt++ < 5 allows five retries.
                if (responseJson == "{}" && attempt++ < 5) {
                    continue
                }
                break
            }

            // Parsed as a JsonObject for the checks and as the typed coupon response.
            val jsonObject = Gson().fromJson(responseJson, JsonObject::class.java)
            response = gson.fromJson(responseJson, ValidateCouponResponse::class.java)
            if (jsonObject.has("S")) {
                val statusValue = jsonObject.get("S")?.asInt
                // first throws NoSuchElementException when no ResponseStatus matches.
                val status = ResponseStatus.values().first { it.value == statusValue }
                if (!ignoredStatuses.contains(status)) {
                    when (status) {
                        // Without a context the loop ends with nothing uploaded. With one, the
                        // images are uploaded and the loop still ends, so no resend follows.
                        ResponseStatus.WAITING_FOR_IMAGES -> {
                            val context = Domain.instance?.context ?: break@retry
                            val images = if (jsonObject.has("OrderImages"))
                                gson.fromJson(responseJson, GetOrderImagesResponse::class.java)
                            else null
                            Checkout.uploadImages(context, images)
                            break@retry
                        }
                        // The refresh finishes before the restart check below resends the request.
                        ResponseStatus.TOKEN_INVALID,
                        ResponseStatus.TOKEN_EXPIRED -> {
                            val context = Domain.instance?.context
                            if (context != null) {
                                // The callback clears the flag, and the loop polls it every 100
                                // ms.
                                var waitingForToken = true
                                Domain.newToken(context) { waitingForToken = false }
                                while (waitingForToken) {
                                    delay(100L)
                                }
                            }
                        }
                        // These statuses open an ErrorForm and end the loop.
                        ResponseStatus.ERROR,
                        ResponseStatus.INVALID_REQUEST,
                        ResponseStatus.ACCOUNT_ID_INVALID,
                        ResponseStatus.CLIENT_RESELLER_IDENTIFIER_INVALID,
                        ResponseStatus.PROJECT_KEY_INVALID,
                        ResponseStatus.NO_PERMISSION,
                        ResponseStatus.PROJECT_CANNOT_BE_MODIFIED,
                        ResponseStatus.PROJECT_ALREADY_ORDERED,
                        ResponseStatus.SUB_PROJECTS_MISSING,
                        ResponseStatus.ARTICLE_INVALID,
                        ResponseStatus.NO_PROJECT_KEY,
                        ResponseStatus.PROJECT_NOT_FOUND,
                        ResponseStatus.NO_CLIENT_RESELLER_DATA,
                        ResponseStatus.NO_LAYOUT_DATA,
                        ResponseStatus.PAGE_NOT_FOUND,
                        ResponseStatus.IMAGE_NOT_FOUND,
                        ResponseStatus.INVALID_PROJECT_SETTINGS,
                        ResponseStatus.INVALID_ARTICLE_ID,
                        ResponseStatus.INVALID_INNER_BOOK_ARTICLE_ID,
                        ResponseStatus.INVALID_COVER_ARTICLE_ID,
                        ResponseStatus.INVALID_CLIENT_RESELLER,
                        ResponseStatus.INVALID_COUNTRY_ID,
                        ResponseStatus.NONMATCHING_RESELLER_ID,
                        ResponseStatus.ACTION_INVALID,
                        ResponseStatus.INVALID_MIME_TYPE -> {
                            val context = Domain.instance?.context
                            if (context != null) {
                                val baseUrls = SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)
                                val mode = Network.mode
                                // First path segment after the base URL names the service
                                val serviceName = url.replace(baseUrls[mode.toString()] + "/", "")
                                    .split("/")
                                    .first()
                                val message = if (jsonObject.has("Message")) jsonObject.get("Message")?.asString else null
                                // Positional HTTP code first, then named fields; the parameters
                                // left out keep their defaults.
                                val service = AccountActionInfoService(
                                    statusCode,
                                    Url = url,
                                    Method = method,
                                    Headers = headers.toMap(),
                                    Body = mapOf("JsonString" to json)
                                )
                                // For base + "/Shoppingcart/ValidateCoupon" the serviceName is
                                // "Shoppingcart".
                                ErrorForm(context, status.value, message, service, serviceName)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            // Locked projects and renewed tokens are sent again
            if (jsonObject.has("S")) {
                val retryStatuses = setOf(
                    ResponseStatus.PROJECT_LOCKED.value,
                    ResponseStatus.TOKEN_INVALID.value,
                    ResponseStatus.TOKEN_EXPIRED.value
                )
                // A restart status starts a new pass with freshly built headers, date and body.
                if (retryStatuses.contains(jsonObject.get("S")?.asInt)) {
                    continue@retry
                }
            }
            // Every other outcome, including a body without S, ends the loop.
            break@retry
        }

        } finally {
        // The release is skipped when the current context is no longer an Activity.
        if (lockId != null) {
            (Domain.instance?.context as? Activity)?.let { Global.releaseLockScreenOrientation(it, lockId) }
        }
        }
        // The response of the last pass.
        return response!!
    }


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

    // Order-related endpoints (contacts, contact groups, price lists, message
    // templates and account storage); the ones below are stubs that throw
    // NotImplementedError.
	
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
