/*
 * Shows a full-screen error block and reports the error through Tracker. On creation it adds a
 * hash to a shared list of recent errors, then on the UI thread mounts, renders, puts its layout
 * in as the content view and captures back navigation. Mounting locks the screen orientation, and
 * unmount releases that lock. sendError joins the user's text, the recent error hashes and the
 * stack trace, then runs a health check on a background coroutine and sends everything as one
 * ERROR event.
 */
package com.caltabex.designerapp.ui.blocks.error

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.facebook.yoga.YogaPositionType
import com.google.gson.Gson
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Auth
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.Gallery
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.Website
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.HealthResponse as AuthHealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.HealthResponse as DesignHealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.HealthResponse as GalleryHealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.HealthResponse as OrderHealthResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.AccountActionInfoService
import com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels.HealthResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.designerapp.utils.md5
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay
import java.util.UUID
import kotlin.jvm.internal.Ref

class ErrorForm(
    context: Context,
    internal val errorCode: Int? = null,
    private val errorMessage: String? = null,
    private val service: AccountActionInfoService? = null,
    private val endpoint: String? = null,
    private val stackTrace: String? = null,
) : UIBlock(
    context,
) {
    companion object {
        /**
         * Shared by every ErrorForm and kept to the three most recent entries, oldest first, so
         * each report shows the forms created just before it.
         */
        val previousErrors: MutableList<String> = mutableListOf()
    }

    private var lockOrientationId: UUID? = null

    init {
        val e = UUID.randomUUID().toString()
        // The stored value is the md5 of a fresh random UUID, not of the error itself, so it only
        // tells form instances apart in later reports.
        previousErrors.add(e.md5())
        // When a fourth form is created, the oldest hash is dropped, so the list again holds
        // three.
        while (previousErrors.size > 3) {
            previousErrors.removeFirst()
        }

        // A mutable holder that starts empty and is handed to ErrorFormWaitBlock, so anything that
        // holds the same Ref sees the same string.
        val userMessage = Ref.ObjectRef<String>().apply { element = "" }

        mount {
            // Releases any lock from an earlier mount before taking a new one, so a remount does
            // not leave an old lock held.
            lockOrientationId?.let {
                ((Domain.instance?.context) as? Activity)?.let { activity ->
                    Global.releaseLockScreenOrientation(activity, it)
                }
            }

            // Stays null when the domain context is not an Activity, and then unmount releases
            // nothing.
            lockOrientationId = (Domain.instance?.context as? Activity)?.let {
                Global.setLockScreenOrientation(it)
            }
        }

        render {
            style {
                elevation = 128f
                positionType = YogaPositionType.ABSOLUTE
                // Absolute position with every edge at 0 and a high elevation makes the block
                // cover its whole parent and sit above sibling views. Safe-area padding keeps its
                // content clear of system insets.
                setPositionAll(0f)
                paddingTop = Global.SafeArea.top.dp
                paddingBottom = Global.SafeArea.bottom.dp
                paddingLeft = Global.SafeArea.left.dp
                paddingRight = Global.SafeArea.right.dp
                backgroundColor = UIConstants.Colors.background.WHITE
            }
            asThisContainsTextWaitForLayout(ErrorFormWaitBlock(this@ErrorForm, userMessage))
        }

        CoroutinesHelper.ui {
            // Must mount before rendering so the orientation lock is in place before the layout
            // replaces the screen content.
            mountMe()
            renderMe()
            (Domain.instance?.context)?.setContent(layout as ViewGroup)

            MainActivity.navigation.captureBack(ErrorFormRecovery(this@ErrorForm, context))
        }
    }

    internal fun unmount() {
        lockOrientationId?.let {
            ((Domain.instance?.context) as? Activity)?.let { activity ->
                Global.releaseLockScreenOrientation(activity, it)
            }
        }
    }

    private suspend fun getHealth(): String? {
        val health: Any? = when (endpoint) { // Need to check the source of the error, to ask for the API-s health check
            "websiteservice" -> Website.apiHealthGET(HealthResponse())
            "authservice" -> Auth.apiHealthGET(AuthHealthResponse())
            "designservice" -> Design.apiHealthGET(DesignHealthResponse())
            "galleryservice" -> Gallery.apiHealthGET(GalleryHealthResponse())
            "orderservice" -> Order.apiHealthGET(OrderHealthResponse())
            else -> null
        }

        // With no known endpoint, no health data is sent.
        return health?.let {
            Gson().toJson(it)
        }
    }


    internal fun sendError(userMessage: String) {
        // For example, "crash" with hashes a and b and stack trace "st" gives "crash | (a,b) |
        // st". An empty user message drops the leading part and its separator.
        val msg =
            userMessage + (if (userMessage.isNotEmpty()) " | " else "") + "(" + previousErrors.joinToString(
                ","
            ) + ") | " + stackTrace
        // Runs on a background coroutine and returns at once. It waits half a second, then runs
        // the health check and sends the tracking event.
        CoroutinesHelper.background {
            delay(500)
            val health = getHealth()
            Tracker.sendTracking(
                Tracker.Type.ERROR,
                null,
                health,
                errorCode,
                errorMessage,
                msg,
                service,
                stackTrace
            )
        }
    }
}
