/*
 * Renders one checkout group as a card that switches between a summarized and an expanded layout,
 * chosen from the Model held in the `model` property. The constructor mounts a white, padded,
 * full-width style, then registers a render pass that picks the layout each time it runs. Both
 * layouts draw the group title, a top-right action label and the group's form content through
 * FormContentHandler, with validateCallback passed for both updating and validating. Expanding or
 * collapsing assigns a copy of the model with `expanded` flipped, then reports the new state
 * through toggleCallback.
 */
package com.caltabex.designerapp.ui.sections.checkout.checkout

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroup
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItemType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.sections.checkout.address.Address
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ItemSeparator
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCartItemDisplay
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts

class CheckoutCell : UIBlock {

    constructor(context: Context): super(context) {

        mount {
            style {
                setBackgroundColor(Colors.background.WHITE)
                setPaddingAll(16F)
                setWidthPercent(100F)
            }
        }

        render {
            renderChildren {
                // Nothing is rendered until a model has been assigned.
                val model = model ?: return@renderChildren
                when {
                    // Disabled is checked first, so a disabled group that is also marked expanded
                    // still shows only the summary, under the overlay.
                    model.disabled -> {
                        renderSummarized()
                        // Overlay that greys out the cell and swallows taps
                        UIBlock {
                            style {
                                setPositionType(YogaPositionType.ABSOLUTE)
                                setPositionAll(0F)
                                setBackgroundColor(Colors.background.GRAY)
                                setAlpha(0.5F)
                            }
                            doOnTap {}
                        }
                    }
                    model.expanded ->   renderExpanded()
                    else ->             renderSummarized()
                }
            }
        }
    }


    /**
     * Renders nothing when the group has no Title.
     */
    private fun renderTitle() {
        val model = model ?: return
        val title = model.group.Title
        title?.let {
            TextBlock(this) {
                setSize(18F)
                setLineHeight(23F)
                setFamily(CustomFonts.sourceSansProBold)
                style.setAlignItems(YogaAlign.FLEX_START)
                setColor(Colors.foreground.BLACK)
                setText(title)
            }
        }
    }


    /*************************************************
     * SUMMARIZED MODE
     *************************************************/

