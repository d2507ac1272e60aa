/*
 * Draws one selectable option card for a configurator group, with an optional image, a title, an
 * optional price line and an info button, plus a check mark and blue border while selected. The
 * mount block builds the child tree once and, after the parent lays out, pins the card to one grid
 * column. The render block maps the bound properties onto those children. Tapping the info button
 * saves the tooltip text in shared preferences and adds a ConfiguratorToolTip to the current
 * navigation block. Hidden children are moved far off-screen with absolute positioning instead of
 * being removed.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.SelectedCheckMark
import com.caltabex.designerapp.utils.isMediumDevice
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.calculateColumns

class ConfiguratorGroupRadioWithImage(context: Context) : UIBlock(context) {
    /**
     * In render this picks the border colour (blue or light gray) and whether the check mark can
     * show.
     */
    var selected: Boolean by UIBlockProperty(false)
    var imageUrl: String? by UIBlockProperty<String?>(null)

    //Title
    var title: String? by UIBlockProperty<String?>(null)
    var price: String? by UIBlockProperty<String?>(null)
    var priceOriginal: String? by UIBlockProperty<String?>(null)

    /**
     * When false, render draws the whole card at 25% opacity. The card still gets added and laid
     * out.
     */
    var enabled: Boolean by UIBlockProperty(true)

    var tooltipImage: String? by UIBlockProperty<String?>(null)
    var tooltipText: String? by UIBlockProperty<String?>(null)

    var type: ConfiguratorDataType? by UIBlockProperty<ConfiguratorDataType?>(null)
    /**
     * The preferences file is named after the app package. Only the info-button tap writes to it,
     * under the key infoPopupId.
     */
    val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Read only once, inside mount. When true, the tooltip opens as soon as the card mounts,
     * without a tap and without storing infoPopupId.
     */
    var openInfo: Boolean by UIBlockProperty(false)
    private val mark = SelectedCheckMark(context, 24f)
    private val image = ImageBlock(context)
    private val titlePriceBlock = UIBlock(context)
    private val priceBlock = UIBlock(context)
    private val infoTextBlock = UIBlock(context)
    private val infoBlock = UIBlock(context)

    private val titleLabel = TextBlock(context)
    private var priceLabel = TextBlock(context)
    private var info = Vector(context)

    init {
        mount {
            if (openInfo) {
                CoroutinesHelper.ui {
                    val nav = MainActivity.navigation.current
                    if (nav is UIBlock) {
                        val toolTip = ConfiguratorToolTip(context, tooltipText, tooltipImage, true)
                        nav.add(toolTip)
                    }
                }
            }

            style {
                flex = 1f
                height = 62f
                marginBottom = 8f
                marginLeft = 8f
                paddingAll = 10f
                justifyContent = YogaJustify.CENTER
            }

            // Fit the width to the column grid of the parent once it is laid out
            parent?.layout?.let { parentLayout ->
                parentLayout.doOnLayout { view ->
                    val columnWidth = calculateColumns(402f, 12f, view.width.getDp(), 8f).second
                    // Setting min and max width to the same value fixes the card at exactly one
                    // column width. This overrides the free growth from flex = 1f.
                    style.setMinWidth(columnWidth.getPx())
                    style.setMaxWidth(columnWidth.getPx())
                    layout.requestLayout()
                }
            }

            // Asks the parent to lay out again so the doOnLayout callback above runs and the
            // column width gets applied.
            parent?.layout?.requestLayout()

            //Image
            image.style {
                // Absolute positioning keeps the image out of the flex flow. Render makes room for
                // it with left padding instead.
                positionType = YogaPositionType.ABSOLUTE
                positionVertical = 7f
                left = 7f
                width = 48f

            }


            mark.setAt(31f, 31f)


            //Title price block
            titlePriceBlock.style {
                flexDirection = YogaFlexDirection.COLUMN
                // The title and price column takes 70% of the row on medium devices and 75%
                // otherwise. The rest is left for the 48-wide info button.
                widthPercent = if (isMediumDevice()) 70f else 75f
            }

            infoTextBlock.style {
                flexDirection = YogaFlexDirection.ROW
                alignContent = YogaAlign.CENTER
                alignItems = YogaAlign.CENTER
                justifyContent = YogaJustify.SPACE_BETWEEN
            }

            //Label
            titleLabel.apply {
                size = 16f
                color = Colors.foreground.BLACK
                lineHeight = 20f
                style.alignItems = YogaAlign.FLEX_START
                maxLines = 2
            }

            //Label
            priceLabel.apply {
                style { alignItems = YogaAlign.FLEX_START }
                size = 14f
                color = Colors.foreground.BLACK
                lineHeight = 18f
                // Match-parent width lets a long struck-through plus current price line use the
                // full column.
                layout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            //Vector info button
            info.apply {
                style {
                    alignItems = YogaAlign.CENTER
                    alignSelf = YogaAlign.CENTER
                    width = 48f
                    height = 48f
                }

                shape = R.drawable.info
                this.color = Colors.foreground.INFO
                size = 24f
                center = true
            }


            // Generate views
            add(image)
            add(mark)
            priceBlock.add(priceLabel)
            infoBlock.add(info)
            titlePriceBlock.add(titleLabel)
            titlePriceBlock.add(priceBlock)
            infoTextBlock.add(titlePriceBlock)
            infoTextBlock.add(infoBlock)
            add(infoTextBlock)
        }

        render {
            // With an image, left padding is 14 + 52 = 66 dp, which clears the image at left 7
            // with width 48. Without one it drops to 14 dp, and the image stays in place but fully
            // transparent.
            imageUrl?.let { uri ->
                image.setUrl(uri)
                image.layout.alpha = 1f
                //Adjacent block with image
                style.setPadding(YogaEdge.LEFT, (14f + 52f).getPx())
            } ?: run {
                image.layout.alpha = 0f
                //Adjacent block without image
                style.setPadding(YogaEdge.LEFT, 14f.getPx())
            }

            // A null title leaves whatever text the label already had.
            title?.let { titleLabel.text = it }

            // If price is "10" and priceOriginal is "12", this gives "<strike>12</strike>"
            // followed by a red span holding "10". A price without an original gives just "10".
            // The original is only checked when price is non-null, so an original alone gives an
            // empty string.
            val priceTxt: String = price?.let { currentPrice ->
                priceOriginal?.let { original ->
                    "<strike>" + original + "</strike>  <span style=\"color: #D9052F\">" + currentPrice + "</span>"
                } ?: currentPrice
            } ?: ""

            priceLabel.htmlCompat = priceTxt

            // Only the TAP touch type reacts, so other touch types on the info area do nothing.
            infoBlock.doOnTap { tap ->
                if (tap == UIBlock.TouchType.TAP) {
                    // A null tooltipText stores nothing, but the tooltip below still opens.
                    tooltipText?.let { text ->
                        sharedPref.edit().apply {
                            putString("infoPopupId", text)
                            apply()
                        }
                    }

                    CoroutinesHelper.ui {
                        val nav = MainActivity.navigation.current
                        if (nav is UIBlock) {
                            val toolTip = ConfiguratorToolTip(context, tooltipText, tooltipImage, true)
                            nav.add(toolTip)
                        }
                    }
                }
            }

            when {
                //Show info button for a tooltip text
                !tooltipText.isNullOrBlank() -> {
                    info.style {
                        positionType = YogaPositionType.RELATIVE
                        top = 0f
                    }


                }
                //Show info button for a tooltip image
                !tooltipImage.isNullOrBlank() -> {
                    info.style {
                        positionType = YogaPositionType.RELATIVE
                        top = 0f
                    }


                }

                // Hide info button
                else -> {
                    info.style {
                        positionType = YogaPositionType.ABSOLUTE
                        top = -10000000f
                    }

                }
            }


            // A blank priceTxt (price was null or empty) hides the label the same off-screen way,
            // so the title gets the column to itself.
            if (priceTxt.isBlank()) {
                priceLabel.style {
                    positionType = YogaPositionType.ABSOLUTE
                    top = -10000000f
                }
            } else {
                priceLabel.style {
                    positionType = YogaPositionType.RELATIVE
                    top = 0f
                }
            }

            if (selected) {
                setBorderAndBackground(2f, Colors.foreground.BLUE, Colors.background.WHITE)
                // Multiplying by the image alpha shows the check mark only when an image is
                // visible. A selected card without an image keeps the blue border but has no mark.
                mark.layout.alpha = 1f * image.layout.alpha
            } else {
                setBorderAndBackground(2f, Colors.foreground.GRAY_LIGHT, Colors.background.WHITE)
                mark.layout.alpha = 0f
            }

            // Disabled cards are only dimmed here, and nothing in this render block blocks the
            // info tap.
            layout.alpha = if (enabled) 1f else 0.25f
        }
    }
}
