/*
 * Implements the gallery client interface on top of Network for three calls: image create, upload
 * finished and the health check. Each call builds its URL from the service key GALLERY and a path,
 * and Network.fetch sends it with the HTTP verb and the request, then parses the reply into the
 * declared type. Only the GET call also passes the request through withQuery to form the URL. The
 * !! after each fetch turns a null reply into a NullPointerException. The object keeps no state
 * between calls.
 */
package com.caltabex.designerapp.network.APIs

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
import com.caltabex.designerapp.network.APIs.interfaces.IAPIClientAWSGallery
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.network.withQuery

/**
 * Client for the gallery service: image records, their upload and the health check. Each call the
 * app makes is one Network.fetch; the others are not implemented.
 */
object Gallery : IAPIClientAWSGallery {

    override suspend fun GET(request: Any): HealthResponse = TODO("Not yet implemented")
    override suspend fun SleepGET(request: SleepRequest): HealthResponse = TODO("Not yet implemented")
    override suspend fun ErrorGET(request: Any): Unit = TODO("Not yet implemented")
    override suspend fun ServerDatetimeGET(request: Any): HealthResponse = TODO("Not yet implemented")
    override suspend fun TestRetryPOST(request: TestRetryRequest): HealthResponse = TODO("Not yet implemented")
    override suspend fun apiGalleryCollectionCalculateSpaceQuotaPOST(request: CalculateSpaceQuotaRequest): CalculateSpaceQuotaResponse = TODO("Not yet implemented")
    override suspend fun apiGalleryCollectionCleanUpPOST(request: CleanupRequest): CleanupResponse = TODO("Not yet implemented")
    override suspend fun apiGalleryCollectionGetByQueryPOST(request: GetGalleryCollectionsRequest): GetGalleryCollectionsResponse = TODO("Not yet implemented")
    override suspend fun apiGalleryCollectionSavePOST(request: SaveGalleryCollectionRequest): SaveGalleryCollectionResponse = TODO("Not yet implemented")
    /**
     * POST /GalleryImage/Create. The request type is plural (CreateImagesRequest), but the reply
     * is parsed as a single CreateImageResponse. The type argument given to fetch must name the
     * same type as the return, because the !! value is returned as it is, so the two change
     * together.
     */
    override suspend fun apiGalleryImageCreatePOST(request: CreateImagesRequest): CreateImageResponse =
        Network.fetch<CreateImageResponse>(Network.buildAPIUrl("GALLERY", "/GalleryImage/Create"), "POST", request, listOf())!!
    override suspend fun apiGalleryImageDeleteImagesPOST(request: DeleteImagesRequest): DeleteImagesResponse = TODO("Not yet implemented")
    override suspend fun apiGalleryImageGetByIdsListPOST(request: GetGalleryImagesByIdsListRequest): GetImagesResponse = TODO("Not yet implemented")
    override suspend fun apiGalleryImageGetByQueryPOST(request: GetImagesRequest): GetImagesResponse = TODO("Not yet implemented")
    override suspend fun apiGalleryImageGetImageGlobalCheckPOST(request: GetImageGlobalCheckRequest): IActionResult = TODO("Not yet implemented")
    override suspend fun apiGalleryImageGetImageGlobalimageWithExtensionGET(request: ApiGalleryImageGetImageGlobalimageWithExtensionRequest): IActionResult = TODO("Not yet implemented")
    override suspend fun apiGalleryImageGetImageStreamGET(request: ApiGalleryImageGetImageStreamRequest): IActionResult = TODO("Not yet implemented")
    override suspend fun apiGalleryImageGetProfileImageStreamGET(request: ApiGalleryImageGetProfileImageStreamRequest): IActionResult = TODO("Not yet implemented")
    override suspend fun apiGalleryImageGetQRCodeGET(request: ApiGalleryImageGetQRCodeRequest): IActionResult = TODO("Not yet implemented")
    override suspend fun apiGalleryImageGetValidMimeTypesGET(request: Any): Unit = TODO("Not yet implemented")
    override suspend fun apiGalleryImageOrderManagementUploadImagesPOST(request: OrderManagementUploadImagesRequest): OrderManagementUploadImagesResponse = TODO("Not yet implemented")
    /**
     * POST /GalleryImage/UploadFinished with an UploadFinishedRequest. As with Create, the URL has
     * no query part, and the whole request object is handed to fetch with an empty list as its
     * last argument. A null reply becomes a NullPointerException instead of reaching the caller.
     */
    override suspend fun apiGalleryImageUploadFinishedPOST(request: UploadFinishedRequest): UploadFinishedResponse =
        Network.fetch<UploadFinishedResponse>(Network.buildAPIUrl("GALLERY", "/GalleryImage/UploadFinished"), "POST", request, listOf())!!
    /**
     * GET /Health on GALLERY. The request, typed Any, is passed to withQuery to build the URL and
     * is also passed to fetch. The path is the same as the auth health call, so only the service
     * key given to buildAPIUrl tells the two apart.
     */
    override suspend fun apiHealthGET(request: Any): HealthResponse =
        Network.fetch<HealthResponse>(withQuery(Network.buildAPIUrl("GALLERY", "/Health"), request), "GET", request, listOf())!!
    override suspend fun apiHealthServerDatetimeGET(request: Any): HealthResponse = TODO("Not yet implemented")
    override suspend fun apiHealthSleepGET(request: ApiHealthSleepRequest): HealthResponse = TODO("Not yet implemented")
    override suspend fun apiHealthTestRetryPOST(request: TestRetryRequest): HealthResponse = TODO("Not yet implemented")
    override suspend fun apiSvgRenderPOST(request: RenderSvgRequest): RenderSvgResponse = TODO("Not yet implemented")
    override suspend fun apiTokenCreateAuthSessionPOST(request: CreateAuthSessionRequest): CreateAuthSessionResponse = TODO("Not yet implemented")
    override suspend fun apiTokenCreateGET(request: Any): CreateSessionResponse = TODO("Not yet implemented")
}
