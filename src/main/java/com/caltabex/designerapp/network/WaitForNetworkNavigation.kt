/*
 * Shows the navigation view on the activity, and does nothing when the activity is null.
 */
package com.caltabex.designerapp.network

import com.caltabex.designerapp.ui.MainActivity

inline fun waitForNetworkNavigation(context : MainActivity?) {
    context?.setContent(MainActivity.navigation.view)
}
