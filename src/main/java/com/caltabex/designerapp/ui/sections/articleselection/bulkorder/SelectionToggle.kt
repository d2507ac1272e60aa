/*
 * Toggles an article's membership in the owner's selection and reports the resulting state.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

internal class SelectionToggle(private val owner: BulkOrdererConfigurator) : Function2<String, Boolean, Boolean> {

    override fun invoke(articleId: String, isSelected: Boolean): Boolean {
        // Nothing changes when isSelected is true. For example, with selection {a}, ("a", false)
        // removes a, dispatches an update and returns false.
        if (!isSelected) {
            owner.model = when (owner.model.selection.contains(articleId)) {
                true -> owner.model.copy(
                    selection = owner.model.selection - articleId
                )
                else -> owner.model.copy(
                    selection = owner.model.selection + articleId
                )
            }
            owner.dispatchUpdate()
        }

        // The result always reflects the model after any toggle.
        return owner.model.selection.contains(articleId)
    }
}
