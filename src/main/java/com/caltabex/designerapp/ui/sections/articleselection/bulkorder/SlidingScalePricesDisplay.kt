/*
 * Shows a bulk-order price panel: a title, a quantity text with an editable quantity widget, and a
 * vertical graph of price tiers with a label beside each tier. The widget tree is built once in
 * mount, and render refills the texts and rebuilds the tier labels and graph bullets from data on
 * each pass. A quantity change is posted to the server unconfirmed. On OK the refresh callback
 * runs. On CONFIRMATION_REQUIRED a popup opens whose buttons either decline or resend the quantity
 * with Confirmed = true, and both then navigate back and call refresh.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.animation.ObjectAnimator
import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.YogaWrap
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BulkOrdererSlidingScalePrices
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SetBulkOrdererGlobalQuantityRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.Quantity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * refresh is supplied by the owner and runs once a quantity change has been accepted, confirmed or
 * declined, so the owner can reload and assign new data, quantityText and quantity.
 */
class SlidingScalePricesDisplay(context: Context, val refresh: ()->Unit) : UIBlock(context) {

    /**
     * When null, render leaves the title and graph untouched and skips the fade-in.
     */
    var data : BulkOrdererSlidingScalePrices? by UIBlockProperty(null)
    /**
     * Mount shows a dashed placeholder while this is null, but render shows an empty string
     * instead.
     */
    var quantityText : String? by UIBlockProperty(null)
    /**
     * Pushed into the quantity widget as its initial value in mount and again on every render, so
     * a server-driven value overrides what the user typed.
     */
    var quantity : Int by UIBlockProperty(1)

    private val label = TextBlock(context)
    private val labelQuantity = TextBlock(context)
    /**
     * Nullable because it is only created inside mount, after the other fields exist.
     */
    private var quantityWidget: Quantity? = null
    private val scaleLabels = UIBlock(context)

    private val scaleGraph : UIBlock
    private val scaleGraphTrunk : UIBlock
    private val scaleGraphBullets : UIBlock
    private val scaleGraphBlock : UIBlock


    init {

        // The graph blocks are created before mount because the mount lambda below adds them to
        // the tree, and render later restyles them.
        scaleGraphBlock = UIBlock(context)
        scaleGraph = UIBlock(context)
        scaleGraphTrunk = UIBlock(context)
        scaleGraphBullets = UIBlock(context)

        mount {
            style {
                backgroundColor = Colors.background.WHITE
                flex = 1f
                paddingAll = 16f
                flexDirection = YogaFlexDirection.ROW
                maxWidth = 692f
            }

            labelQuantity.run {
                size = 16f
                color = Colors.foreground.BLACK
                creole = quantityText ?: "---------------------------------"
                style {
                    paddingRight = 8f
                    alignItems = YogaAlign.FLEX_START
                    marginBottom = 8f
                }
            }
            label.run {
                style.setMargin(YogaEdge.BOTTOM, 16f.px)
                style.setMinHeight(24f.px)
                style.alignItems = YogaAlign.FLEX_START
                family = CustomFonts.sourceSansProBold
                size = 18f
                color = Colors.foreground.GRAY_DARK
                lineHeight = 24f
            }
            // The callback calls withContext, so it runs inside a coroutine. The first request
            // always sends Confirmed = false, which lets the server decide whether to ask the user
            // first.
            quantityWidget = Quantity(context, { newQuantity->
                var res = Design.apiDesignerSetBulkOrdererGlobalQuantityPOST(SetBulkOrdererGlobalQuantityRequest(
                    Confirmed = false,
                    Quantity = newQuantity
                ))
                // Any status other than OK or CONFIRMATION_REQUIRED is ignored, so the widget
                // keeps the user's value until something else triggers a refresh.
                when(res.S){
                    ResponseStatus.OK->{
                        refresh()
                    }
                    ResponseStatus.CONFIRMATION_REQUIRED->{
                        // The server asks to confirm before the quantity is overridden
                        withContext(Dispatchers.Main){
                            // Built on the main dispatcher because it creates and opens views.
                            Popup(
                                context,
                                Alert(
                                    context,
                                    AlertItem(
                                        context,
                                        null,
                                        res.Label
                                    ),
                                    null,
                                    listOf(
                                        AlertButton(
                                            context,
                                            res.LabelNo,
                                            {
                                                // Declining sends no second request. The code
                                                // navigates back and still calls refresh, so the
                                                // owner can reload the server's current values.
                                                MainActivity.navigation.back()
                                                refresh()
                                            }
                                        ),
                                        AlertButton(
                                            context,
                                            res.LabelYes,
                                            {
                                                // Both steps run in one IO coroutine. back() and
                                                // refresh() happen only after the confirmed request
                                                // returns, and its response status is not checked.
                                                CoroutinesHelper.io {
                                                    Design.apiDesignerSetBulkOrdererGlobalQuantityPOST(SetBulkOrdererGlobalQuantityRequest(
                                                        Confirmed = true,
                                                        Quantity = newQuantity
                                                    ))
                                                    MainActivity.navigation.back()
                                                    refresh()
                                                }
                                            }
                                        ),
                                    )
                                )
                            ).apply { open() }
                        }
                    }
                    else -> {}
                }
            })
            Timber.d("Quantity >> debug a1")
            // Seeds the widget with the quantity known at construction time, before render runs.
            quantityWidget?.setInitialValue(quantity)
            Timber.d("Quantity >> debug a2")
            // Left column: the title sits above a wrapping row that holds the quantity text and
            // the widget. flex 1 lets the column take the width left over beside the graph.
            UIBlock(context).apply {
                style.flex = 1f
                add(
                    label
                )
                add(
                    UIBlock(context).apply {
                        style.run {
                            setWrap(YogaWrap.WRAP)
                            flexDirection = YogaFlexDirection.ROW
                            justifyContent = YogaJustify.FLEX_START
                        }
                        add(
                            labelQuantity
                        )
                        add(
                            quantityWidget
                        )
                    }
                )
            }.let {
                add(it)
            }

            // Scale graph //////////////////////////////////////////////

            scaleGraphBlock.apply {
                // Row with the 20px graph strip followed by the tier label column, pushed to the
                // end of the panel.
                style.justifyContent = YogaJustify.FLEX_END
                style.flexDirection = YogaFlexDirection.ROW

                scaleGraph.apply {
                    style.setWidth(20f.px)
                    // Bullets fill the strip absolutely, so their top offsets in render are
                    // measured from the strip's top.
                    scaleGraphBullets.apply {
                        style.run {
                            positionType = YogaPositionType.ABSOLUTE
                            setPosition(YogaEdge.ALL, 0f)
                        }
                    }.let {
                        add(it)
                    }
                    add(
                        UIBlock(context).apply {
                            // Grey track starting at 16, the same offset as the first bullet.
                            // Render sets its height to span the bullets, and the blue trunk
                            // inside it marks progress.
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                top = 16f
                                width = 4f
                                backgroundColor = Colors.foreground.GRAY_LIGHT
                            }
                            scaleGraphTrunk.run {
                                style.positionType = YogaPositionType.ABSOLUTE
                                style.setWidth(4f.px)
                                layout.setBackgroundColor(Colors.foreground.BLUE)
                            }
                            add(scaleGraphTrunk)
                        }
                    )
                }.let {
                    add(it)
                }
                add(scaleLabels)
            }.let {
                add(it)
            }
        }

