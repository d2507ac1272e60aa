/*
 * Configures a currency-formatted price input from the entity's sellingPriceInput field and hands
 * each edit to SellingPriceListener. Format settings that are missing fall back to fixed defaults.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareInputBlock

internal class SellingPriceInputConfigurer(
    private val entity: ProjectShareEntity,
    private val share: ProjectShare
) : (ProjectShareInputBlock) -> Unit {
    override fun invoke(block: ProjectShareInputBlock) {
        // Each setting falls back on its own when null: for example, a null culture with currency
        // "USD" and a null fractionalDigits gives de-DE, USD and 2 decimals. sellingPriceInput
        // itself must be non-null.
        val culture: String = entity.sellingPriceInput!!.culture ?: "de-DE"
        val currency: String = entity.sellingPriceInput!!.currency ?: "EUR"
        val fractionalDigits: Int = entity.sellingPriceInput!!.fractionalDigits ?: 2

        val model = ProjectShareInputBlock.Model(
            prompt = entity.sellingPriceInput!!.key,
            value = entity.sellingPriceInput!!.value,
            currencyFormat = InputBlock.CurrencyFormat(
                culture = culture,
                currency = currency,
                fractionalDigits = fractionalDigits
            )
        )

        block.model = model
        block.doOnChange(SellingPriceListener(share, entity))
    }
}
