/*
 * A selectable configurator row that shows a radio mark, a title, an optional struck-through
 * original price beside the current price, an info icon and two thin separator lines. The mount
 * block builds the child tree once and gives it fixed styles. The render block then copies the
 * UIBlockProperty values into those children once the layout has a size. The children are kept as
 * fields so that render can reach them. A tooltip is added to the current navigation block in two
 * cases: on mount when openInfo is set, and when the info icon is tapped, which also stores the
 * tooltip text in shared preferences.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import android.graphics.Color
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.YogaWrap
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.RadioMark
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.calculateColumns

open class ConfiguratorGroupRadioWithoutImage(context: Context) : UIBlock(context) {
    /**
     * Sets the radio mark's state and switches the title between the bold and regular font.
     */
    var selected by UIBlockProperty(false)
    var title by UIBlockProperty<String?>(null)
    var price by UIBlockProperty<String?>(null)
    var label by UIBlockProperty<String?>(null)
    var priceOriginal by UIBlockProperty<String?>(null)

    var type by UIBlockProperty<ConfiguratorDataType?>(null)
    var children by UIBlockProperty<Array<ConfiguratorData>?>(null)
    /**
     * When false, render draws the whole row at 0.25 alpha instead of 1.0.
     */
    var enabled by UIBlockProperty(true)
    /**
     * Controls only the visibility of the top separator line, through its alpha.
     */
    var separator by UIBlockProperty(true)

    var tooltipImage by UIBlockProperty<String?>(null)
    var tooltipText by UIBlockProperty<String?>(null)
    /**
     * Read only at mount, so a tooltip opens as soon as the row is first shown.
     */
    var openInfo by UIBlockProperty(false)
    /**
     * Shows the second separator line, which sits 10 units above the bottom edge.
     */
    var mixed by UIBlockProperty(false)

    /**
     * Preferences file named after the app package; render writes the tapped tooltip text into it
     * under "infoPopupId".
     */
    private val sharedPref = context.getSharedPreferences(
        context.packageName, Context.MODE_PRIVATE
    )

    /**
     * These children are fields rather than locals inside mount, so render can update their text,
     * colours and sizes later.
     */
    var radio = RadioMark(context)
    val titleLabel = TextBlock(context)
    val priceLabel = TextBlock(context)
    val priceOriginalLabel = TextBlock(context)
    private val priceSeparator = TextBlock(context)
    val infoBlock = UIBlock(context)
    val separatorMark = UIBlock(context)
    val separatorMarkMixed = UIBlock(context)
    private var info = Vector(context)


    init {
        mount {
            // The tooltip is added through CoroutinesHelper.ui, so it goes onto whichever block is
            // current in navigation at that moment.
            if (openInfo) {
                CoroutinesHelper.ui {
                    (MainActivity.navigation.current as? UIBlock)?.let { view ->
                        view.add(ConfiguratorToolTip(context, tooltipText, tooltipImage, true))
                    }
                }
            }

            with(style) {
                setMargin(YogaEdge.BOTTOM, 0f.px)
                setMargin(YogaEdge.LEFT, 8f.px)
                setMargin(YogaEdge.RIGHT, 8f.px)
                justifyContent = YogaJustify.FLEX_START
                flex = 1f
            }

            // Minimum width follows the column grid of the parent once it has been laid out
            parent?.layout?.doOnLayout {
                // The parent width is converted to dp for the column calculation, and the second
                // value returned is converted back with px to become the minimum width.
                val (_, columnsWidthPercentage) = calculateColumns(402f, 12f, it.width.dp, 8f)
                style.setMinWidth(columnsWidthPercentage.px)
                // Relayout is needed for the new minimum width to take effect, because it arrives
                // after the first layout pass.
                layout.requestLayout()
            }

            // Asks the parent to measure again now that this row has been filled.
            parent?.layout?.requestLayout()

            add(UIBlock(context).apply {
                with(style) {
                    flexDirection = YogaFlexDirection.ROW
                    setPadding(YogaEdge.VERTICAL, 5f.px)
                }

                // The radio box is 28 high to match the 28-high price row, so the mark lines up
                // with the price text.
                add(UIBlock(context).apply {
                    with(radio.style) {
                        justifyContent = YogaJustify.CENTER
                        alignContent = YogaAlign.FLEX_START
                        setHeight(28f.px)
                        setWidth(20f.px)
                    }
                    add(radio)
                })

                // This row wraps and uses space-between, so the title sits left and the price
                // block right; when the two do not fit on one line, the price block wraps onto a
                // line of its own.
                add(UIBlock(context).apply {
                    with(style) {
                        flex = 1f
                        setWrap(YogaWrap.WRAP)
                        flexDirection = YogaFlexDirection.ROW
                        justifyContent = YogaJustify.SPACE_BETWEEN
                    }
                    add(UIBlock(context).apply {
                        with(style) {
                            justifyContent = YogaJustify.CENTER
                            alignContent = YogaAlign.FLEX_START
                            setPadding(YogaEdge.LEFT, 8f.px)
                        }
                        with(titleLabel) {
                            size = 16f
                            color = UIConstants.Colors.foreground.BLACK
                            style.alignItems = YogaAlign.FLEX_START
                        }
                        add(titleLabel)
                    })
                    add(UIBlock(context).apply {
                        style {
                            justifyContent = YogaJustify.FLEX_END
                            alignContent = YogaAlign.FLEX_END
                            alignItems = YogaAlign.CENTER
                            flexDirection = YogaFlexDirection.ROW
                            height = 28f
                        }
                        with(priceOriginalLabel) {
                            family = CustomFonts.sourceSansProRegular
                            size = 16f
                            color = UIConstants.Colors.foreground.BLACK
                            strikeThrough = true
                            style {
                                this@with.style.alignItems = YogaAlign.FLEX_END
                            }
                        }
                        add(priceOriginalLabel)
                        with(priceSeparator) {
                            family = CustomFonts.sourceSansProRegular
                            size = 16f
                            // A transparent "-" with the same font takes up one glyph of width,
                            // acting as a gap between the original price and the current price.
                            color = Color.TRANSPARENT
                            style {
                                this@with.style.alignItems = YogaAlign.FLEX_END
                            }
                            text = "-"
                        }
                        add(priceSeparator)
                        with(priceLabel) {
                            family = CustomFonts.sourceSansProRegular
                            size = 16f
                            color = UIConstants.Colors.foreground.BLACK
                            style {
                                this@with.style.alignItems = YogaAlign.FLEX_END
                                height = 28f
                            }
                        }
                        add(priceLabel)

                        // This 32 by 48 size is only the starting size; render sets it to 0 by 0
                        // when there is no tooltip text.
                        infoBlock.style {
                            alignItems = YogaAlign.CENTER
                            alignSelf = YogaAlign.CENTER
                            width = 32f
                            height = 48f
                        }

                        with(info) {
                            style {
                                alignItems = YogaAlign.CENTER
                                alignSelf = YogaAlign.CENTER
                                width = 32f
                                height = 48f
                            }
                            shape = R.drawable.info
                            color = UIConstants.Colors.foreground.INFO
                            size = 24f
                            center = true
                        }
                        infoBlock.add(info)

                        add(infoBlock)
                    })
                })
            })

            // Absolute positioning keeps the 1px line out of the flex flow, so it overlays the top
            // edge at full width without pushing the content down.
            with(separatorMark.style) {
                positionType = YogaPositionType.ABSOLUTE
                setHeight(1f.px)
                setPosition(YogaEdge.LEFT, 0f)
                setPosition(YogaEdge.TOP, 0f)
                setWidthPercent(100f)
            }
            separatorMark.layout.setBackgroundColor(UIConstants.Colors.foreground.GRAY_LIGHT)
            this@ConfiguratorGroupRadioWithoutImage.add(separatorMark)

            with(separatorMarkMixed.style) {
                positionType = YogaPositionType.ABSOLUTE
                setHeight(1f.px)
                setPosition(YogaEdge.LEFT, 0f)
                setPosition(YogaEdge.BOTTOM, 10f)
                setWidthPercent(100f)
            }
            separatorMarkMixed.layout.setBackgroundColor(UIConstants.Colors.foreground.GRAY_LIGHT)
            this@ConfiguratorGroupRadioWithoutImage.add(separatorMarkMixed)
        }

        render {
            // Every update waits for a laid-out view, so text and sizes are applied only after the
            // row has real dimensions.
            layout.doOnLayout {
                // A null title leaves the label's previous text in place rather than clearing it.
                title?.let { titleLabel.text = it }

                priceOriginalLabel.text = priceOriginal ?: ""
                // Three cases, for example: price "10" with original "12" shows "12" struck
                // through and "10" in red; price "10" with original null or "" shows "10" in black
                // and clears the original; price null clears only the price label.
                when (price) {
                    null -> {
                        priceLabel.text = ""
                    }
                    else -> {
                        if(priceOriginal.isNullOrEmpty()){
                            priceLabel.text = price!!
                            priceLabel.color = UIConstants.Colors.foreground.BLACK
                            priceOriginalLabel.text = ""
                        }
                        else{
                            priceLabel.text = price!!
                            priceLabel.color = UIConstants.Colors.foreground.RED
                        }
                    }
                }
                // Minimum widths are recalculated after the text changes, so the price labels are
                // sized to their new content.
                priceOriginalLabel.autoMinWidth()
                priceLabel.autoMinWidth()
                radio.selected = selected

                if (selected) {
                    titleLabel.family = CustomFonts.sourceSansProBold
                } else {
                    titleLabel.family = CustomFonts.sourceSansProRegular
                }
                // Tooltip text decides whether the info icon gets its size and tap handler or is
                // collapsed.
                if(tooltipText != null){
                    infoBlock.style {
                        width = 32f
                        height = 48f
                    }
                    infoBlock.doOnTap {
                        // Only a touch of type TAP opens the tooltip; other touch types are
                        // ignored.
                        if (it == TouchType.TAP) {
                            tooltipText?.let {
                                // apply() writes the value asynchronously, so the stored
                                // "infoPopupId" may not be saved yet when the tooltip appears.
                                sharedPref.edit().putString("infoPopupId",it).apply()
                            }
                            // The tooltip is added only when the current navigation entry is a
                            // UIBlock; otherwise nothing is shown.
                            CoroutinesHelper.ui {
                                (MainActivity.navigation.current as? UIBlock)?.let { view ->
                                    view.add(ConfiguratorToolTip(context, tooltipText, tooltipImage, true))
                                }
                            }
                        }
                    }
                }
                else{
                    // Zero size hides the icon while keeping it in the tree, so the same block can
                    // be restored on a later render.
                    infoBlock.style {
                        width = 0f
                        height = 0f
                    }
                }

                layout.alpha = when (enabled) {
                    true -> 1.0f
                    else -> 0.25f
                }

                // The separators are hidden with alpha 0 rather than removed, so their place in
                // the tree and their positions stay the same.
                separatorMark.layout.alpha = when (separator) {
                    true -> 1.0f
                    else -> 0.0f
                }

                separatorMarkMixed.layout.alpha = when (mixed) {
                    true -> 1.0f
                    else -> 0.0f
                }
            }
        }
    }
}
