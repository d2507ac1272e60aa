/*
 * Fills one provider cell. It shows an SVG icon when the provider has an SVG source and a vector
 * icon otherwise. It adds a count badge when images are selected and an empty badge when none are.
 * The cell gets an underline when it belongs to the view's current provider, and a tap handler.
 * Each call overwrites view.providerHeader with this cell's badge.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.SVGVector
import com.caltabex.uiblocks.components.Vector

internal class ProviderChildren(private val provider: ImagesProvider, private val view: ImagePickerView): Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock): Unit {
        if (provider.svgIcon.isNotEmpty()) {
            it.SVGVector(SvgIconBlock(provider))
        } else {
            it.Vector(VectorIconBlock(provider, view))
        }
        // badge width grows with the number of digits shown
        if(provider.selected != 0) {
            // With 12 selected there are 2 digits, so 2 times 4 plus 8 gives 16.
            val labelNotificationWidth = (provider.selected.toString().length * 4) + 8
            view.providerHeader = it.UIBlock(CountBadgeBlock(labelNotificationWidth, provider))
        } else {
            // Selected is 0 in this branch, so w is always 12.
            val w = (provider.selected.toString().length * 4) + 8
            view.providerHeader = it.UIBlock(BadgeBlock(w))
        }
        if(view.provider.id == provider.id) {
            it.UIBlock(SelectedIndicatorBlock)
        }
        it.doOnTap(ProviderTapHandler(view, provider))
    }
}
