package com.caltabex.designerapp.ui.support

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper

interface ViewDataModel<ViewDataType, ModelType> : ViewModel<ModelType>
        where ModelType: ViewModel.Model, ModelType:ViewDataModel.Model<ViewDataType, ModelType> {

    suspend fun getViewData(): ViewDataType?

    /**
     * Generic querying of view data logic that is required for all views that fetches their view data asynchronously in the background.
     */
    fun updateViewData(callback: (() -> Unit)? = null) {
        CoroutinesHelper.io {
            val busy = MainActivity.navigation.busy
            try {
                // The model is captured before the fetch. Any change made to model while getViewData
                // runs is replaced by this snapshot's copy.
                val currentModel = model
                val data = getViewData()
                model = currentModel.copyWithViewData(data)
            } finally {
                // Busy is released once getViewData ends, whether or not a new model was assigned,
                // before the callback runs.
                MainActivity.navigation.releaseBusy(busy)
            }
            callback?.invoke()
        }
    }

    interface Model<ViewDataType, ModelType> : ViewModel.Model
            where ModelType : ViewDataModel.Model <ViewDataType, ModelType> {
        val viewData : ViewDataType?
        fun copyWithViewData(viewData: ViewDataType?) : ModelType
    }
}
