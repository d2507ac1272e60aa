package com.caltabex.designerapp.ui.sections.articleselection.categories

/**
 * Swipe-to-refresh action that starts an asynchronous categories query.
 */
class RefreshCategories(private val categories: Categories) : Function0<Unit> {
    override fun invoke() {
        categories.queryAsync()
    }
}
