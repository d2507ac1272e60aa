/*
 * Holds a header section's model and refreshes it by running query on a background coroutine via
 * queryAsync; each assignment to model, including the query result, also updates Domain.Routes
 * when routeId is set.
 */
package com.caltabex.designerapp.ui.support

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Deferred

abstract class SectionQueryModel<Model> (
    context: Context,
    initialModel: Model
) : SectionWithHeader(context) {

    var model: Model by UIBlockProperty(initialModel) { newModel ->
        routeId?.also { routeId ->
            Domain.Routes.update(routeId, newModel)
        }
        newModel
    }

    abstract suspend fun query(): Model

    fun queryAsync(): Deferred<Unit> = CoroutinesHelper.backgroundAsync {
        model = query()
    }

}
