/*
 * Holds optional flow-level settings, all nullable strings that default to null.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput

data class TextFlow(
    var VerticalAlign: String? = null,
    var WhiteSpaceCollapse: String? = null,
    var Version: String? = null,
    var Xmlns: String? = null
)
