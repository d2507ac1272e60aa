/*
 * Writes edited selling-price text back into the share model as a new copy of the entity.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity

internal class SellingPriceListener(
    private val share: ProjectShare,
    private val entity: ProjectShareEntity
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The string is stored as given in sellingPriceInput.value; sellingPriceInput must be
        // non-null or !! throws.
        share.model = share.model.copy(
            entity.copy(
                sellingPriceInput = entity.sellingPriceInput!!.copy(
                    value = it
                )
            )
        )
    }
}
