/*
 * Fills the picker's header bar with provider blocks. Without moreOptions every provider becomes
 * an ImagePickerCell. With it, the first maxHeaderItems-2 providers become items, a selected
 * provider beyond them stays visible, and a trailing more icon opens the sources list.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class ProviderRow(private val picker: ImagePickerView) : ((UIBlock) -> Unit) {
    override fun invoke(headerView: UIBlock) {
        headerView.style(ProviderBarStyle)

        headerView.renderChildren {
            // Turns false once the selected provider is drawn past the item limit, which cancels
            // the filler item below.
            var lastProviderRendered = true
            val providers = mutableListOf<ImagesProvider>()
            providers.addAll(picker.providers)
            for ((index, p) in providers.withIndex()) {
                if (picker.moreOptions) {
                    // Example: with maxHeaderItems 5 and six providers, items are rendered at
                    // indices 0 to 2; a selected provider at index 4 becomes a ProviderBlock.
                    if (index < (picker.maxHeaderItems - 2)) {
                        UIBlock(ProviderItemBlock(p, picker))
                    } else if (picker.provider.id == p.id) {
                        lastProviderRendered = false
                        UIBlock(ProviderBlock(p, picker))
                    }
                } else {
                    UIBlock(ImagePickerCell(p, picker))
                }
            }

            if (picker.moreOptions) {
                for ((index, p) in providers.withIndex()) {
                    // With no selected provider past the limit, index maxHeaderItems-2 (index 3
                    // above) fills the slot, so one provider follows the items either way.
                    if (lastProviderRendered && index == (picker.maxHeaderItems - 2)) {
                        UIBlock(ProviderItemBlock(p, picker))
                    }
                }

                UIBlock {
                    style(CenteredIconStyle)
                    renderChildren {
                        Vector {
                            style {
                                height = 26f
                                width = 26f
                            }
                            shape = R.drawable.more
                            center = true
                            color = UIConstants.Colors.foreground.GRAY_DARK
                            size = 24f
                        }

                        // add click handler
                        doOnTap { tapType ->
                            if (tapType === UIBlock.TouchType.TAP) {
                                picker.showSources()
                                ImagePickerView.providerHeight = 0f
                            }
                        }
                    }
                }
            }
        }
    }
}
