/*
 * Sets up the search block of a Categories screen. It applies the style, the current search key
 * and the hint and length limit taken from view data, and then wires callbacks for change, search
 * and delete.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.blocks.atomic.SearchBlock

internal class SearchBlockBinder(private val categories: Categories) : (SearchBlock) -> Unit {
    override fun invoke(searchBlock: SearchBlock) {
        searchBlock.style {
            marginTop = 8f
        }
        searchBlock.enabled = true
        searchBlock.text = categories.model.searchKey
        // Prompt and MaxChars are read from every nested content entry, so the last non-null value
        // found wins.
        categories.model.viewData?.apply {
            this.SearchBar?.apply {
                this.Content?.forEach {
                    it.Content?.forEach {
                        it.Prompt?.apply { searchBlock.hint = this }
                        it.MaxChars?.apply { searchBlock.maximumChars = this }
                    }
                }
            }
        }
        // Typing only saves the key into the route's stored model; it neither changes
        // categories.model nor starts a query.
        searchBlock.doOnChange {
            categories.routeId?.apply {
                Domain.Routes.update(
                        this,
                        categories.model.copy(searchKey = it.toString())
                )
            }
        }
        // Submitting stores the key in the model and then queries again.
        searchBlock.doOnSearch {
            categories.model = categories.model.copy(searchKey = it)
            categories.queryAsync()
        }
        searchBlock.doOnDelete {
            // Clearing sets the key to null before the new query starts.
            categories.model = categories.model.copy(searchKey = null)
            categories.queryAsync()
        }
    }
}
