package com.caltabex.uiblocks

import android.content.res.Resources

/**
 * At density 2.0, 8.px is 16f and 16.dp is 8f.
 */
val Int.dp: Float get() = this / Resources.getSystem().displayMetrics.density
val Float.dp: Float get() = this / Resources.getSystem().displayMetrics.density
val Int.px: Float get() = Resources.getSystem().displayMetrics.density * this
val Float.px: Float get() = Resources.getSystem().displayMetrics.density * this

/**
 * Function forms of the above: getDp turns px into dp (as .dp), getPx turns dp into px (as .px).
 */
@JvmName("toDp") fun getDp(px: Int) = px.dp
@JvmName("toDp") fun getDp(px: Float) = px.dp
@JvmName("dpOf") fun Int.getDp() = dp
@JvmName("dpOf") fun Float.getDp() = dp
@JvmName("toPx") fun getPx(dp: Int) = dp.px
@JvmName("toPx") fun getPx(dp: Float) = dp.px
@JvmName("pxOf") fun Int.getPx() = px
@JvmName("pxOf") fun Float.getPx() = px
