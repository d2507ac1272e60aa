package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.SVGVector
import com.caltabex.uiblocks.components.Vector

class ProviderItemChildren(private val provider: ImagesProvider,
                           private val view: ImagePickerView): (UIBlock) -> Unit {
  override fun invoke(renderChildren: UIBlock) {
    // Providers with an SVG icon use it; the rest fall back to a vector icon.
    if(provider.svgIcon.isNotEmpty()) {
      SVGVector(renderChildren, ProviderSvgIcon(provider))
    }else {
      Vector(renderChildren, ProviderVector(provider, view))
    }

    // Badge width grows with the number of digits of the selection count
    if(provider.selected != 0){
      // Example: 12 selected has two digits, giving 2 * 4 + 8 = 16.
      val labelNotificationWidth = (provider.selected.toString().length * 4) + 8;
      view.providerHeader = renderChildren.UIBlock(LabelNotificationBlock(labelNotificationWidth, provider))
    }else{
      // The count is 0 here, so the width is always 1 * 4 + 8 = 12.
      val labelNotificationWidth = (provider.selected.toString().length * 4) + 8;
      view.providerHeader = renderChildren.UIBlock(BlankLabelBlock(labelNotificationWidth))
    }

    if(view.provider.id == provider.id) {
      renderChildren.UIBlock(SelectionLineBlock)
    }

    renderChildren.doOnTap(ProviderTapHandler(view, provider))
  }
}
