/*
 * Reports app events to the backend's account-action endpoint, each tagged with a client account
 * id that is kept for the install. The id is read from persistent storage once and then cached in
 * memory. If no id is stored, a random UUID is generated and saved. sendTracking runs on an IO
 * coroutine and first waits for the domain's persistent data to load. It then builds the client
 * info, maps the local event type to the backend type and posts the request.
 */
package com.caltabex.designerapp.utils

import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Website
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoClient
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountTrackingActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountTrackingClientType
import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistentAsync
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.UUID

object Tracker {



    /* private properties */
    private var clientAccountId: String? = null


    /* public types */

    /** Tracker type */
    enum class Type {
        /**
         * Each value maps to the AccountTrackingActionType of the same name in sendTracking. That
         * when is exhaustive, so a new value will not compile until a branch is added there.
         */
        START_FIRST, START, ORDER, ERROR, CREATION, DESIGNER_INITIALIZED
    }


    /* public functions */

    /** Loads client account id from local persistent data, generating and storing a new one if none exists */
    suspend fun getClientAccountId(): String {
        // After the first load the cached id is returned without touching storage.
        if (clientAccountId != null) {
            return clientAccountId!!
        }
        persistentAsync(DesignerApp.context) {
            // A stored id is reused, so the id stays the same across launches. A new UUID is
            // generated and written only when nothing is stored yet.
            clientAccountId = get(PersistenceKey.ClientAccountId(), null) ?: UUID.randomUUID().toString().also {
                put(PersistenceKey.ClientAccountId(), it)
            }
        }.await()
        return clientAccountId ?: ""
    }

    /** Sends tracking information to the backend */
    fun sendTracking(
        type: Type,
        orderId: String? = null,
        info: String? = null,
        errorCode: Int? = null,
        errorMessage: String? = null,
        infoUser: String? = null,
        service: AccountActionInfoService? = null,
        callStack: String? = null
    ) {
        CoroutinesHelper.io {
            // wait until the persistent data has been loaded
            while (Domain.instance?.isPersistentDataLoaded != true) {
                delay(60)
            }
            val actionInfo = AccountActionInfo(
                Client = AccountActionInfoClient(
                    Build = SystemInfo.ClientInfo.versionInfo,
                    StatusCode = errorCode?.toString(),
                    // Unix time in seconds, which the Int field holds.
                    Timestamp = (System.currentTimeMillis() / 1000).toInt(),
                    CallStack = callStack
                ),
                Service = service
            )
            val actionType = when (type) {
                Type.START_FIRST -> AccountTrackingActionType.START_FIRST
                Type.START -> AccountTrackingActionType.START
                Type.ORDER -> AccountTrackingActionType.ORDER
                Type.ERROR -> AccountTrackingActionType.ERROR
                Type.CREATION -> AccountTrackingActionType.CREATION
                Type.DESIGNER_INITIALIZED -> AccountTrackingActionType.DESIGNER_INITIALIZED
            }
            // The request is sent from inside the IO coroutine, so sendTracking returns before
            // anything is posted.
            Website.apitAccountActionPOST(
                request = AccountActionRequest(
                    Clientaccountid = getClientAccountId(),
                    Orderid = if (type == Type.ORDER) orderId else null,
                    ActionType = actionType,
                    Errorcode = errorCode,
                    Info = info,
                    InfoUser = infoUser,
                    Clienttype = AccountTrackingClientType.APP_ANDROID,
                    Clientversion = "2.23.4",
                    InfoJson = actionInfo
                )
            )
            // Here getClientAccountId returns the id cached while the request was built, so it
            // does no further storage read.
            Timber.d("Tracker >> ActionType: $type (client account: ${getClientAccountId()} | order id: $orderId)")
        }
    }

}
