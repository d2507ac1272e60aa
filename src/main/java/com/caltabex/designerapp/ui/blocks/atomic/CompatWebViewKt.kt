/*
 * On API 21–22 inclusive, returns a context built from an empty Configuration. On every other
 * version it returns the receiver unchanged.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.content.res.Configuration
import android.os.Build

internal fun Context.getLollipopFixWebView() : Context
{
    var compatContext = this

    if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {

        val configuration = Configuration()

        compatContext = compatContext.createConfigurationContext(configuration)
    }

    return compatContext
}