    fun renderSummarized() {
        val model = model ?: return

        renderTitle()

        val expandButton = model.group.ExpandButton

        // The action label and the cell-wide tap handler exist only when the group has an
        // ExpandButton.
        expandButton?.let {

            TextBlock(this) {
                style {
                    setWidthPercent(40F)
                    // Absolute positioning at the top right, 40% wide, places the label over the
                    // title row instead of pushing the content below it down.
                    setPositionType(YogaPositionType.ABSOLUTE)
                    setTop(6F)
                    setRight(0F)
                    setPaddingHorizontal(16F)
                    setHeight(36F)
                }
                setSize(14F)
                setLineHeight(18F)
                style.setAlignItems(YogaAlign.FLEX_END)
                setColor(Colors.foreground.BLUE)
                setText(expandButton.Label ?: "")
                // Only SHOPPING_CART gives the label its own handler, which navigates back. For
                // every other action type, the label's touch handling is cleared.
                if (expandButton.ActionType == ActionType.SHOPPING_CART) {
                    doOnTap {
                        if (it == UIBlock.TouchType.TAP) {
                            MainActivity.navigation.back()
                        }
                    }
                }
                else clearTouchHandling()
            }
            // Attached to the cell itself, not the label, so a tap anywhere on the summarized card
            // runs the action. Action types other than the two below do nothing here.
            doOnTap {
                if (it == UIBlock.TouchType.TAP) {
                    when (expandButton.ActionType) {
                        ActionType.EXPAND_GROUP -> {
                            // The copy keeps the group and callbacks, so toggleCallback is read
                            // from the newly assigned model and receives true.
                            this.model = model.copy(expanded = true)
                            this.model?.toggleCallback?.invoke(true)
                        }
                        ActionType.EDIT_BILLING_ADDRESS -> {
                            // The loading indicator belongs to the screen currently shown, and it
                            // is hidden in the forward callback once the Address screen has been
                            // pushed from the IO coroutine.
                            val controller = MainActivity.navigation.current as SectionWithHeader
                            controller.loadingIndicator.show()
                            CoroutinesHelper.io {
                                MainActivity.navigation.forward(Address(context, Address.Model(Address.staticQuery(ActionType.EDIT_BILLING_ADDRESS), ActionType.EDIT_BILLING_ADDRESS)), callback = {
                                    controller.loadingIndicator.hide()
                                })
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        val shoppingCartItems = model.group.ShoppingCartItems

        shoppingCartItems?.let {
            // HEADER items are never drawn themselves. Each later item is drawn with the most
            // recent header seen. For example, [HEADER A, x, HEADER B, y] renders x with A and y
            // with B, and items before any header get null.
            var headerInfo: ShoppingCartItem? = null
            for (item in it) {
                if (item.Type == ShoppingCartItemType.HEADER) {
                    headerInfo = item
                    continue
                }
                // A separator precedes every non-header item, including the first one.
                ItemSeparator {}

                UIBlock() {
                    style {
                        setPaddingAll(1F)
                        setBorder(1F, Colors.foreground.GRAY_LIGHT)
                    }
                    renderChildren {
                        ShoppingCartItemDisplay {
                            header = headerInfo
                            this.item = item
                        }
                    }
                }
            }
            // A 16-pixel bottom spacer is added whenever the list is non-null, even if it holds
            // only headers.
            UIBlock {
                style {
                    setPaddingBottom(16F)
                }
            }
        }


        // Summarized mode uses Content, while expanded mode uses ExpandedContent.
        model.group.Content?.let { content ->
            FormBlock {
                renderChildren {
                    FormContentHandler.addContent(
                        content                 = content,
                        block                   = this,
                        bgColor                 = Colors.background.FIELDS_DARK,
                        updateView              = model.validateCallback,
                        validate                = model.validateCallback
                    )
                }
            }
        }
    }


    /*************************************************
     * EXPANDED MODE
     *************************************************/

    fun renderExpanded() {
        val model = model ?: return

        renderTitle()

        // CloseButton takes priority, and ExpandButton is the fallback, so a group without a
        // CloseButton reuses the expand label for collapsing.
        val expandButton = model.group.CloseButton ?: model.group.ExpandButton

        expandButton?.let {

            TextBlock(this) {
                style {
                    setWidthPercent(40F)
                    setPositionType(YogaPositionType.ABSOLUTE)
                    setTop(6F)
                    setRight(0F)
                    setPaddingHorizontal(16F)
                    setHeight(36F)
                }
                setSize(14F)
                setLineHeight(18F)
                style.setAlignItems(YogaAlign.FLEX_END)
                setColor(Colors.foreground.BLUE)
                setText(expandButton.Label ?: "")
                // Here the tap always collapses, whatever the button's action type, and
                // toggleCallback receives false.
                doOnTap {
                    if (it == UIBlock.TouchType.TAP) {
                        // The explicit this@CheckoutCell label is needed because inside the
                        // TextBlock lambda, a plain `this` refers to the label.
                        this@CheckoutCell.model = model.copy(expanded = false)
                        this@CheckoutCell.model?.toggleCallback?.invoke(false)
                    }
                }
            }
            // This clears the cell's own touch handling, so a cell-wide handler attached while
            // summarized does not stay on the expanded card. Only the label reacts to taps in this
            // mode.
            clearTouchHandling()
        }

        model.group.ExpandedContent?.let { expandedContent ->
            FormBlock {
                renderChildren {
                    FormContentHandler.addContent(
                        content                 = expandedContent,
                        block                   = this,
                        bgColor                 = Colors.background.FIELDS_DARK,
                        updateView              = model.validateCallback,
                        validate                = model.validateCallback
                    )
                }
            }
        }
    }


    /*************************************************
     * MODEL
     *************************************************/

    var model: CheckoutCell.Model?  by    UIBlockProperty(null)
    /**
     * The expanded and disabled flags select the layout in the render pass. Group supplies every
     * title, button, cart item and form shown. ToggleCallback receives the new expanded state
     * after each toggle.
     */
    data class Model(
            val expanded: Boolean   = false,
            val disabled: Boolean   = false,
            val group: CheckoutGroup,
            val toggleCallback: (Boolean) -> Unit,
            val validateCallback: () -> Unit
    )

}
