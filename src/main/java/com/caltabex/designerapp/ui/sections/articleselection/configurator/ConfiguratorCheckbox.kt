/*
 * Draws a checkbox row: a bordered white square and a green mark overlaid on it, with wrapping
 * text beside them. `mount` builds and styles the three children. `render` then copies `text` into
 * the label and shows or hides the mark according to `selected`.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.px

class ConfiguratorCheckbox(context: Context) : UIBlock(context) {
    private val checkBox = UIBlock(context)
    private val mark = Vector(context)
    private val optionText = TextBlock(context)

    var selected by UIBlockProperty(false)

    var text by UIBlockProperty<String?>(null)

    init {
        mount {
            style {
                flexDirection = YogaFlexDirection.ROW
            }

            checkBox.setBorderAndBackground(1f, Colors.foreground.GRAY_LIGHT, Colors.background.FORCE_WHITE)
            checkBox.style.apply {
                // The box and the mark are positioned absolutely, so they take no room in the row.
                // The text's left margin of 32 keeps it clear of them.
                positionType = YogaPositionType.ABSOLUTE
                setWidth(16f.px)
                setHeight(16f.px)
                setPosition(YogaEdge.TOP, 2f.px)
                setPosition(YogaEdge.LEFT, 8f.px)
                setMargin(YogaEdge.RIGHT, 10f.px)
            }

            mark.style.apply {
                positionType = YogaPositionType.ABSOLUTE
                setWidth(24f.px)
                setHeight(44f.px)
                // The mark is taller than the box and placed slightly further left, so its shape
                // spans the box instead of fitting inside it.
                setPosition(YogaEdge.TOP, 0f.px)
                setPosition(YogaEdge.LEFT, 5f.px)
            }

            mark.color = Colors.foreground.GREEN
            mark.shape = R.drawable.steps_summary
            mark.size = 21f

            optionText.style {
                widthPercent = 100f
                // Shrinks by the 32 + 8 margins instead of running past the row's edge.
                flexShrink = 1f
                marginHorizontal = 8f
                marginBottom = 8f
                marginLeft = 32f
                alignItems = YogaAlign.FLEX_START
                // Limit the text to the parent's width once it has been laid out
                optionText.parent?.layout?.let {
                    // The 40 matches the 32 left and 8 right margins.
                    maxWidth = it.width.dp - 40f
                }
            }

            optionText.color = Colors.foreground.BLACK
            // A high line limit lets long option text wrap instead of being cut after a few lines.
            optionText.maxLines = 100
            optionText.size = 16f

            add(checkBox)
            add(mark)
            add(optionText)
        }

        render {
            // A null `text` skips the assignment, so the label keeps its last text rather than
            // being cleared.
            text?.let { optionText.text = it }

            mark.style {
                // The mark is hidden through alpha, not removed. It stays a child, and each render
                // sets its alpha to match `selected`.
                alpha = if (selected) 1f else 0f
            }
        }
    }
}
