/*
 * Shows one selectable row: a radio mark beside a wrapping label whose text comes from the model
 * and turns bold when selected. The row's structure is built once in mount, while render re-reads
 * the model on each pass to sync the mark and the font. When the model has a description, render
 * also adds an info icon and a flexible spacer. Tapping the icon adds a tooltip with that
 * description and the model's close label to the current navigation block.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.RadioMark
import com.caltabex.designerapp.ui.sections.articleselection.configurator.ConfiguratorToolTip
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts

class FormRadioRow(context: Context) : UIBlock(context) {

    /**
     * With a null model the mark is unselected, the font is regular and no info icon is added.
     */
    var model: Model? by UIBlockProperty(null)

    data class Model(val text: String,
                     var selected: Boolean,
                     val description: String?,
                     val closeLabel: String?)


    private val radio = RadioMark(context)
    val label = TextBlock(context)

    init {
        mount {
            style {
                flexDirection = YogaFlexDirection.ROW
                justifyContent = YogaJustify.FLEX_START
                alignItems = YogaAlign.FLEX_START
                widthPercent = 100f
                minHeight = 26f
            }
            this@FormRadioRow.add(radio.apply {
                style {
                    marginTop = 1f
                    marginLeft = 1.5f
                    marginRight = 8f
                }
            })
            this@FormRadioRow.add(label.apply {
                style {
                    alignItems = YogaAlign.FLEX_START
                    flex = 1f
                    widthPercent = 100f
                }
                color = UIConstants.Colors.foreground.BLACK
                size = 16f
                lineHeight = 20f
                // The large line limit lets long texts wrap over many lines.
                maxLines = 1000
            })

        }

        render {
            label.creole = model?.text
            // Comparing with true turns a null model into an unselected mark.
            radio.selected = model?.selected == true
            if(model?.selected == true) {
                label.family = CustomFonts.sourceSansProBold
                // The two font weights measure differently, so the label is laid out again in both
                // branches.
                label.layout.requestLayout()
            }else {
                label.family = CustomFonts.sourceSansPro
                label.layout.requestLayout()
            }
            renderChildren {
                model?.let { model ->
                    model.description?.let { description ->

                        label.style {
                            // Keeps the label at least as wide as its single-line text plus 4, so
                            // a 120-wide text gives a minimum width of 124.
                            minWidth = label.singleLineWidth + 4f
                        }
                        Vector {
                            style {
                                alignItems = YogaAlign.FLEX_START
                                height = 24f
                                minWidth = 48f
                                // The icon grows by 1 against the spacer's 100, so with 202 units
                                // of free space the icon gets 2 and the spacer 200.
                                flex = 1f
                            }
                            shape = R.drawable.info
                            color = UIConstants.Colors.foreground.INFO
                            size = 24f
                            centerVertical = true

                            doOnTap { t ->
                                if (t == UIBlock.TouchType.TAP) {
                                    val block = MainActivity.navigation.current
                                    if (block is UIBlock) {
                                        CoroutinesHelper.ui {
                                            // The close label is read from the row's model at tap
                                            // time, not from the model captured during render.
                                            block.add(ConfiguratorToolTip(context, description, null, true, this@FormRadioRow.model?.closeLabel))
                                        }
                                    }
                                }
                            }
                        }
                        UIBlock {
                            style {
                                flex = 100f
                            }
                        }
                    }
                }

            }
        }
    }
}
