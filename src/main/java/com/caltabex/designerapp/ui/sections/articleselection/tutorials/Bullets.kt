/*
 * Draws a centered row of round dots, one for each of model.size pages, and colors the dot at
 * model.position with the highlight color. Each render rebuilds the dots from the current model.
 * The UIBlock.Bullets builder adds the block to its parent and then applies the caller's config.
 */
package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.utils.isSmallDevice
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class Bullets(context: Context) : UIBlock(context) {
    data class Model(val size: Int, val position: Int)

    var model by UIBlockProperty(Model(0, 0))

    init {
        render {
            style {
                widthPercent = 100f
                height = 48f
                justifyContent = YogaJustify.CENTER
                alignItems = YogaAlign.CENTER
                setFlexDirectionRow()
                // A large elevation keeps the row drawn above sibling views that have a lower
                // elevation.
                elevation = 1000f
            }

            renderChildren {
                // A size of 0 draws no dots, and a position outside 0 until size leaves every dot
                // in the plain color.
                for (index in 0 until model.size) {
                    Vector {
                        shape = R.drawable.round
                        color = if (index == model.position) {
                            UIConstants.Colors.foreground.BULLET_HIGHLIGHT
                        } else {
                            UIConstants.Colors.foreground.BULLET
                        }
                        style {
                            marginHorizontal = if (isSmallDevice()) 2f else 4f
                        }
                        // More than ten pages shrink the dots: a size of 11 gives 12f, and a size
                        // of 10 keeps 16f.
                        size = if (model.size > 10) 12f else 16f

                    }
                }
            }
        }
    }
}

fun UIBlock.Bullets(
    config: Bullets.() -> Unit
) = addIndexed(Bullets(context)).apply(config)
