/*
 * Builds a portrait footer row holding an inner price block, then an optional valid-to label and
 * an optional delivery label. Two float refs are shared across these children: the inner block
 * receives priceWidth, and the valid-to label adds its text width to validWidth. The delivery
 * label reads both refs after layout to size itself. It then raises infoBlock's minHeight to the
 * label's expanded height.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp
import kotlin.jvm.internal.Ref
import kotlin.math.max

class PortraitFooterBlock(
    private val formatValidToLabel: ((TextBlock) -> Unit)?,
    private val formatDeliveryLabel: ((TextBlock) -> Unit)?,
    private val formatWarningLabel: (TextBlock) -> Unit,
    private val formatPriceOriginalLabel: (TextBlock) -> Unit,
    private val formatPriceLabel: (TextBlock) -> Unit,
    private val priceWidth: Ref.FloatRef,
    private val validWidth: Ref.FloatRef,
    private val infoBlock: Ref.ObjectRef<UIBlock>,
) : (UIBlock) -> Unit {
    override fun invoke(p1: UIBlock) {
        p1.style(PortraitRowStyle)
        p1.renderChildren {
            // Rendered first, so its use of priceWidth comes before the delivery label reads that
            // ref.
            UIBlock(PortraitInnerBlock(
                formatWarningLabel,
                formatPriceOriginalLabel,
                formatPriceLabel,
                priceWidth
            ))
            formatValidToLabel?.let { formatValidToLabel ->
                TextBlock {
                    style {
                        widthPercent = 100f
                    }
                    formatValidToLabel(this@TextBlock)
                    // Adds instead of assigning, so validWidth must start from the intended base
                    // and grows again on each render; it runs after the formatter, so it measures
                    // the formatted text.
                    validWidth.element += singleLineWidth
                }
            }
            formatDeliveryLabel?.let { formatDeliveryLabel ->
                TextBlock {
                    formatDeliveryLabel(this@TextBlock)
                    style {
                        // Absolute, so the label sits at the row's top left over the other
                        // children instead of taking space in the flow.
                        positionType = YogaPositionType.ABSOLUTE
                        top = 2f
                        left = 0f
                        flex = 1f
                    }
                    // Once laid out, fit the label beside the wider of the valid-to and price columns
                    val callback = object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {

                            // Removed first so the resize runs only once, since restyling here
                            // could cause another layout change.
                            view.removeOnLayoutChangeListener(this)
                            this@TextBlock.style {
                                // Example: a parent 360 wide, validWidth 120 and priceWidth 90
                                // give 360 - (120 + 16) = 224. Nothing is resized when the label
                                // has no parent layout.
                                this@TextBlock.parent?.layout?.let { parentLayout ->
                                    width = parentLayout.width.getDp() - (max(validWidth.element, priceWidth.element)
                                            + 16f)
                                }
                                // Skipped while infoBlock is unset; otherwise its minHeight
                                // becomes the label's expanded height converted by getDp, plus 2.
                                infoBlock.element?.style {
                                    minHeight = this@TextBlock.getExpandedSize().second.toFloat()
                                        .getDp() + 2f
                                }
                            }
                        }
                    }

                    // A view that is already laid out with no pending layout may get no further
                    // layout change, so the resize is applied at once. The old bounds are passed
                    // as zero because the callback never reads them.
                    if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
                        callback.onLayoutChange(
                            layout as View, layout.left, layout.top, layout.right, layout.bottom,
                            0, 0, 0, 0 // # will not be used
                        )
                    } else {
                        layout.addOnLayoutChangeListener(callback)
                    }
                }
            }
        }
    }
}
