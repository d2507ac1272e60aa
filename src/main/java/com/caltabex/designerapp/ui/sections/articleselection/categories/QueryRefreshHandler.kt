/*
 * Callback with no arguments that starts a new asynchronous query on the given Categories.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

internal class QueryRefreshHandler(val categories: Categories) : () -> Unit {
    override fun invoke() {
        categories.queryAsync()
    }
}
