package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ShoppingCartItemDisplay(config: (ShoppingCartItemDisplay) -> Unit): ShoppingCartItemDisplay {
	// The block is added before config runs, so config works on an attached instance.
	val uiBlock = addIndexed(ShoppingCartItemDisplay(context))

	config(uiBlock)

	return uiBlock
}
