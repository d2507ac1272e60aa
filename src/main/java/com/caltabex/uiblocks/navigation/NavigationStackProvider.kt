/*
 * Declares what a navigation stack exposes: whether back is possible, popping a route by id, and
 * popping its top target.
 */
package com.caltabex.uiblocks.navigation

interface NavigationStackProvider {
    fun canGoBack(): Boolean
    fun popRoute(id: Int)
    fun popTopTarget() : NavigationTarget?
}
