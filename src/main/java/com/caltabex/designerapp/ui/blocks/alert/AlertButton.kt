/*
 * Renders one tappable alert action as a UIBlock in one of two shapes, chosen by roundButton. One
 * is a 48-point pill whose background is a tinted rounded drawable, and the other is a 36-point
 * flat box filled with colorButton. Both shapes show the label in a black 14-point TextBlock and
 * pass only TAP touches to the optional callback. A null label renders nothing. Both flags are
 * read inside render, so the shape and color come from their values at the time rendering runs.
 */
package com.caltabex.designerapp.ui.blocks.alert

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class AlertButton(
    context: Context, val label: String?, val doOnTapCallback: (() -> Unit)? = null
) : UIBlock(context) {
    /**
     * The default is the rounded pill, and setting it to false selects the flat branch below.
     */
    var roundButton by UIBlockProperty(true)

    /**
     * This is the tint of the pill drawable or the fill of the flat box, and it defaults to the
     * gray background color.
     */
    var colorButton by UIBlockProperty(Colors.background.GRAY)
    init {
        render {
            style {
                when {
                    // With no label no inner block is added, so the button stays empty even if a
                    // callback was given.
                    label == null -> {}
                    roundButton -> {
                        this@AlertButton.UIBlock {
                            style {
                                setHeight(48F)
                                setAlignSelf(YogaAlign.CENTER)
                                setPaddingHorizontal(32F)
                            }
                            // mutate() gives this button its own drawable state, so tinting it
                            // does not recolor other users of the same resource. The !! throws if
                            // the resource cannot be loaded.
                            val drawable = AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
                            val wrappedDrawable = DrawableCompat.wrap(drawable)
                            DrawableCompat.setTint(wrappedDrawable, this@AlertButton.colorButton)
                            layout.background = wrappedDrawable
                            TextBlock({
                                setText(label)
                                setSize(14F)
                                setColor(Colors.foreground.BLACK)
                                setFamily(CustomFonts.sourceSansProRegular)
                                style {
                                    setHeightPercent(100F)
                                    // The width is the text's single-line width plus 8, so a label
                                    // 60 wide gets 68, which keeps the text on one line inside the
                                    // pill.
                                    setWidth(getSingleLineWidth() + 8F)
                                }
                            })
                            if (doOnTapCallback != null) {
                                doOnTap {
                                    // Other touch types are ignored, and only a tap invokes the
                                    // callback.
                                    if (it == UIBlock.TouchType.TAP) {
                                        doOnTapCallback()
                                    }
                                }
                            }
                        }
                    }
                    // This acts as the else case, because together with the branch above it covers
                    // both values of roundButton.
                    !roundButton -> {
                        this@AlertButton.UIBlock {
                            style {
                                setBackgroundColor(this@AlertButton.colorButton)
                                setMarginHorizontal(4F)
                                setHeight(36F)
                                setPaddingHorizontal(32F)
                                setAlignContent(YogaAlign.CENTER)
                                setJustifyContent(YogaJustify.CENTER)
                            }
                            TextBlock({
                                setText(label)
                                setSize(14F)
                                setColor(Colors.foreground.BLACK)
                                setFamily(CustomFonts.sourceSansProRegular)
                            })
                            if (doOnTapCallback != null) {
                                doOnTap {
                                    if (it == UIBlock.TouchType.TAP) {
                                        doOnTapCallback()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
