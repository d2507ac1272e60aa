/*
 * Builds one form row from a Model. While a model is set, the row is styled to span the full width
 * with padding and a border. It then passes the current content, background colour, header and
 * both callbacks to FormContentHandler.addContent, which fills in the children.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class FormRow(context: Context): UIBlock(context) {
  var model by UIBlockProperty<Model?>(null)
  data class Model(
    val current: CheckoutGroupContent,
    val bgColor: Int,
    val updateView: (()->Unit)?,
    val validate: (()->Unit)?,
    val header: Array<CheckoutGroupContent>?
  )
  init {
    render {
      renderChildren {
        // Nothing is styled or rendered while model is null, which is its initial value.
        model?.also { localModel ->
          style {
            // Full minimum width together with flex 1 lets the row fill the line.
            setMinWidthPercent(100f)
            flex = 1f
            setPaddingAll(4f)
            setBorder(2f, 0x6600FF00)
          }
          FormContentHandler.addContent(localModel.current.Content, this, localModel.bgColor, localModel.current, true, updateView = localModel.updateView, header = localModel.header, validate = localModel.validate)
        }
      }
    }
  }
}