        render {
            // Uses an empty string rather than the mount placeholder when quantityText is null.
            labelQuantity.creole = quantityText ?: ""
            quantityWidget?.setInitialValue(quantity)
            // The graph is hidden at the start of each render and faded back in at the end, so
            // rebuilt rows never appear half drawn.
            data?.let { data->

                data.Label?.let {
                    label.text = it
                }

                // Scale graphic ////////////////////

                scaleGraphBlock.layout.alpha = 0f

                // If Quantities is null, the previous labels and bullets stay in place but are
                // still faded in again.
                data.Quantities?.let { quantities->

                    scaleLabels.removeAll()
                    // Both containers are cleared before every rebuild, otherwise labels and
                    // bullets would pile up across renders.
                    scaleGraphBullets.removeAll()

                    var trunkHeight = 0f

                    (0..quantities.lastIndex).forEach { i ->

                        val priceQuantity = quantities[i]

                        priceQuantity.Percentage?.let {
                            // Tiers are 52 units apart, so Percentage 100 fills one full step. For
                            // example, Percentages of 100 and 50 give 52 + 26 = 78. A null
                            // Percentage adds nothing.
                            trunkHeight += it / 100f * 52f
                        }

                        // Labels ////////////////////////
                        scaleLabels.add(
                            UIBlock(context).apply {
                                style.flexDirection = YogaFlexDirection.ROW
                                add(
                                    UIBlock(context).apply {
                                        addIndexed(TextBlock(context)).run {
                                            size = 16f
                                            lineHeight = 20f
                                            creole = priceQuantity.Label
                                            style.flex = 1f
                                            this.maxLines = 2
                                            // The selected tier is the only label drawn in bold,
                                            // matching its blue bullet below.
                                            if(priceQuantity.Selected == true)
                                                this.family = CustomFonts.sourceSansProBold
                                            style.setMargin(YogaEdge.BOTTOM, 8f.px)
                                            updateLayout()
                                        }
                                        endIndexing()
                                    }
                                )
                            })

                        // Graph ////////////////////////
                        val bullet = UIBlock(context)
                        bullet.style {
                            // The selected tier is blue and the others grey, mirroring the bold
                            // label.
                            backgroundColor = if(priceQuantity.Selected == true)Colors.foreground.BLUE else Colors.foreground.GRAY_LIGHT
                            positionType = YogaPositionType.ABSOLUTE
                            height = 4f
                            width = 12f
                            // Tier i sits at 16 + 52·i, matching the track's top of 16. For
                            // example, i = 2 gives 120.
                            top = 16f + 52f * i
                        }
                        scaleGraphBullets.add(bullet)

                    }

                    scaleGraphTrunk.style {
                        // The extra 4 covers the bullet's own height, so a trunk of 78 ends at 82
                        // and fully covers the bullet it reaches.
                        height = 4f + ( trunkHeight )
                    }

                    // The parent is the grey track set up in mount. With 3 tiers its height is 52
                    // × 2 = 104, which runs from the first bullet's top to the last bullet's top.
                    scaleGraphTrunk.parent!!.style{
                        height = 52f * (quantities.size-1)
                    }
                }

                // Animates alpha from its current 0 to 1 over a quarter of the navigation
                // transition duration.
                val fadeIn = ObjectAnimator.ofFloat(scaleGraphBlock.layout, "alpha", 1f)
                fadeIn.duration = Navigation.TRANSITION_ANIMATION_DURATION /4
                fadeIn.start()
            }
        }

    }

}
