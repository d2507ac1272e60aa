/*
 * Draws a fixed 26 by 26 status badge for a checkout group item, with a look chosen by the
 * StyleType of the content in its model. The block has one state, the nullable model. Each render
 * reads that model and builds zero, one or two absolutely positioned Vector children. An approved
 * item shows a white glyph on a green circle. A missing item shows a white close glyph on a red
 * circle, and a waiting item shows a gray clock with no circle.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentStyleType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class FormIcon(context: Context): UIBlock(context) {
    /**
     * Starts as null; while it stays null the badge still takes up its 26 by 26 box but draws
     * nothing.
     */
    var model by UIBlockProperty<Model?>(null)

    init {
        render {
            style {
                width = 26f
                height = 26f
            }

            renderChildren {
                // The safe calls turn a null model into a null subject, which falls through to the
                // else branch.
                when (model?.current?.StyleType) {
                    CheckoutGroupContentStyleType.IMAGE_APPROVED ->
                    {
                        Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                setPositionAll(0f)
                            }
                            center = true
                            shape = R.drawable.round
                            size = 26f
                            color = UIConstants.Colors.background.GREEN
                        }
                        Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                setPositionAll(0f)
                                // setPositionAll(0f) pins all four edges first, and this line then
                                // overrides only the top inset, moving the glyph 1 unit below the
                                // circle's centre.
                                top = 1f
                            }
                            center = true
                            shape = R.drawable.steps_summary
                            size = 20f
                            color = UIConstants.Colors.foreground.FORCE_WHITE
                        }
                    }
                    CheckoutGroupContentStyleType.IMAGE_MISSING ->
                    {
                        Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                setPositionAll(0f)
                            }
                            center = true
                            shape = R.drawable.round
                            size = 26f
                            color = UIConstants.Colors.background.RED
                        }
                        Vector {
                            center = true
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                top = 0f
                                // With right = 4 and width = 20, the glyph spans x 2 to 22 in the
                                // 26-wide box, not the full width like the circle.
                                right = 4f
                                bottom = 0f
                                width = 20f
                            }
                            shape = R.drawable.close
                            size = 20f
                            color = UIConstants.Colors.foreground.FORCE_WHITE
                        }
                    }
                    // No background circle is drawn here; the top 2 and left 4 insets move the
                    // clock down and to the right within the box.
                    CheckoutGroupContentStyleType.IMAGE_WAITING ->
                    {
                        Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                setPositionAll(0f)
                                top = 2f
                                left = 4f
                            }
                            center = true
                            shape = R.drawable.clock
                            size = 20f
                            color = UIConstants.Colors.foreground.GRAY_DARK
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Only current.StyleType is read from this model.
     */
    data class Model(
        val current: CheckoutGroupContent
    )
}
