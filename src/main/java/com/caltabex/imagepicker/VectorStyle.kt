/*
 * Fixes a block at 26 by 26; ImageVector applies it to each icon vector.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlockStyle

object VectorStyle : (UIBlockStyle) -> Unit
{
    override fun invoke(style: UIBlockStyle)
    {
        style.height = 26F
        style.width = 26F
    }
}
