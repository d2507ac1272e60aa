package com.caltabex.uiblocks.creole

import android.text.SpannableString

/**
 * Provides information about a span. Each span is addressed by the [applyTo] call and its properties.
 */
class SpanAnnotation(
		var start: Int,
		var end: Int,
	/**
	 * signature: apply(text, start, end)
	 */
		val applyTo: (SpannableString, Int, Int) -> Unit,

	)
