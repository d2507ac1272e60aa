/*
 * Sizes an article cell's image area, with width at least articleWidth and height at least
 * articleMinHeight minus textHeight, and fills it with the configurator's color or leaves it
 * transparent.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.graphics.Color
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.uiblocks.UIBlockStyle

/**
 * Style lambda that applies the dimensions and background color
 * for an individual article cell.
 */
internal class ArticleSizeStyle(
    private val articleWidth: Float,
    private val articleMinHeight: Float,
    private val textHeight: Float,
    private val configurator: ConfiguratorData
) : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.minWidth = articleWidth
        // Leaves room for the text below the image; for example, 200 minus 40 gives 160.
        style.minHeight = articleMinHeight - textHeight
        // A null color falls back to TRANSPARENT, while a string that Color.parseColor cannot read
        // throws IllegalArgumentException.
        style.backgroundColor = configurator.BackgroundColor
            ?.let { Color.parseColor(it) }
            ?: Color.TRANSPARENT
    }
}
