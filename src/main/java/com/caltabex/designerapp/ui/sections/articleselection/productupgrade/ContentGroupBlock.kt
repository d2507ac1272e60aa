/*
 * Builds an upgrade item's column from a content group sent by the server, walking its sub-entries
 * once and branching on entry type and column name. Label and button entries either fill fields on
 * the shared UpgradeItem (article id, article text, image block) or render a scrollable text
 * block. The text block waits on layout-change listeners on item.layout until that view has been
 * laid out. Then it sets the text, uses a smaller font for short items and sets the image block to
 * zero flex when the image is short.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.view.View
import androidx.core.view.ViewCompat
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentType
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.TextBlock

/**
 * Used as a block builder: invoking it styles the given block and renders its children, writing
 * results into item.
 */
@Suppress("LiftReturnOrAssignment")
internal class ContentGroupBlock(
    private val content: CheckoutGroupContent,
    private val item: UpgradeItem
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(UpgradeItemColumnStyle)

        block.renderChildren {

            // A null Content list exits the renderChildren lambda, so the column is styled but
            // gets no children.
            for (subContent in content.Content ?: return@renderChildren) {
                when (subContent.Type) {

                    CheckoutGroupContentType.LABEL -> {
                        // Column names other than id, text and image are ignored, as are entry
                        // types other than LABEL and BUTTON.
                        when (subContent.ColumnName) {
                            "id" -> {
                                item.articleId = subContent.Text.toString()
                            }
                            "text" -> UIBlock {
                                style(UpgradeItemRowStyle)

                                renderChildren {
                                    VerticalScrollBlock {

                                        style(ZeroFlexStyle)

                                        TextBlock {
                                            style(UpgradeItemPaddingStyle)
                                            this.color = UIConstants.Colors.foreground.BLACK
                                            // 16 is the starting size; it drops to 14.5 further
                                            // down once item.layout turns out to be shorter than
                                            // 300 by getDp.
                                            this.size = 16f
                                            this.maxLines = 100

                                            // Text and image sizes are only known once the item has been laid out
                                            if (!ViewCompat.isLaidOut(item.layout) || item.layout.isLayoutRequested) {
                                                // Not laid out yet: the text and the checks wait for
                                                // the next layout pass of item.layout, because the
                                                // heights read below are only known after it.
                                                item.layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                                        // Removing the listener first makes it run once;
                                                        // without this, every later relayout would set the
                                                        // text again and repeat the checks.
                                                        view.removeOnLayoutChangeListener(this)
                                                        creole = subContent.Text
                                                        // If item.layout is pending again at this point, the
                                                        // image check waits for one more layout pass;
                                                        // otherwise it runs now.
                                                        if (!ViewCompat.isLaidOut(item.layout) || item.layout.isLayoutRequested) {
                                                            item.layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                                                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                                                    view.removeOnLayoutChangeListener(this)
                                                                    // A missing image block or layout falls back to
                                                                    // 10000, which never passes the test, so only a
                                                                    // measured image can be set to zero flex; e.g. a
                                                                    // height of 100 by getDp gives flex 0, so the image
                                                                    // stops growing.
                                                                    if ((item.imageBlock?.layout?.height
                                                                                ?: 10000).getDp() < 120f) {
                                                                        item.imageBlock?.style(ZeroFlexStyle)
                                                                    }
                                                                }
                                                            })
                                                        } else {
                                                            if ((item.imageBlock?.layout?.height
                                                                        ?: 10000).getDp() < 120f) {
                                                                item.imageBlock?.style(ZeroFlexStyle)
                                                            }
                                                        }
                                                        // Items shorter than 300 by getDp get the smaller
                                                        // size; e.g. 280 shrinks the text to 14.5, while 320
                                                        // keeps 16.
                                                        if (item.layout.height.getDp() < 300f) {
                                                            size = 14.5f
                                                        }
                                                    }
                                                })

                                            } else {
                                                // Already laid out: the text is set at once, and the
                                                // same image and size checks follow, again deferring
                                                // the image check if a new layout is pending.
                                                creole = subContent.Text
                                                if (!ViewCompat.isLaidOut(item.layout) || item.layout.isLayoutRequested) {
                                                    item.layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                                            view.removeOnLayoutChangeListener(this)
                                                            if ((item.imageBlock?.layout?.height
                                                                        ?: 10000).getDp() < 120f) {
                                                                item.imageBlock?.style(ZeroFlexStyle)
                                                            }
                                                        }
                                                    })
                                                } else {
                                                    if ((item.imageBlock?.layout?.height
                                                                ?: 10000).getDp() < 120f) {
                                                        item.imageBlock?.style(ZeroFlexStyle)
                                                    }
                                                }


                                                if (item.layout.height.getDp() < 300f) {
                                                    this.size = 14.5f
                                                }
                                            }

                                        }

                                    }
                                }
                            }

                            "image" -> {
                                // The image block is only stored on item here, not added to these
                                // children; the layout checks above read it from item when they
                                // run.
                                item.imageBlock = UIBlock(UpgradeItemSubContentBlock(subContent))
                            }
                        }
                    }
                    CheckoutGroupContentType.BUTTON -> {
                        when (subContent.ColumnName) {
                            "submit" -> {
                                // The submit button's text is kept on item as articleText; the
                                // button itself is not rendered here.
                                item.articleText = subContent.Text.toString()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
