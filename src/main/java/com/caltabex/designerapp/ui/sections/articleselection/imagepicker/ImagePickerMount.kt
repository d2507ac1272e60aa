/*
 * Gives a block that is being mounted a flex of 1 through its style builder.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import com.caltabex.uiblocks.UIBlock

internal object ImagePickerMount : (UIBlock) -> Unit {
    override fun invoke(mount: UIBlock) {
        mount.style {
            flex = 1f
        }
    }
}
