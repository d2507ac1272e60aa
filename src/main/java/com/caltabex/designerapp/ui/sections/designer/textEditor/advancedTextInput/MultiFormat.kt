/*
 * Bundles one parsed TextFlow, its paragraph and the collected text parts.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput

data class MultiFormat(
    var TextFlow:TextFlow?=null,
    var Paragraph:Paragraph?=null,
    var TextPart:ArrayList<TextPart>?=null
)
