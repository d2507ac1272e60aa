/*
 * Supplies a recycler row that shows a bordered card with an add icon and a label, and calls a
 * handler when tapped. AddPageWidget is the controller: it holds the row's size, label, padding,
 * manage-pages flag and handler. It builds AddPageWidgetUI blocks through rowComponent, and setup
 * copies its fields onto one such block before calling dispatchUpdate. The block's mount step
 * fixes the layout and the tap action. Its render step reads the copied fields to set the margins,
 * the card size and an animated scale that shrinks the card when managePages is true.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CustomFonts

class AddPageWidget(val context: Context, val width: Float, val height: Float, val label: String?): RowController() {

    var paddingLeft: Float = 0.0f
    var paddingRight: Float = 0.0f
    var managePages: Boolean = false
    var addPageHandler: (() -> Unit)? = null
    /**
     * Adds 16 to the card height to cover the 16 top padding set in the row's mount style.
     */
    override val itemHeight: Float = this.height + 16.0f

    /**
     * Each read builds a new block, which setup later fills.
     */
    override val rowComponent: AddPageWidgetUI get() {
        return AddPageWidgetUI(this.context)
    }

    /**
     * Expects the block built by rowComponent; any other UIBlock type makes the cast throw.
     */
    override fun setup(uiblock: UIBlock) {
        val addPageRowUI = uiblock as AddPageWidgetUI

        addPageRowUI.width = this.width
        addPageRowUI.height = this.height
        addPageRowUI.label = this.label
        addPageRowUI.addPageHandler = this.addPageHandler

        addPageRowUI.managePages = this.managePages

        addPageRowUI.paddingLeft = this.paddingLeft
        addPageRowUI.paddingRight = this.paddingRight

        // Called after every field is copied, so the update sees the complete new state.
        addPageRowUI.dispatchUpdate()
    }

    class AddPageWidgetUI(context: Context): UIBlock(context) {

        var width: Float = 0.0f
        var height: Float = 0.0f
        var label: String? = null

        var managePages: Boolean = false
        var paddingLeft: Float = 0.0f
        var paddingRight: Float = 0.0f

        var addPageHandler: (() -> Unit)? = null

        init {

            mount {

                style {
                    flex = 1f
                    paddingTop = 16.0f
                    justifyContent = YogaJustify.CENTER
                    alignItems = YogaAlign.CENTER
                }

                // Only a TAP touch invokes the handler; with no handler set, a tap does nothing.
                doOnTap { type ->
                    if (type == TouchType.TAP) {
                        addPageHandler?.invoke()
                    }
                }

            }

            render {

                style {

                    // Row padding is added to a fixed 16 margin on each side.
                    marginLeft = paddingLeft + 16.0f
                    marginRight = paddingRight + 16.0f

                }

                renderChildren {

                    UIBlock {

                        // Shrink the card while pages are being managed
                        val targetScale: Float

                        if (managePages) {
                            // Shrinks the card by 32 units of height: a 200 tall card gives (200 -
                            // 32) / 200 = 0.84.
                            targetScale = (height - 32.0f) / height
                        } else {
                            targetScale = 1.0f
                        }

                        style {

                            width = this@AddPageWidgetUI.width
                            height = this@AddPageWidgetUI.height
                            justifyContent = YogaJustify.CENTER
                            alignItems = YogaAlign.CENTER
                            // Pivot at the top centre, so scaling keeps the card's top edge in
                            // place and pulls both sides in evenly.
                            pivotY = 0f
                            pivotX = this@AddPageWidgetUI.width  * 0.5f

                            // Starts a 200 ms animation on both axes from the layout's current
                            // scale to targetScale.
                            val animScale = ObjectAnimator.ofPropertyValuesHolder(
                                    layout,
                                    PropertyValuesHolder.ofFloat(View.SCALE_X, targetScale),
                                    PropertyValuesHolder.ofFloat(View.SCALE_Y, targetScale))
                            animScale.duration = 200
                            animScale.start()
                        }

                        setBorderAndBackground(2.0f, UIConstants.Colors.background.FORCE_GRAY, UIConstants.Colors.background.FORCE_WHITE)

                        renderChildren {

                            Vector {

                                style {

                                    width = 48.0f
                                    height = 32.0f
                                }

                                center = true
                                shape = R.drawable.add_page
                                color = UIConstants.Colors.foreground.BLUE
                                size = 26.0f
                            }

                            TextBlock {

                                creole = this@AddPageWidgetUI.label
                                size = 16.0f
                                color = UIConstants.Colors.foreground.BLUE
                                family = CustomFonts.sourceSansProSemibold
                            }

                        }

                    }

                }

            }

        }
    }

}
