/*
 * Builds a red category tag with a pointed tip and soft drop shadows, laid out with Yoga flexbox
 * rows and columns. The left column stacks the padded red label box over a thin bottom shadow
 * strip; the right column stacks a triangle, a right-edge shadow strip and a small corner shadow.
 * Each shadow strip gets its size from a transparent copy of the label text. The mount block
 * builds the tree, and render copies label into labelText and labelTextShadow.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

class CategoryLabel(context: Context) : UIBlock(context) {
    /**
     * Delegated property with an empty default; render reads it to update the two field text
     * blocks.
     */
    var label by UIBlockProperty("")
    /**
     * Plain var, not a UIBlockProperty; it is only applied to the text blocks inside the mount
     * block.
     */
    var promoTextSize = 16F
    val labelText = TextBlock(context)
    /**
     * Transparent copy of the label whose measured size, with the strip's 14 left padding, sets
     * the width of the bottom shadow strip.
     */
    val labelTextShadow = TextBlock(context)

    init {
        mount {
            // Each gradient fades from the shadow colour to 0, which as an ARGB int is fully
            // transparent, so the shadows fade away from the tag.
            val bottomShadow = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(UIConstants.Colors.background.SHADOW,0))
            val rightShadow = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(UIConstants.Colors.background.SHADOW,0))
            val cornerShadow = GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(UIConstants.Colors.background.SHADOW,0))
            style {
                setFlexDirection(YogaFlexDirection.ROW)
                setAlignItems(YogaAlign.FLEX_START)
            }
            renderChildren {
                // Left column: the red label box on top, its bottom shadow strip below.
                UIBlock {
                    style {
                        setFlexDirection(YogaFlexDirection.COLUMN)
                        setAlignItems(YogaAlign.FLEX_START)
                    }
                    renderChildren {
                        UIBlock {
                            style {
                                setBackgroundColor(UIConstants.Colors.background.RED)
                                setPaddingVertical(4F)
                                setPaddingHorizontal(8F)
                                // Pairs with the shadow strip's left margin of 26, so the strip
                                // starts 2 units right of the box's left edge.
                                setMarginLeft(24F)
                                setMarginTop(10F)
                                // On newer APIs the box height comes from the text plus 4 top and
                                // 4 bottom padding; here it is fixed at 28.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    // Explicit height on API 22 and below
                                    setHeight(28F)
                                }
                            }
                            renderChildren {
                                labelText.also { block ->
                                    block.setSize(promoTextSize)
                                    block.setColor(UIConstants.Colors.foreground.FORCE_WHITE)
                                    add(labelText)
                                }
                            }
                        }
                        UIBlock {
                            style {
                                setFlexDirection(YogaFlexDirection.ROW)
                                setAlignItems(YogaAlign.FLEX_START)
                            }
                            renderChildren {
                                UIBlock {
                                    style {
                                        setBackgroundGradient(bottomShadow)
                                        setAlpha(0.75F)
                                        // Height is capped at 3 while the transparent text child
                                        // still sets the width, giving a thin strip under the box.
                                        setMarginLeft(26F)
                                        setHeight(3F)
                                        setPaddingLeft(14F)
                                    }
                                    labelTextShadow.also { block ->
                                        block.setSize(promoTextSize)
                                        block.setColor(Color.TRANSPARENT)
                                        add(labelTextShadow)
                                    }
                                }
                            }
                        }
                    }
                }
                // Right column: the tip, then the right-edge shadow, then the corner shadow.
                UIBlock {
                    renderChildren {
                        UIBlock {
                            style {
                                // Same top margin as the red box (10), so the triangle lines up
                                // with it.
                                setMarginTop(10F)
                            }
                            renderChildren {
                            Vector {
                                setShape(R.drawable.triangle)
                                // A darker red than the box background.
                                setColor(0xFF870620.toInt())
                            } }
                        }
                        UIBlock {
                            style {
                                setBackgroundGradient(rightShadow)
                                setWidth(3F)
                                setAlpha(0.75F)
                                setPaddingTop(2F)
                                // Caps the right shadow strip at 17.25 on these APIs instead of
                                // letting the transparent text set its height.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    // Explicit height on API 22 and below
                                    setHeight(17.25F)
                                }
                            }
                            renderChildren {
                                TextBlock {
                                    // Reads label inside mount, and render does not update this
                                    // block, so it keeps the text it was given here.
                                    setText(label)
                                    setSize(promoTextSize)
                                    setColor(Color.TRANSPARENT)
                                }
                            }
                        }
                        UIBlock {
                            style {
                                setBackgroundGradient(cornerShadow)
                                setAlpha(0.5F)
                                setWidth(2.5F)
                                setHeight(2.5F)
                            }
                        }
                    }
                }
            }
        }
        // Updates only the two field blocks; the sizes shown follow their new text.
        render {
            labelText.setText(label)
            labelTextShadow.setText(label)
        }
    }
}
