/*
 * Renders one checkbox row for a CheckoutGroupContent: a text label, a square box placed
 * absolutely over the label's left padding, and a check vector shown or hidden by its opacity. The
 * row reads everything from model.current, so Selected, Error, Text and DisplayType decide its
 * look on each render. A tap flips Selected on that content object and asks the outer block to
 * update. A long press shows the Error text in a FormErrorBlock, but only when an Error is set.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentDisplayType
import com.caltabex.designerapp.ui.blocks.FormErrorBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

class FormCheckbox(context: Context) : UIBlock(context) {

    /**
     * current is the content object the row both reads and mutates; it is the caller's own
     * instance, so a toggle changes the object the caller holds.
     */
    data class Model(
        val current: CheckoutGroupContent,
        val updateView: (() -> Unit)?
    )


    var model by UIBlockProperty<FormCheckbox.Model?>(null)

    companion object {
        /**
         * Border color of the box while the content carries an Error, used in place of the light
         * gray border.
         */
        const val ERROR_COLOR: Int = -2554577
    }

    init {

        render {

            style {
                // COLOR leaves the width to the parent, SMALL keeps at least 120 wide, and any
                // other value, including a null model, takes a flex share of the row.
                when (model?.current?.DisplayType) {
                    CheckoutGroupContentDisplayType.COLOR -> {}
                    CheckoutGroupContentDisplayType.SMALL -> setMinWidth(120f)
                    else -> setFlex(1f)
                }
                setMinHeight(44f)
            }

            renderChildren {


                UIBlock {

                    style {
                        setMinHeight(44f)
                        setJustifyContent(YogaJustify.CENTER)
                        setAlignContent(YogaAlign.CENTER)
                    }

                    renderChildren {

                        TextBlock {
                            setColor(UIConstants.Colors.foreground.GRAY_DARK)
                            setSize(14f)
                            setLineHeight(18f)
                            setMaxLines(5)
                            setCreole(model?.current?.Text)

                            style {
                                // The 28 left padding keeps the text clear of the box, which
                                // starts at left 4 and is 16 wide, so it ends at 20 and leaves an
                                // 8 gap.
                                setPaddingLeft(28f)
                                setAlignItems(YogaAlign.FLEX_START)
                                setFlex(1f)
                            }

                        }

                        UIBlock {
                            // A null Error draws the light gray border; any Error switches the
                            // border to ERROR_COLOR while the fill stays white.
                            if (model?.current?.Error == null) {
                                setBorderAndBackground(
                                    1f,
                                    UIConstants.Colors.foreground.GRAY_LIGHT,
                                    UIConstants.Colors.background.FORCE_WHITE
                                )
                            } else {
                                setBorderAndBackground(
                                    1f,
                                    ERROR_COLOR,
                                    UIConstants.Colors.background.FORCE_WHITE
                                )
                            }

                            style {
                                setPositionType(YogaPositionType.ABSOLUTE)
                                setWidth(16f)
                                setHeight(16f)
                                // Top 14 centers the 16-high box in the 44 minimum height: (44 -
                                // 16) / 2 = 14.
                                setTop(14f)
                                setLeft(4f)
                            }
                        }

                        Vector {
                            style {

                                setPositionType(YogaPositionType.ABSOLUTE)
                                setWidth(24f)
                                setHeight(44f)
                                setTop(12f)
                                setLeft(1f)

                                // Opacity rather than removal keeps the check laid out, so
                                // toggling changes only alpha and not the layout; a null Selected
                                // counts as unchecked.
                                setAlpha(if (model?.current?.Selected == true) 1f else 0f)
                            }
                            setColor(UIConstants.Colors.foreground.GREEN)
                            setShape(R.drawable.steps_summary)
                            setSize(21f)
                        }


                        doOnTap {
                            if (it == UIBlock.TouchType.TAP) {
                                // Null and false both become true, and true becomes false. When
                                // FormContentHandler built this row, the write lands in its JSON
                                // copy, which its restore function later writes back.
                                model?.current?.Selected = model?.current?.Selected != true
                                // this@FormCheckbox targets the outer checkbox rather than the
                                // nested block whose scope the handler sits in, so the whole row
                                // redraws with the new alpha.
                                this@FormCheckbox.dispatchUpdate()
                            }

                            if (it == UIBlock.TouchType.LONG_PRESS) {
                                // A long press on a row without an Error does nothing.
                                if (model?.current?.Error != null) {
                                    FormErrorBlock(context).also { block ->
                                        model?.current?.Error?.also { block.text = it }
                                        block.attachTo(this@FormCheckbox)
                                        block.show()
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
