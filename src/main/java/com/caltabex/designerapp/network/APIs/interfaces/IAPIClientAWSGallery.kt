/*
 * Declares the suspend operations that a Gallery client must provide, one method per call, each
 * named with a trailing GET or POST. Every method takes one request argument. All but two return a
 * response type from the APIClientAWSGalleryModels set, so callers depend only on this contract
 * and those models. Because every method is a suspend function, it must be called from a coroutine
 * or another suspend function, and the caller resumes only when the implementation returns or
 * throws.
 */
package com.caltabex.designerapp.network.APIs.interfaces

import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.ApiGalleryImageGetImageGlobalimageWithExtensionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.ApiGalleryImageGetImageStreamRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.ApiGalleryImageGetProfileImageStreamRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.ApiGalleryImageGetQRCodeRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.ApiHealthSleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CalculateSpaceQuotaRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CalculateSpaceQuotaResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CleanupRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CleanupResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateAuthSessionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateAuthSessionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateImageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateSessionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.DeleteImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.DeleteImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.GetGalleryCollectionsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.GetGalleryCollectionsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.GetGalleryImagesByIdsListRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.GetImageGlobalCheckRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.GetImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.GetImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.HealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.IActionResult
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.OrderManagementUploadImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.OrderManagementUploadImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.RenderSvgRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.RenderSvgResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.SaveGalleryCollectionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.SaveGalleryCollectionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.SleepRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.TestRetryRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.UploadFinishedRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.UploadFinishedResponse

/**
 * Code typed against this interface can be handed any implementation, because it sees only these
 * signatures; an implementing class must supply every method.
 */
interface IAPIClientAWSGallery {
    /**
     * Typed Any, so any non-null value compiles and null does not. The compiler checks nothing
     * else about what is passed to this method, ErrorGET, ServerDatetimeGET,
     * apiGalleryImageGetValidMimeTypesGET, apiHealthGET, apiHealthServerDatetimeGET or
     * apiTokenCreateGET.
     */
    suspend fun GET(request: Any): HealthResponse
    /**
     * Takes SleepRequest, while apiHealthSleepGET takes ApiHealthSleepRequest, so the two calls
     * need different request objects even though both return HealthResponse.
     */
    suspend fun SleepGET(request: SleepRequest): HealthResponse
    /**
     * With no declared return type this yields Unit, so the caller gets no data back, only normal
     * completion or a thrown exception.
     */
    suspend fun ErrorGET(request: Any)
    suspend fun ServerDatetimeGET(request: Any): HealthResponse
    /**
     * Shares its TestRetryRequest parameter and HealthResponse result with apiHealthTestRetryPOST,
     * so one request object fits either call.
     */
    suspend fun TestRetryPOST(request: TestRetryRequest): HealthResponse
    suspend fun apiGalleryCollectionCalculateSpaceQuotaPOST(request: CalculateSpaceQuotaRequest): CalculateSpaceQuotaResponse
    suspend fun apiGalleryCollectionCleanUpPOST(request: CleanupRequest): CleanupResponse
    suspend fun apiGalleryCollectionGetByQueryPOST(request: GetGalleryCollectionsRequest): GetGalleryCollectionsResponse
    suspend fun apiGalleryCollectionSavePOST(request: SaveGalleryCollectionRequest): SaveGalleryCollectionResponse
    suspend fun apiGalleryImageCreatePOST(request: CreateImagesRequest): CreateImageResponse
    suspend fun apiGalleryImageDeleteImagesPOST(request: DeleteImagesRequest): DeleteImagesResponse
    /**
     * Returns the same GetImagesResponse as apiGalleryImageGetByQueryPOST, so result handling can
     * be shared whether images are selected by an id list or by a query.
     */
    suspend fun apiGalleryImageGetByIdsListPOST(request: GetGalleryImagesByIdsListRequest): GetImagesResponse
    suspend fun apiGalleryImageGetByQueryPOST(request: GetImagesRequest): GetImagesResponse
    /**
     * This and the four GET methods after it return IActionResult rather than a dedicated response
     * model.
     */
    suspend fun apiGalleryImageGetImageGlobalCheckPOST(request: GetImageGlobalCheckRequest): IActionResult
    suspend fun apiGalleryImageGetImageGlobalimageWithExtensionGET(request: ApiGalleryImageGetImageGlobalimageWithExtensionRequest): IActionResult
    suspend fun apiGalleryImageGetImageStreamGET(request: ApiGalleryImageGetImageStreamRequest): IActionResult
    suspend fun apiGalleryImageGetProfileImageStreamGET(request: ApiGalleryImageGetProfileImageStreamRequest): IActionResult
    suspend fun apiGalleryImageGetQRCodeGET(request: ApiGalleryImageGetQRCodeRequest): IActionResult
    /**
     * Takes Any and returns Unit, so neither its input nor its result is described by a model
     * type.
     */
    suspend fun apiGalleryImageGetValidMimeTypesGET(request: Any)
    suspend fun apiGalleryImageOrderManagementUploadImagesPOST(request: OrderManagementUploadImagesRequest): OrderManagementUploadImagesResponse
    suspend fun apiGalleryImageUploadFinishedPOST(request: UploadFinishedRequest): UploadFinishedResponse
    suspend fun apiHealthGET(request: Any): HealthResponse
    suspend fun apiHealthServerDatetimeGET(request: Any): HealthResponse
    suspend fun apiHealthSleepGET(request: ApiHealthSleepRequest): HealthResponse
    suspend fun apiHealthTestRetryPOST(request: TestRetryRequest): HealthResponse
    suspend fun apiSvgRenderPOST(request: RenderSvgRequest): RenderSvgResponse
    /**
     * The two token methods return different types: CreateAuthSessionResponse here and
     * CreateSessionResponse from apiTokenCreateGET, so their results cannot stand in for each
     * other.
     */
    suspend fun apiTokenCreateAuthSessionPOST(request: CreateAuthSessionRequest): CreateAuthSessionResponse
    suspend fun apiTokenCreateGET(request: Any): CreateSessionResponse
}
