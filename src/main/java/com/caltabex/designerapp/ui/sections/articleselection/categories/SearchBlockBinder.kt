package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.blocks.atomic.SearchBlock

private class SearchBlockBinder(private val categories: Categories) : (SearchBlock) -> Unit {
    override fun invoke(searchBlock: SearchBlock) {
        searchBlock.style {
            marginTop = 8f
        }
        searchBlock.isEnabled = true
        searchBlock.text = categories.model.searchKey
        categories.model.viewData?.apply {
            this.searchBar?.apply {
                // Every nested entry is visited, so the last prompt and maxChars found win.
                this.content?.forEach {
                    it.content?.forEach {
                        it.prompt?.apply { searchBlock.hint = this }
                        it.maxChars?.apply { searchBlock.maximumChars = this }
                    }
                }
            }
        }
        // Typing only updates the route copy. The local model and the query change only on search
        // or delete.
        searchBlock.doOnChange {
            categories.routeId?.apply {
                Domain.Routes.update(
                        this,
                        categories.model.copy(searchKey = it.toString())
                )
            }
        }
        searchBlock.doOnSearch {
            categories.model = categories.model.copy(searchKey = it)
            categories.queryAsync()
        }
        searchBlock.doOnDelete {
            // Clearing sets searchKey to null rather than an empty string before requerying.
            categories.model = categories.model.copy(searchKey = null)
            categories.queryAsync()
        }
    }
}
