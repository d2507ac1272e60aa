package com.caltabex.uiblocks

import android.content.res.Resources

/**
 * At density 2.0, 8.px is 16f and 16.dp is 8f.
 */
val Int.dp: Float get() = this / Resources.getSystem().displayMetrics.density
val Float.dp: Float get() = this / Resources.getSystem().displayMetrics.density
val Int.px: Float get() = Resources.getSystem().displayMetrics.density * this
val Float.px: Float get() = Resources.getSystem().displayMetrics.density * this
