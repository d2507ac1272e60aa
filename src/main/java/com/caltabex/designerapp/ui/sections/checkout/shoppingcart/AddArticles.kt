/*
 * Draws a blue bar, 36 tall, with a white cart-add icon followed by labelText, both centered in a
 * row. mount sets the fixed bar style. render sets the width from Global.wide and builds the icon
 * and the label. The AddArticles builder adds the bar to its parent and then applies config, which
 * is where labelText is set.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

class AddArticles(context: Context) : UIBlock(context) {

    var labelText: String? by UIBlockProperty(null)

    init {
        mount {
            style {
                height = 36f
                backgroundColor = UIConstants.Colors.foreground.BLUE
                flexDirection = YogaFlexDirection.ROW
                alignItems = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }
        }

        render {

            // Wide layouts get a fixed width of 230 and a bottom margin of 16. Otherwise the bar
            // spans the full width, and no margin is set here.
            if (Global.wide) {
                style {
                    width = 230f
                    marginBottom = 16f
                }
            } else {
                style {
                    widthPercent = 100f
                }
            }

            renderChildren {
                Vector {
                    style {
                        // The icon sits 4 to the left of the label and is moved down by 2 of top
                        // padding.
                        paddingTop = 2f
                        marginRight = 4f
                    }
                    shape = R.drawable.cart_add
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    size = 22f
                    center = true
                }

                TextBlock {
                    // A null labelText shows an empty label next to the icon.
                    text = labelText ?: ""
                    size = 14f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                }
            }
        }
    }

}

fun UIBlock.AddArticles(config: AddArticles.() -> Unit): AddArticles {
    val articles = addIndexed(AddArticles(context))
    articles.config()
    return articles
}
