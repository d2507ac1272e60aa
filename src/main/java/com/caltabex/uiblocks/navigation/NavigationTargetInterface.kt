/*
 * The contract for anything placed on a navigation stack: animation hooks, lifecycle hooks,
 * readiness, and the retain and route state the stack reads and writes.
 */
package com.caltabex.uiblocks.navigation

interface NavigationTargetInterface {
    fun addToNavigationBlock(navigationBlock: Navigation.NavigationBlock)

    /**
     * These defaults run no animation. Each invokes the callback right away and returns its
     * result, or null when no callback is given.
     */
    fun animateInto(callback: (() -> Unit)?): Unit? = callback?.invoke()
    fun animateOut(callback: (() -> Unit)?): Unit? = callback?.invoke()
    fun animateLeave(callback: (() -> Unit)?): Unit? = callback?.invoke()
    fun animateReturn(callback: (() -> Unit)?): Unit? = callback?.invoke()

    fun onResume()
    fun onPause()
    fun unmount() {}
    fun onReady(callback: () -> Unit) {
        callback() 
    }


    var lockAdvanceAnimation: Boolean
    val retainPrevious: Boolean
    var retained: Navigation.NavigationBlock?
    var routeId: Int?
}
