package com.caltabex.designerapp.network.APIs

import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSOrder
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
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UploadImageToProfileResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UserManagementCleanupResponse

// The business portal operations below have no implementation yet;
// each of them throws NotImplementedError when called.
class Order : IAPIClientAWSOrder {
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
}
