/*
 * Draws one category tile: a fixed-size box holding an image and, when the category has one, a
 * promotion label on top. Both the layout and the children come from `model`, which is read inside
 * the `render` block. `columnWidth` sets the box size. The `CategoryChild` supplies the image URL,
 * the background colour and the label text.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.components.ImageBlock

class CategoriesImage(context: Context, initialModel: Model) : UIBlock(context) {
    data class Model(
        val columnWidth: Float,
        val child: CategoryChild
    )

    var model: Model by UIBlockProperty(initialModel)

    init {
        render {
            style {
                // The 16 of padding is also added to `height`, so the image keeps 0.696 of the
                // width. For example, a width of 100 gives a height of 85.6.
                paddingTop = 16f
                width = model.columnWidth
                // Image area uses a fixed aspect ratio of the column width, plus the top padding
                height = model.columnWidth * 0.696f + 16f
            }
            renderChildren {
                ImageBlock {
                    val url = model.child.Image ?: ""
                    // Styling and assigning the URL are skipped when the block already shows this
                    // URL, so a re-render with the same image leaves it untouched.
                    if (this.url != url) {
                        style {
                            flex = 1f
                            val color = model.child.BackgroundColor
                            // `Color.parseColor` throws `IllegalArgumentException` on a string it
                            // cannot parse. With no colour given, a faint translucent black is
                            // used.
                            this.setBackgroundColor(if (color != null) Color.parseColor(color) else Color.argb(
                                0x10,
                                0,
                                0,
                                0
                            ))
                        }
                        this.url = url
                    }
                }

                // The label is added only when `PromotionLabel` is non-null. Absolute positioning
                // lays it over the image rather than after it.
                model.child.PromotionLabel?.let { promotionLabel ->
                    UIBlock {
                        style {
                            positionType = YogaPositionType.ABSOLUTE
                        }
                        renderChildren {
                            CategoryLabel {
                                label = promotionLabel
                            }
                        }
                    }
                }
            }
        }
    }
}
