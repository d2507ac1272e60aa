/*
 * Replaces the configurator's model with a fresh copy and pushes it to the configurator's stored
 * route.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.Domain
import kotlin.jvm.functions.Function1

class RouteIdUpdater(private val configurator: BulkOrdererConfigurator) : Function1<Int?, Unit> {

    override fun invoke(integer: Int?) {
        configurator.model = configurator.model.copy()
        // The route update is skipped when routeId is null.
        configurator.routeId?.also {
            Domain.Routes.update(it, configurator.model)
        }
    }
}
