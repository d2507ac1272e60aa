/*
 * Appends one name, id and handler triple to the shared menu list on each call.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

internal class ActionButtonAdder(val menuItems: MutableList<Triple<String, Int, () -> Unit>?>) : (Int, String?, () -> Unit) -> Unit {
    override fun invoke(actionId: Int, actionName: String?, handler: () -> Unit) {
        // A null name is stored as an empty string.
        menuItems.add(Triple(actionName?: "", actionId, handler))
    }
}
