/*
 * Fills a vertical scroll block with a fixed stack: a header, a body built from the given
 * ErrorForm, and a spaced section with a problem heading followed by localized report text. The
 * form is passed on only to ErrorBody. The scroll style receives the scroll block itself.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class ErrorFormScrollContent(
    private val errorForm: ErrorForm
) : (VerticalScrollBlock) -> Unit {

    override fun invoke(scrollBlock: VerticalScrollBlock) = with(scrollBlock) {
        style(ErrorFormScrollStyle(scrollBlock))

        renderChildren {
            UIBlock(ErrorHeader)
            UIBlock(ErrorBody(errorForm))
            UIBlock {
                style(ErrorReportSpacing)

                renderChildren {
                    TextBlock(this, ErrorReportProblem)
                    TextBlock(this) {
                        style(ErrorReportTextAlign)

                        creole = Localization.getLocalization("errorReportText").toString()
                        color = UIConstants.Colors.foreground.BLACK
                        size = 16f
                        // The high line cap lets the report text wrap over as many lines as its
                        // translation needs.
                        maxLines = 1000
                    }
                }
            }
        }
    }
}
