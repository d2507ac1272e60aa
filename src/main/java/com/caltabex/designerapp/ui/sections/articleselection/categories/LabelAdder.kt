package com.caltabex.designerapp.ui.sections.articleselection.categories

// Adds an empty (null) menu entry; the label text itself is not used
internal class LabelAdder(val menuItems: MutableList<Triple<String, Int, () -> Unit>?>) : (String?) -> Unit {
    /**
     * The list passed in must accept nulls, unlike ActionButtonAdder's list.
     */
    override fun invoke(label: String?) {
        menuItems.add(null)
    }
}
