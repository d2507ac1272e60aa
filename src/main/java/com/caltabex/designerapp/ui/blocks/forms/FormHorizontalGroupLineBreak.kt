/*
 * Lays out one checkout group's content as a full-width row, at least 44 high, and hands it to
 * FormContentHandler with wrapping on, plus the model's color, callbacks and last group.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class FormHorizontalGroupLineBreak(context: Context) : UIBlock(context) {
	data class Model(
		val current: CheckoutGroupContent,
		val bgColor: Int,
		val last: CheckoutGroupContent?,
		val updateView: (() -> Unit)?,
		val validate: (() -> Unit)?
	)

	/**
	 * While this is null, render applies only the row style and adds no children.
	 */
	var model: Model? by UIBlockProperty(null)

	init {
		render {
			style {
				minWidthPercent = 100f
				minHeight = 44f
				flex = 1f
				flexDirection = YogaFlexDirection.ROW
			}
			model?.let { m ->
				renderChildren {
					FormContentHandler.addContent(
						m.current.Content,
						this,
						m.bgColor,
						m.current,
						wrap = true,
						updateView = m.updateView,
						validate = m.validate,
						lastInput = m.last
					)
				}
			}
		}
	}
}
