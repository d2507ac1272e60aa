/*
 * Builds a pill-shaped, tinted button that floats absolutely near the bottom of its parent and is
 * centred horizontally. The mount block sets position and size. The render block reads disabled,
 * color, textColor, label and onTap to draw the dimmed state, the tint, the label child and the
 * tap handling.
 */
package com.caltabex.designerapp.ui.blocks

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp

class RoundActionButton(context: Context) : UIBlock(context) {
    var disabled by UIBlockProperty<Boolean>(false)
    var color by UIBlockProperty<Int>(UIConstants.Colors.background.GREEN)
    var textColor by UIBlockProperty<Int>(UIConstants.Colors.foreground.FORCE_WHITE)
    var label by UIBlockProperty<String>("")
    var onTap by UIBlockProperty<(() -> Unit)>({})

    init {
        mount {
            this.style {
                positionType = YogaPositionType.ABSOLUTE
                // The button sits 32 above the safe-area bottom inset, after that inset is passed
                // through getDp.
                bottom = getDp(Global.SafeArea.bottom) + 32f
                height = 48f
                elevation = 4f
                alignSelf = YogaAlign.CENTER
                setPaddingHorizontal(32f)
            }
        }
        render {
            this.style {
                // A disabled button stays visible but is dimmed to 70% opacity.
                alpha = if (disabled) 0.7f else 1f
            }
            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            val roundRectDrawable = AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
            val tintedDrawable = DrawableCompat.wrap(roundRectDrawable)
            DrawableCompat.setTint(tintedDrawable, color)
            this.layout.background = tintedDrawable
            this.renderChildren {
                TextBlock {
                    color = textColor
                    text = label
                    style {
                        heightPercent = 100f
                        width = singleLineWidth + 8f
                    }
                }
            }
            doOnTap {
                // Only plain taps trigger onTap, and none do while the button is disabled.
                if (it == UIBlock.TouchType.TAP && !disabled) {
                    onTap()
                }
            }
        }
    }
}
