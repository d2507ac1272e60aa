/*
 * Shows one shopping cart item as a full-width, auto-sized white block, and
 * ShoppingCartItemRenderLambda draws its content. The item, header, labels and refresh callback
 * are held through UIBlockProperty delegates, while tools and expanded are plain fields. The
 * extension builder adds the block to a parent first and then applies the caller's configuration.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.content.Context
import android.content.SharedPreferences
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartData
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.designerapp.ui.blocks.toolmenu.ToolMenu
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants

class ShoppingCartItemDisplay(context: Context) : UIBlock(context) {
    private val itemDelegate = UIBlockProperty(ShoppingCartItem())
    private val headerDelegate: UIBlockProperty<ShoppingCartItem?> = UIBlockProperty(null)
    private val labelsDelegate: UIBlockProperty<ShoppingCartData?> = UIBlockProperty(null)
    private val refreshDelegate: UIBlockProperty<() -> Unit> = UIBlockProperty({})
    var tools: ToolMenu? = null
    /**
     * This preferences file is named after the package, and updateCartItem writes its cartChanged
     * flag here.
     */
    val sharedPref: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    var expanded: Boolean = false
    var item by itemDelegate
    var header by headerDelegate
    var labels by labelsDelegate
    var refresh by refreshDelegate

    init {
        mount {
            style {
                setPaddingAll(8f)
                setWidthPercent(100f)
                setBackgroundColor(UIConstants.Colors.background.WHITE)
            }
            setAutosize(true)
        }
        render {
            renderChildren(
                ShoppingCartItemRenderLambda(this@ShoppingCartItemDisplay, context)
            )
        }
    }
}

fun UIBlock.ShoppingCartItemDisplay(config: ShoppingCartItemDisplay.() -> Unit): ShoppingCartItemDisplay {
	val uiBlock = addIndexed(ShoppingCartItemDisplay(context))

	// Config runs after addIndexed, so the block already belongs to this parent when its
	// properties are set.
	config(uiBlock)

	return uiBlock
}
