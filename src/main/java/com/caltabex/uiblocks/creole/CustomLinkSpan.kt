package com.caltabex.uiblocks.creole

import android.text.TextPaint
import android.text.style.UnderlineSpan

class CustomLinkSpan(
		val link: String
): UnderlineSpan()
{
	// underline only when the link handler asks for it
	override fun updateDrawState(ds: TextPaint)
	{
		// With no link handler set, the link is drawn without an underline.
		if (Creole.linkHandler?.updateDrawState(link) == true)
			super.updateDrawState(ds)
	}

	fun onClick()
	{
		// Without a handler a click does nothing.
		Creole.linkHandler?.onClick(link)
	}
}
