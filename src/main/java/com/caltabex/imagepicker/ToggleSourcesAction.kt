/*
 * Opens or closes the sources list and sets the shared provider bar height to match, 0 while the
 * list is shown and 48 otherwise.
 */
package com.caltabex.imagepicker

internal class ToggleSourcesAction(private val view: ImagePickerView) : () -> Unit {
    override fun invoke() {
        // Only an explicit false opens the sources; if the header is null or switched is true,
        // they are closed.
        if (view.header?.switched == false) {
            view.showSources()
            ImagePickerView.providerHeight = 0f
            view.messageBox?.hide()
        } else {
            view.hideSources()
            ImagePickerView.providerHeight = 48f
        }
    }
}
