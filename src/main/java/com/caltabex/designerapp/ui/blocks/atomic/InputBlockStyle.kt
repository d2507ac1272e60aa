package com.caltabex.designerapp.ui.blocks.atomic

import android.text.Editable
import android.text.TextWatcher
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

/**
 * The input block's own style: its background follows backgroundColor only while
 * backgroundActive is set (the border drawable is set separately).
 */
object InputBlockStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        val input = style.block as InputBlock
        if (input.backgroundActive) style.backgroundColor = input.backgroundColor
    }

    /** The hint floats over the field instead of taking a row of its own. */
    fun hint(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
    }
}

/** An empty field keeps its hint at the top, where the text goes. */
object InputBlockEmptyStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.top = 0f
    }
}

/** With text in the field the hint is raised by 8. */
object InputBlockFilledStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.top = -8f
    }
}

/** Hands every text change, including setText from render, to the block's change callback. */
class InputBlockTextWatcher(private val block: InputBlock) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        block.changeCallback?.invoke(s)
    }
    override fun afterTextChanged(s: Editable?) {}
}
