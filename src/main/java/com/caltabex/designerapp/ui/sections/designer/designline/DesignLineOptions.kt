/*
 * Shows a bar with two buttons whose labels come from labelAll and labelCurrent. mount builds the
 * tree once; render copies the labels into the two TextBlocks and attaches the tap handlers once
 * the layout has been laid out. Each handler checks disabled at tap time, so setting the flag
 * silences both callbacks without removing the handlers. Top padding depends on Global.wide, and
 * the bottom padding and height also grow with the safe-area insets.
 */
package com.caltabex.designerapp.ui.sections.designer.designline

import android.content.Context

import androidx.core.view.doOnLayout

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.isLandscape

class DesignLineOptions(context: Context) : UIBlock(context) {
    /**
     * Read at each tap, not when the handlers attach; while true, neither callback runs.
     */
    var disabled by UIBlockProperty(false)
    var labelAll by UIBlockProperty("")
    var labelCurrent by UIBlockProperty("")
    /**
     * The default is an empty lambda, so a tap with no callback set does nothing.
     */
    var onTapAll by UIBlockProperty<() -> Unit> { }
    var onTapCurrent by UIBlockProperty<() -> Unit> { }

    private val buttonAll = UIBlock(context)
    private val buttonCurrent = UIBlock(context)
    private val buttonAllLabel = TextBlock(context)
    private val buttonCurrentLabel = TextBlock(context)

    init {
        mount {
            style {
                flexDirection = YogaFlexDirection.ROW
                elevation = 16f
                backgroundColor = UIConstants.Colors.background.WHITE
                // Wide screens get 12 and others 8; the same value is reused in the height below.
                val padding = if (Global.wide) 12.0f else 8.0f
                paddingTop = padding
                // The bottom safe-area inset is added to both the padding and the height, so the
                // buttons sit above it.
                paddingBottom = padding + Global.SafeArea.bottom.dp
                paddingHorizontal = 16.0f + Global.SafeArea.horizontal.dp
                // Example: not wide, landscape, bottom inset 0 gives 8 + 0 + 62 = 70; in portrait
                // it gives 8 + 0 + 44 = 52.
                height = padding + Global.SafeArea.bottom.dp + if (isLandscape()) 62f else 44f
                widthPercent = 100f
                alignSelf = YogaAlign.CENTER
                // A row with FLEX_END pushes both buttons to the right edge, with buttonAll placed
                // before buttonCurrent.
                justifyContent = YogaJustify.FLEX_END
            }

            buttonAll.style {
                backgroundColor = UIConstants.Colors.background.GRAY
                height = 36f
                paddingHorizontal = 16f
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }
            buttonAllLabel.style {
                flex = 1f
                widthPercent = 100f
            }
            buttonAllLabel.size = 14f
            buttonAllLabel.color = UIConstants.Colors.foreground.BLACK
            buttonAllLabel.family = CustomFonts.sourceSansProRegular
            buttonAll.add(buttonAllLabel)

            buttonCurrent.style {
                backgroundColor = UIConstants.Colors.background.GREEN
                marginLeft = 8f
                height = 36f
                paddingHorizontal = 16f
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }
            buttonCurrentLabel.style {
                flex = 1f
                widthPercent = 100f
            }
            buttonCurrentLabel.size = 14f
            buttonCurrentLabel.color = UIConstants.Colors.foreground.FORCE_WHITE
            buttonCurrentLabel.family = CustomFonts.sourceSansProRegular
            buttonCurrent.add(buttonCurrentLabel)

            add(buttonAll)
            add(buttonCurrent)
        }

        render {
            // Labels and handlers are set only after layout is laid out; doOnLayout runs the
            // action at once if that has already happened.
            layout.doOnLayout {
                buttonAllLabel.text = labelAll
                buttonCurrentLabel.text = labelCurrent

                buttonAll.doOnTap {
                    when (it) {
                        // Only a plain TAP reaches the callback; every other touch type falls
                        // through to the empty branch.
                        TouchType.TAP -> {
                            if (!disabled) onTapAll()
                        }
                        else -> {}
                    }
                }

                buttonCurrent.doOnTap {
                    when (it) {
                        TouchType.TAP -> {
                            if (!disabled) onTapCurrent()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
