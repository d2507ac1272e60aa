/*
 * Shows a key and its value as two text blocks. Their layout, size, font and colour are chosen
 * from the model's display type. The render block reads the parent's justification and direction,
 * and derives flags from the display type. It then styles this block and adds the key text,
 * followed by the value text. ERROR stacks the key above the value in a column, and every other
 * type puts them side by side.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentDisplayType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CustomFonts

class FormKeyValue(context: Context) : UIBlock(context) {

    /**
     * displayType may be null, in which case every flag below is false and both texts are 14-point
     * black regular.
     */
    data class Model(val key: String, val value: String, val displayType: CheckoutGroupContentDisplayType?)

    var model: Model? by UIBlockProperty(null)
    init {
        render {
            renderChildren {

                // The parent's justification is reused here; FLEX_START applies when there is no
                // parent or no style.
                val justifyContent = this.parent?.style?.justifyContent ?: YogaJustify.FLEX_START
                val isError = model?.displayType == CheckoutGroupContentDisplayType.ERROR
                val isImportant = model?.displayType == CheckoutGroupContentDisplayType.IMPORTANT
                val isColored = model?.displayType == CheckoutGroupContentDisplayType.COLOR
                // HEADING_BOLD counts as a heading and also sets isBold, which changes only the
                // value's font.
                val isHeading = model?.displayType == CheckoutGroupContentDisplayType.HEADING || model?.displayType == CheckoutGroupContentDisplayType.HEADING_BOLD
                val isBold = model?.displayType == CheckoutGroupContentDisplayType.HEADING_BOLD

                style {
                    this.setFlexDirection(if (isError) YogaFlexDirection.COLUMN else YogaFlexDirection.ROW)
                    this.setAlignItems(YogaAlign.FLEX_START)
                    this.setJustifyContent(justifyContent)
                    // Inside a row parent this block grows with flex 1; otherwise it takes the
                    // full width.
                    if (this@renderChildren.parent?.style?.flexDirection != YogaFlexDirection.ROW) this.setWidthPercent(100f)
                    else this.setFlex(1f)
                }
                TextBlock {
                    style {
                        // Unlike the value's minimum width, this one is not passed through getPx.
                        this.setMinWidth(136f)
                        this.setAlignItems(YogaAlign.FLEX_START)

                    }
                    size = if (isImportant) 18f else 14f
                    family = if (isImportant || isColored) CustomFonts.sourceSansProBold else CustomFonts.sourceSansPro
                    lineHeight = if (isHeading) 22f else 18f
                    color = if (isColored) UIConstants.Colors.foreground.RED else UIConstants.Colors.foreground.BLACK
                    creole = model?.key
                    maxLines = 1000
                }
                TextBlock {
                    style {
                        if (this@TextBlock.parent?.style?.flexDirection != YogaFlexDirection.ROW) this.setWidthPercent(100f)
                        // IMPORTANT values get no minimum width; every other type gets 100
                        // converted by getPx.
                        this.setMinWidth(if (isImportant) 0f else getPx(100f))
                        this.setAlignItems(YogaAlign.FLEX_START)
                        // In ERROR's column the value sits under the key, so no left gap is added.
                        if (!isError) this.setPaddingLeft(8f)
                    }
                    size = if (isImportant) 18f else 14f
                    // For ERROR the key stays regular black while the value turns bold red.
                    family = if (isImportant || isError || isColored || isBold) CustomFonts.sourceSansProBold else CustomFonts.sourceSansPro
                    lineHeight = 18f
                    color = if (isError || isColored) UIConstants.Colors.foreground.RED else UIConstants.Colors.foreground.BLACK
                    creole = model?.value
                    maxLines = 1000
                }
            }
        }
    }
}
