/*
 * Builds one row of a popup selection list with Yoga flex styling. Mount adds an optional image
 * and an optional label, then a right-hand group holding the price text and a radio mark, all in a
 * 48-high, full-width row whose children are spread to the edges. Render then copies the row's
 * selected flag into that same radio mark.
 */
package com.caltabex.designerapp.ui.blocks.popup

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.ui.blocks.atomic.RadioMark
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock

class PopupSelectRow constructor(
    context: Context,
    val text: String?,
    val image: String? = null,
    val price: String? = null,
    val priceOriginal: String? = null
) : UIBlock(context) {

    var selected: Boolean by UIBlockProperty(false)
    var lastModified: Boolean by UIBlockProperty(false)

    /**
     * One RadioMark instance is both placed in the layout during mount and updated during render,
     * so both steps act on the same view.
     */
    private var radio = RadioMark(context)

    init {
        mount {
            style {
                setBackgroundColor(Colors.background.WHITE)
                flexDirection = YogaFlexDirection.ROW
                justifyContent = YogaJustify.SPACE_BETWEEN
                paddingHorizontal = 16f
                widthPercent = 100f
                height = 48f
            }

            // The image is added only when image is non-null; its invert flag follows the
            // dark-mode setting.
            image?.let {
                this@PopupSelectRow.add(ImageBlock(context).apply {
                    style {
                        marginTop = 20f
                        height = 18f
                    }
                    invert = UIConstants.darkMode
                    this.url = it
                    this.resizeMode = ImageBlock.Resize.START
                })
            }

            text?.let { textItem ->
                this@PopupSelectRow.add(TextBlock(context).apply {
                    style {
                        this@apply.text = textItem
                        this@apply.size = 16f
                        this@apply.lineHeight = 20f
                        // lastModified is read here, picking green over black for the label when
                        // true.
                        this@apply.color = if (lastModified) Colors.foreground.GREEN else Colors.foreground.BLACK
                    }
                })
            }

            this@PopupSelectRow.add(UIBlock(context).apply {
                style {
                    flexDirection = YogaFlexDirection.ROW
                    justifyContent = YogaJustify.CENTER
                    alignContent = YogaAlign.CENTER
                }

                add(TextBlock(context).apply {
                    // With an original price, it is shown struck through before the current price
                    var priceString = ""
                    price?.let { priceString = it }
                    // Example: price "9" with priceOriginal "12" gives "<strike>12</strike>"
                    // followed by "9" in a red span. With no price the span is empty, and with
                    // neither value the text stays empty.
                    priceOriginal?.let { priceString = "<strike>$it</strike>  <span style=\"color: #D9052F\">$priceString</span>" }

                    style {
                        this@apply.htmlCompat = priceString
                        this@apply.size = 16f
                        this@apply.lineHeight = 20f
                        this@apply.color = Colors.foreground.BLACK
                    }
                })

                add(radio.apply {
                    style {
                        marginTop = 14f
                        marginLeft = 12f
                    }
                })
            })
        }

        render {
            // Each render pushes the row's current selected value into the radio mark, so setting
            // selected on the row drives the mark.
            radio.selected = selected
        }
    }
}
