/*
 * Two builders each add a `CategoryLabel` child through `addIndexed` and run `config` on it. The
 * first builder sets `label` before `config` runs, so `config` can still override it.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.uiblocks.UIBlock

fun UIBlock.CategoryLabel(
    label: String,
    config: CategoryLabel.() -> Unit
): CategoryLabel {
    val categoryLabel = this.addIndexed(CategoryLabel(context))
    categoryLabel.label = label
    config(categoryLabel)
    return categoryLabel
}

fun UIBlock.CategoryLabel(
    config: CategoryLabel.() -> Unit
): CategoryLabel {
    return this.addIndexed(CategoryLabel(context)).apply(config)
}
