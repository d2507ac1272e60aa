/*
 * Builds the children of one provider tab in the image picker: an icon, a badge, an optional blue
 * underline and a tap handler. The badge is the green count when the provider has selections and a
 * transparent placeholder of the same width otherwise. The badge block it creates is stored on
 * view.providerHeader. Only the tab whose id equals view.provider's id gets the underline.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.SVGVector
import com.caltabex.uiblocks.components.Vector

class ProviderItemChildren(val provider: ImagesProvider, val view: ImagePickerView)
        : ((UIBlock) -> Unit) {
        override fun invoke(renderChildren: UIBlock) {
                // A non-empty svgIcon is used first; otherwise the vector icon is drawn.
                if (provider.svgIcon.isNotEmpty()) {
                        renderChildren.SVGVector(ProviderSvgIconBlock(provider))
                } else {
                        renderChildren.Vector(
                                ProviderVectorIconBlock(provider, view))
                }
                // Each call overwrites view.providerHeader with this provider's badge block.
                view.providerHeader =
                        if (provider.selected != 0) {
                                // The width grows by 4 per character: 3 selected gives 8 + 1*4 =
                                // 12, and 25 gives 8 + 2*4 = 16.
                                val labelNotificationWidth =
                                        8 + (provider.selected.toString().length * 4)
                                renderChildren.UIBlock(SelectedCountBlock(labelNotificationWidth, provider))
                        } else {
                                // Here selected is 0, whose string "0" has length 1, so the width
                                // is always 12.
                                val labelNotificationWidth =
                                        8 + (provider.selected.toString().length * 4)
                                renderChildren.UIBlock(EmptyBadge(labelNotificationWidth))
                        }
                if (view.provider.id == provider.id) {
                        renderChildren.UIBlock(BlueBottomLine)
                }
                renderChildren.doOnTap(ProviderTapHandler(view, provider))
        }
}
