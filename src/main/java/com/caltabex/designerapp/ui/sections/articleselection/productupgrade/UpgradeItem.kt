/*
 * A UIBlock for one upgrade option that renders at 100% width and height and passes child building
 * to UpgradeItemChildren. It carries the checkout content, the header entries and the project key.
 * imageBlock stays null until it is assigned; UpgradeContentChildren reads it after layout and
 * skips the flex change when it is null.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.content.Context

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock

class UpgradeItem(
    context: Context,
    val content: CheckoutGroupContent?,
    val header: Array<CheckoutGroupContent>?,
    val projectKey: String
) : UIBlock(context) {
    var articleId: String? = null
    var articleText: String? = null
    var imageBlock: UIBlock? = null


    init {
        render {
            enabled = true
            style {
                setWidthPercent(100f)
                setHeightPercent(100f)
            }
            renderChildren(UpgradeItemChildren(this@UpgradeItem, context))
        }
    }

    companion object {
        var enabled = true
    }
}
