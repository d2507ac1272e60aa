/*
 * Handles taps on an article cell by making that article's Guid the active category, then asking
 * the owner to refresh its view data.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlock.TouchType

internal class TapHandler(
    private val configurator: ConfiguratorData, private val owner: BulkOrdererConfigurator
) : Function1<UIBlock.TouchType, Unit> {

    override fun invoke(tap: UIBlock.TouchType) {
        if (tap == TouchType.TAP) {
            // A null Guid keeps the earlier magicCategoryId.
            BulkOrderer.magicCategoryId = configurator.Guid ?: BulkOrderer.magicCategoryId

            // categoryId here takes the Guid even when it is null. Settings are emptied, so none
            // carry over from the previous category.
            owner.model = owner.model.copy(
                categoryId = configurator.Guid, settings = emptyList()
            )

            owner.updateViewData()
        }
    }
}
