/*
 * Shows one configurator option for entering a custom value. Depending on the inherited type, it
 * lays out either a quantity stepper, or a label row above a width field, a height field and an
 * apply button. The mount block builds that tree. The render block then reapplies the selection
 * state, copies texts, values and errors from the children entries into the widgets, and registers
 * the handlers again. Edited sizes are kept in private strings and sent through individualCallback
 * only when apply is tapped while selected, whereas quantity changes are sent as soon as the
 * stepper reports them.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.Quantity
import com.caltabex.designerapp.utils.isLargeDisplaySize
import com.caltabex.designerapp.utils.isMediumDevice
import com.caltabex.designerapp.utils.isSmallDevice
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

class ConfiguratorGroupRadioIndividual(context: Context) :
    ConfiguratorGroupRadioWithoutImage(context) {

    /**
     * Gets either width and height with a null quantity, from the apply button, or a quantity with
     * null width and height, from the stepper; the code here never passes all three.
     */
    var individualCallback by UIBlockProperty<((width: String?, height: String?, qty: String?) -> Unit)?>(
        null
    )
    /**
     * Invoked by the tap handlers of both mask blocks.
     */
    var selectCallback by UIBlockProperty<(() -> Unit)?>(null)
    /**
     * Invoked on every tap of the apply button, before the size is sent and whether or not the
     * option is selected.
     */
    var reSelectCallback by UIBlockProperty<(() -> Unit)?>(null)

    var fields = UIBlock(context)
    val components = UIBlock(context)
    val applyButton = UIBlock(context)
    val individualLabel = TextBlock(context)
    val applyLabel = TextBlock(context)
    val quantityInput = Quantity(context)
    val maskQuantity = UIBlock(context)
    val maskWidthHeight = UIBlock(context)

    /**
     * The render block applies these three to the stepper only when they are non-null; a set
     * quantity overrides the user's last chosen amount.
     */
    var maxQuantity by UIBlockProperty<Int?>(null)
    var minQuantity by UIBlockProperty<Int?>(null)
    var quantity by UIBlockProperty<Int?>(null)
    /**
     * Amount last chosen in the stepper, reapplied on each render so the stepper keeps the user's
     * value; starts at 1.
     */
    var customQuantity = 1

    private var customWidthBlock = InputBlock(context)
    private var customHeightBlock = InputBlock(context)

    /**
     * Values sent by the apply button. They change only in the change handlers, not when render
     * writes a configurator value into a field, so tapping apply before any edit sends "40" and
     * "60".
     */
    private var customWidthInput: String = "40"
    private var customHeightInput: String = "60"

    /**
     * First size value from the configurator, stored once and used to refill a field when the user
     * types "0". For example, a first width text of "120.0" stores "120", and later texts leave it
     * unchanged.
     */
    private var initWidth :String? = null
    private var initHeight :String? = null

    init {

        mount {

            val container = UIBlock(context).apply {
                style {
                    flexDirection = YogaFlexDirection.COLUMN
                }

                // Only these two types get content; for any other type the container stays empty.
                when(type){
                    ConfiguratorDataType.INDIVIDUAL_QUANTITY -> {
                        add(components.apply {
                            style {
                                flexDirection = YogaFlexDirection.ROW
                                widthPercent = 100F
                                marginBottom = 16f
                                marginLeft = 28f
                            }
                            add(quantityInput)
                            // Added after the stepper in the same row, so render can size it as a
                            // transparent tap target when unselected.
                            add(maskQuantity)
                        })
                    }
                    ConfiguratorDataType.INDIVIDUAL_SIZE ->{
                        add(UIBlock(context).apply {
                            style {
                                flexDirection = YogaFlexDirection.ROW
                                widthPercent = 100F
                            }

                            add(UIBlock(context).apply {
                                style {
                                    height = 28f
                                    marginLeft = 28f
                                }
                                add(individualLabel.apply {
                                    color = UIConstants.Colors.foreground.FORCE_GRAY
                                    size = 14f
                                })
                            })
                        })

                        add(fields.apply {
                            style {
                                flexDirection = YogaFlexDirection.ROW
                                widthPercent = 100F
                                marginBottom = 16f
                            }

                            add(UIBlock(context).apply {
                                style {
                                    width = if (isMediumDevice()) 66F else 88F
                                    marginLeft = 28f
                                    heightPercent = 100f
                                }

                                add(customWidthBlock.apply {
                                    inputType = InputType.TYPE_CLASS_NUMBER
                                    imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
                                    backgroundColor = UIConstants.Colors.background.FIELDS_DARK
                                    this.selected = true
                                })
                            })

                            add(UIBlock(context).apply {
                                style {
                                    width = if (isSmallDevice()) 66F else 88F
                                    marginLeft = 8f
                                }
                                add(customHeightBlock.apply {
                                    inputType = InputType.TYPE_CLASS_NUMBER
                                    imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
                                    backgroundColor = UIConstants.Colors.background.FIELDS_DARK
                                    this.selected = true
                                })
                            })

                            add(applyButton.apply {
                                style {
                                    marginLeft = 8f
                                    paddingHorizontal = if (isLargeDisplaySize()) 8f else 12f
                                    backgroundColor = UIConstants.Colors.background.GREEN
                                }
                                add(applyLabel.apply {
                                    size = 16f
                                    color = UIConstants.Colors.foreground.FORCE_WHITE
                                    style {
                                        flex = 1f
                                    }
                                })
                            })
                            // Last child of the size row, sized by render like maskQuantity.
                            add(maskWidthHeight)
                        })
                    }
                    else -> Unit
                }
            }
            add(container)
        }

        render {

            // Only the size row is dimmed to half opacity; the quantity row is instead disabled
            // through the stepper.
            fields.layout.alpha = if(selected) 1f else 0.5f

            // Cleared before the children loop so that only errors present in the current children
            // show; an entry without Error leaves its field without one.
            customHeightBlock.error = null
            customWidthBlock.error = null

            if(selected){
                customWidthBlock.enabled = true
                customHeightBlock.enabled = true
            }else{
                customWidthBlock.enabled = false
                customHeightBlock.enabled = false
            }

            // An entered "0" is replaced by the first width received from the configurator
            customWidthBlock.doOnChange {
                if (it.toString() == "0") {
                    initWidth?.let { originalValue ->
                        customWidthInput = originalValue
                        customWidthBlock.text = customWidthInput
                        customWidthBlock.dispatchUpdate()
                    }
                    return@doOnChange
                }
                // Any other text, including an empty one, is stored unchanged and sent on the next
                // apply.
                customWidthInput = it.toString()
            }

            // An entered "0" is replaced by the first height received from the configurator
            customHeightBlock.doOnChange {
                if (it.toString() == "0") {
                    initHeight?.let { originalValue ->
                        customHeightInput = originalValue
                        customHeightBlock.text = customHeightInput
                        customHeightBlock.dispatchUpdate()
                    }
                    return@doOnChange
                }
                customHeightInput = it.toString()
            }

            // Both focus handlers scroll using the width field's position, since both fields sit
            // in the same row.
            customWidthBlock.doOnFocusIn {
                scrollToThis()
            }

            customHeightBlock.doOnFocusIn {
                scrollToThis()
            }

            // Copies each child entry into its widget by type; entries of unhandled types are
            // ignored.
            children?.forEach {
                when (it.Type) {
                    ConfiguratorDataType.LABEL -> {
                        it.Text?.let { individualLabel.setText(it) }
                    }

                    ConfiguratorDataType.BUTTON_INDIVIDUAL_SIZE -> {
                        it.Text?.let { applyLabel.setText(it) }
                    }

                    ConfiguratorDataType.INDIVIDUAL_SIZE_WIDTH -> {
                        it.Text?.let {
                            // Text is parsed as a float and truncated, so "40.7" shows "40".
                            // Unparseable text becomes 0 and, if it is the first value, also sets
                            // initWidth to "0".
                            val value = it.toFloatOrNull()?.toInt() ?: 0
                            customWidthBlock.text = value.toString()
                            if (initWidth.isNullOrEmpty()) {
                                initWidth = value.toString()
                            }
                        }
                        it.Error?.let {
                            customWidthBlock.error = it
                        }
                    }

                    ConfiguratorDataType.INDIVIDUAL_SIZE_HEIGHT -> {
                        it.Text?.let {
                            // Same parsing as for width: "59.9" becomes "59".
                            val value = it.toFloatOrNull()?.toInt() ?: 0
                            customHeightBlock.text = value.toString()
                            if (initHeight.isNullOrEmpty()) {
                                initHeight = value.toString()
                            }
                        }
                        it.Error?.let {
                            customHeightBlock.error = it
                        }

                    }

                    ConfiguratorDataType.INDIVIDUAL_QUANTITY -> {
                        // This amount is replaced at the next step by customQuantity, or by
                        // quantity when that is set.
                        it.Quantity?.let {
                            quantityInput.amount = it
                        }
                    }

                    else -> Unit
                }
            }

            // Order matters here: limits are set before quantity, and quantity is applied last so
            // it wins over customQuantity.
            quantityInput.apply {
                disabled = !selected
                amount = customQuantity
                minQuantity?.let { minimumQuantity = it }
                maxQuantity?.let { maximumQuantity = it }
                quantity?.let { amount = it }
                // Keeps the chosen amount for later renders and reports it right away, without
                // waiting for the apply button.
                this.callback = {
                    customQuantity = it
                    individualCallback?.invoke(null, null, it.toString())
                }
            }

            // While unselected, each mask becomes a fixed-size, transparent, absolutely positioned
            // block of 126 by 36 or 265 by 44, so taps on it call selectCallback.
            if(!selected){
                maskQuantity.style {
                    height = 36f
                    width = 126f
                    backgroundColor = 0
                    positionType = YogaPositionType.ABSOLUTE
                }
                maskQuantity.doOnTap {
                    if (it == UIBlock.TouchType.TAP) {
                        selectCallback?.invoke()
                    }
                }

                maskWidthHeight.style {
                    height = 44f
                    width = 265f
                    backgroundColor = 0
                    positionType = YogaPositionType.ABSOLUTE
                }
                maskWidthHeight.doOnTap {
                    if (it == UIBlock.TouchType.TAP) {
                        selectCallback?.invoke()
                    }
                }
            }else{
                // While selected, the masks shrink to zero width and height; their tap handlers
                // stay registered.
                maskQuantity.style {
                    widthPercent = 0f
                    height = 0f
                    backgroundColor = 0
                }
                maskQuantity.doOnTap {
                    if (it == UIBlock.TouchType.TAP) {
                        selectCallback?.invoke()
                    }
                }

                maskWidthHeight.style {
                    widthPercent = 0f
                    height = 0f
                    backgroundColor = 0
                }
                maskWidthHeight.doOnTap {
                    if (it == UIBlock.TouchType.TAP) {
                        selectCallback?.invoke()
                    }
                }
            }

            // reSelectCallback runs first on every tap; the size is sent only when selected, as
            // the current strings, which may be empty or differ from what the configurator last
            // wrote.
            applyButton.doOnTap {
                if (it == UIBlock.TouchType.TAP) {
                    reSelectCallback?.invoke()
                    if(selected) {
                        individualCallback?.invoke(customWidthInput, customHeightInput, null)
                    }
                }
            }
        }
    }

    /**
     * Walks up the parent chain recursively and returns the nearest VerticalScrollBlock, or null
     * when no ancestor is one.
     */
    private fun findScrollParent(uiblock: UIBlock): VerticalScrollBlock? {
        uiblock.parent?.let {
            return if (it is VerticalScrollBlock) {
                it
            } else {
                findScrollParent(it)
            }
        }
        return null
    }

    // Y position summed up over the parents until the enclosing scroll block
    private fun getTop(uiblock: UIBlock): Float {
        // The scroll block's own y is never added, because recursion stops at its direct child.
        // For example, a field at y 10 in a row at 30 in a container at 200 under the scroll block
        // gives 240.
        var top = uiblock.layout.y

        (uiblock.parent)?.let { parent ->
            if (uiblock.parent !is VerticalScrollBlock) {
                top += getTop(parent)
            }
        }
        return top
    }

    // Retries a few times so the fields stay visible while the keyboard opens
    private fun scrollToThis() {
        // The loop runs on a background coroutine, while every measurement and scroll is posted to
        // the scroll view to run on its thread.
        CoroutinesHelper.background {
            var j = 0
            do {
                // j goes 1 to 4, so the check runs four times, 330 ms apart, about 1.3 s in all,
                // covering the keyboard resizing the view.
                j++
                findScrollParent(customWidthBlock)?.let { scroll ->
                    scroll.scrollView.post {
                        val fromTop = scroll.scrollView.scrollY
                        val viewHeight = scroll.scrollView.height
                        // Position of the field's top plus getPx(52f) within the scroll content;
                        // this point is kept inside the visible area.
                        val itemTopPos = getTop(customWidthBlock).toInt() + getPx(52f).toInt()
                        // Scrolls only when that point is below the visible bottom, never upward.
                        // For example, scrollY 0, height 800 and itemTopPos 1000 scroll to 200,
                        // putting the point on the bottom edge.
                        if (itemTopPos > fromTop + viewHeight) {
                            scroll.scrollView.smoothScrollTo(0, itemTopPos - viewHeight)
                        }
                    }
                }
                delay(330)
            } while (j <= 3)
        }
    }
}
