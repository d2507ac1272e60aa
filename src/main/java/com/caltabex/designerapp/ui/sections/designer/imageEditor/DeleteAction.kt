/*
 * Forwards a delete request to the editor's onDelete callback.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

 internal  class DeleteAction(
    private val editor: ImageEditor
) : () -> Unit {
    override fun invoke() {
        editor.onDelete.invoke()
    }
}
