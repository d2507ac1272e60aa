/*
 * Shows the image picker as a modal route: setupRoute pushes the picker's properties under the
 * modal target, and retainPrevious keeps the earlier screen. whenDone pops the route and returns
 * the chosen set under properties.resultUUID, which a ResultReceiver subclass gets as typed Set.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.navigation.Navigation

class ImagePickerModal : ImagePicker {
    constructor(context: Context, model: Model) : super(context, model)
    constructor(context: Context, usedImages: List<String>?) : super(context, null, null, null, null, null, usedImages)
    override val retainPrevious: Boolean = true
    private val isModal: Boolean = true
    override fun isModal(): Boolean = isModal
    override fun setupRoute() {
        routeId = Domain.Routes.push(Domain.Routes.Targets.IMAGE_PICKER_MODAL, properties)
    }

    abstract class ResultReceiver : Navigation.DeferredReceiver {
        /**
         * Only a Set reaches the typed callback; any other result, including null, is dropped.
         */
        final override fun onReceiveResult(result: Any?) {
            (result as? Set<String>)?.let { onReceiveResult(it) }
        }

        abstract fun onReceiveResult(imageSet: Set<String>)
    }

    override suspend fun whenDone(imageSet: Set<String>) {
        MainActivity.navigation.busy {
            MainActivity.navigation.popBack()
            // Runs after popBack inside the same busy block, keyed by the resultUUID in
            // properties.
            Navigation.notifyDeferredResult(properties.resultUUID, imageSet)
        }
    }
}
