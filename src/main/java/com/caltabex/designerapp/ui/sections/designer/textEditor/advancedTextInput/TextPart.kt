/*
 * Pairs a run of text with an optional Span for its style; either may be null.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput

data class TextPart(
    var Span: Span? = null,
    var Text: String? = null
)
