package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.uiblocks.UIBlock

internal class ProjectShareContent(
  private val share: ProjectShare,
  private val context: Context
) : (UIBlock) -> Unit {
  /**
   * The content block is added before the action button, so it renders above the button.
   */
  override fun invoke(view: UIBlock) {
    view.renderChildren {
      UIBlock(ShareContentBlock(share = share, context = context))

      RoundActionButton(ShareActionHandler(share))
    }
  }
}
