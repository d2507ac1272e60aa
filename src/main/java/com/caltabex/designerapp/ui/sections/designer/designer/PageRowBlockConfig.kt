/*
 * Builds the menu for a page row and pins it with AbsoluteLeftStyle. It adds a delete button only
 * when the page can be removed and a mirror button unless the page is marked empty. It always adds
 * a layout button, which runs the change-layout handler and closes the swipe menu.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

internal class PageRowBlockConfig(private val ui: PageRow.PageRowUI) : Function1<UIBlock, Unit> {
  override fun invoke(block: UIBlock) {
    block.style(AbsoluteLeftStyle)
    block.renderChildren {
      if (ui.canRemovePage) {
        DesignerMenuButton(DesignerMenuDeleteButton(ui))
      }
      // IsEmpty is nullable and is compared to true, so null counts as not empty and the mirror
      // button still shows.
      if (ui.page.IsEmpty != true) {
        DesignerMenuButton {
          shape = R.drawable.mirror_horizontal
          color = UIConstants.Colors.background.BLUE
          doOnTap(DesignerMenuMirrorPageTap(ui))
        }
      }
      DesignerMenuButton {
        shape = R.drawable.tab_design
        color = UIConstants.Colors.background.BLUE
        doOnTap {
          if (it == UIBlock.TouchType.TAP) {
            // Blocks repeated taps for two seconds
            enabled = false
            ui.page.PageIndex?.let { index ->
              ui.changeLayoutHandler?.invoke()
              ui.closeSwipeMenu()

              CoroutinesHelper.ui {
                delay(2000)
                enabled = true
              }

            }
          }
        }

      }
    }

  }
}
