package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

private class PageRowBlockConfig(private val ui: PageRow.PageRowUI) : Function1<UIBlock, Unit> {
  override fun invoke(block: UIBlock) {
    block.style(PageRowBlockStyle)
    block.renderChildren {
      if (ui.canRemovePage) {
        DesignerMenuButton(PageRowRemoveButtonConfig(ui))
      }
      // Compared with != true, so a null isEmpty still shows the mirror button; only a page known
      // to be empty hides it.
      if (ui.page.IsEmpty != true) {
        DesignerMenuButton {
          setShape(R.drawable.mirror_horizontal)
          setColor(UIConstants.Colors.background.BLUE)
          doOnTap(MirrorButtonTapHandler(ui))
        }
      }
      DesignerMenuButton {
        setShape(R.drawable.tab_design)
        setColor(UIConstants.Colors.background.BLUE)
        doOnTap {
          // Only plain taps act; other touch types do nothing.
          if (it == UIBlock.TouchType.TAP) {
            // Blocks repeated taps for two seconds
            isEnabled = false
            ui.page.PageIndex?.let { index ->
              ui.changeLayoutHandler?.invoke()
              ui.closeSwipeMenu()

              // Re-enables the button after 2000 ms.
              CoroutinesHelper.ui {
                delay(2000)
                isEnabled = true
              }

            }
          }
        }

      }
    }

  }
}
