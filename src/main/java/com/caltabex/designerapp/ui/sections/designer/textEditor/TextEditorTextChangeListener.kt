package com.caltabex.designerapp.ui.sections.designer.textEditor

import kotlin.jvm.internal.Ref

/**
 * The flag is shared by reference, so whoever sets the initial text can flip it later.
 */
class TextEditorTextChangeListener(
    private val textIsInitialized: Ref.BooleanRef,
    private val editor: TextEditor
) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        // Changes are only taken over once the initial text has been set
        if (textIsInitialized.element)
            editor.textString = text.toString()
    }
}
