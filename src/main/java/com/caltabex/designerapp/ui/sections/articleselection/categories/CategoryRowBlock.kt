/*
 * Renders one row of category images, each columnWidth wide, and sends plain taps to
 * Categories.tapOnCategory. While rendering, it stores in the shared promotionBlock reference the
 * first row that holds a promoted category. It then clears Categories.tryToScrollToPromotion so
 * that later rows cannot replace the stored row.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class CategoryRowBlock(
    private val row: List<CategoryChild>,
    private val columnWidth : Float,
    private val promotionBlock: Ref.ObjectRef<UIBlock>,
    private val categories: Categories
) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        block.style(CategoryRowStyle)
        block.renderChildren {
            row.forEach { child ->
                CategoriesImage(columnWidth) {
                    model = model.copy(child = child)
                    doOnTap { touchType ->
                        if (touchType == UIBlock.TouchType.TAP) {
                            categories.tapOnCategory(child)
                        }
                    }
                }
                // Remember the first row holding a promoted category so it can be scrolled to once.
                if (child.PromotionLabel != null && promotionBlock.element == null && categories.tryToScrollToPromotion) {
                    // The row block is stored rather than the single image, so any scroll made
                    // through this reference targets the whole row.
                    promotionBlock.element = block
                    categories.tryToScrollToPromotion = false
                }
            }
        }
    }
}
