/*
 * Replaces the activity content with the offline section's layout cast to ViewGroup. A null
 * activity skips this, and a layout of any other type throws ClassCastException.
 */
package com.caltabex.designerapp.network

import android.view.ViewGroup
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.offline.Offline

inline fun waitForNetworkOnline(context : MainActivity?, offline: Offline) {
    context?.setContent(offline.layout as ViewGroup)
}
