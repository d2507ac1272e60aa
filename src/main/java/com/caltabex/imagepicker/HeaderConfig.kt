/*
 * Copies the picker view's padding, navigation and current bucket state into the header, and wires
 * the header's bucket tap to ToggleSourcesAction.
 */
package com.caltabex.imagepicker

import com.caltabex.localization.Localization

internal class HeaderConfig(private val view: ImagePickerView) : (ImagePickerHeader) -> Unit {
    override fun invoke(block: ImagePickerHeader) {
        block.safePadding = view.safePadding
        block.navigation = view.navigation

        // When no translation exists, the English text is used instead.
        block.labelAction = Localization.getLocalization("changeAlbum") ?: "change album"
        block.labelBucket = view.nameEdited ?: ""
        // True only when the current bucket has a parent; if there is no bucket, it is false.
        block.isFolder = view.currentBucket?.parent != null


        block.onBucket = ToggleSourcesAction(view)
    }
}
