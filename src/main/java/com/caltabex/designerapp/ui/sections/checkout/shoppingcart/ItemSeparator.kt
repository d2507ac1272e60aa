/*
 * Adds a fixed 8 by 8 empty block that spaces neighbouring items apart; the builder below attaches
 * it to a parent and then applies config.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.content.Context
import com.caltabex.uiblocks.UIBlock

class ItemSeparator(context: Context) : UIBlock(context) {

    init {
        mount {
            style {
                height = 8f
                width = 8f
            }

        }
    }

}

inline fun UIBlock.ItemSeparator(config: ItemSeparator.() -> Unit): ItemSeparator {
    val separator = addIndexed(ItemSeparator(context))
    separator.config()
    return separator
}
