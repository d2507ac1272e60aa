/*
 * Fixes a block at 32 by 32, the frame ImageIcon applies to its vector.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle

object IconFrameStyle : (UIBlockStyle) -> Unit
{
    override fun invoke(style: UIBlockStyle)
    {
        style.height = 32F
        style.width = 32F
    }
}
