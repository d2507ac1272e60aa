/*
 * Renders one video for a checkout group content item: a single full-width AdvancedVideoBlock on
 * black, started with the model's Url, which is read during the render pass.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.AdvancedVideoBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants

class FormVideo(context: Context): UIBlock(context) {

    data class Model(
        val current: CheckoutGroupContent
    )

    var model: Model? by UIBlockProperty(null)

    init {
        render {
            renderChildren {
                AdvancedVideoBlock {
                    style {
                        widthPercent = 100f
                        // Yoga aspectRatio is width over height, so a block 320 wide comes out 200
                        // tall.
                        aspectRatio = 1.6f
                        justifyContent = YogaJustify.CENTER
                        alignItems = YogaAlign.CENTER
                        backgroundColor = UIConstants.Colors.background.FORCE_BLACK
                    }
                    // A null model or Url returns from this lambda only, which leaves the styled
                    // box in place without calling start.
                    start(model?.current?.Url ?: return@AdvancedVideoBlock)
                }
            }
        }
    }
}
