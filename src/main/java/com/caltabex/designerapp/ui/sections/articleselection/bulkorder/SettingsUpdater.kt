/*
 * Replaces the settings list in the configurator's model and refreshes its view data.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting

class SettingsUpdater(private val configurator: BulkOrdererConfigurator) : Function1<List<ConfiguratorSetting>, Unit> {

    override fun invoke(newSettings: List<ConfiguratorSetting>) {
        // This assignment must come first so updateViewData reads the new settings; copy keeps
        // every other model field.
        configurator.model = configurator.model.copy(settings = newSettings)
        configurator.updateViewData()
    }
}
