/*
 * Sends one HTTP request built by a supplied factory and reports the outcome through two mutable
 * references instead of a return value. On a 401 it repairs the shared session held by Domain,
 * either refreshing it or dropping it, and saves the result, but it does not resend the request.
 */
package com.caltabex.designerapp.network

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.result.Result
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Auth
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.RefreshTokenRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ResponseStatus
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * methodFun turns the complete URI into a Fuel request. responseStatusCode is always written,
 * while responseMessage is written only on a readable 200.
 */
internal suspend fun fetchAndRefreshSession(methodFun : Ref.ObjectRef<(String) -> Request>,
                                   completeURI : String,
                                   composedHeaders: Map<String, String>,
                                   responseStatusCode : Ref.ObjectRef<Int>,
                                   responseMessage : Ref.ObjectRef<String>) {
    // Enviamos la petición cuando la red esté disponible y esperamos la respuesta de forma asíncrona.
    Network.waitForNetwork()
    var (_, response, result) = methodFun.element(completeURI)
        .header(composedHeaders)
        .awaitStringResponseResult()

    responseStatusCode.element = response.statusCode

    // Any status other than 200 or 401 leaves responseMessage untouched, so only the status code
    // shows what happened.
    if (response.statusCode == 200) {
        when (result) {
            is Result.Failure -> {
                val exception = result.error
                // If a 200 body cannot be read, the error is only logged and responseMessage keeps
                // its previous value.
                Timber.e("Network >> An error of type ${exception.exception} happened: ${exception.message}")
            }
            is Result.Success -> {
                responseMessage.element = result.value
            }
        }
    } else if (response.statusCode == 401) {
        if (Network.token.isEmpty()) {
            // Si 401 y token vacío, esperamos a que se renueve el token.
            Network.waitForNewXSaalToken()
        } else {
            // Si 401 y hay token, refrescamos el token con refresh token.
            Domain.session?.RefreshToken?.let { refresh ->
                Domain.session?.Token = null
                val refreshTokenRequest = Auth.apiUserRefreshTokenPOST(RefreshTokenRequest(RefreshToken = refresh))
                // On success the refreshed session replaces the whole session. Any other status
                // leaves no session at all.
                if (refreshTokenRequest.S == ResponseStatus.OK) {
                    Domain.session = refreshTokenRequest.Token
                } else {
                    Domain.session = null
                }
                // The session is saved in both branches so the stored copy matches the one in
                // memory.
                Domain.instance?.savePersistentData()
            } ?: run {
                // Sin refresh token, esperamos un nuevo token y cerramos la sesión.
                Network.waitForNewXSaalToken()
                Domain.session = null
                Domain.instance?.savePersistentData()
            }
        }
    }
}
