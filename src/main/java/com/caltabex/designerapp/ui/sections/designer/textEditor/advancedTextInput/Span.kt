/*
 * Holds a set of optional text style attributes, each kept as an unparsed string with no
 * validation here.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput

/**
 * Every property is mutable and defaults to null, so Span() starts with nothing set.
 */
data class Span(
    var Color: String? = null,
    var FontFamily: String? = null,
    var FontSize: String? = null,
    var FontStyle: String? = null,
    var FontWeight: String? = null,
    var LineBreak: String? = null,
    var LineHeight: String? = null,
    var TextAlign: String? = null,
    var TextAlpha: String? = null,
    var TextDecoration: String? = null,
    var VerticalAlign: String? = null
)
