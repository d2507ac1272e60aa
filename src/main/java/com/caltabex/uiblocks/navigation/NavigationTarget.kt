/*
 * A base navigation target that is itself a UIBlock. It forwards each interface animation and
 * lifecycle hook to the matching UIBlock method. It adds itself to a navigation block's wrapper,
 * retains no previous block by default, and reports ready at once.
 */
package com.caltabex.uiblocks.navigation

import android.content.Context
import com.caltabex.uiblocks.UIBlock

open class NavigationTarget(context: Context) : UIBlock(context), NavigationTargetInterface {
    override var lockAdvanceAnimation: Boolean = false

    /**
     * It is false here, so no previous block is retained. Because override members stay open, a
     * subclass can return true.
     */
    override val retainPrevious: Boolean = false
    override var retained: Navigation.NavigationBlock? = null

    override var routeId: Int? = null

    override fun addToNavigationBlock(navigationBlock: Navigation.NavigationBlock) {
        navigationBlock.wrapper.add(this)
    }

    /**
     * Each animate hook passes its callback, which may be null, unchanged to the block's matching
     * animateNavigate…Me method.
     */
    override fun animateInto(callback: (() -> Unit)?) {
        animateNavigateIntoMe(callback)
    }

    override fun animateLeave(callback: (() -> Unit)?) {
        animateNavigateLeaveMe(callback)
    }

    override fun animateOut(callback: (() -> Unit)?) {
        animateNavigateOutMe(callback)
    }

    override fun animateReturn(callback: (() -> Unit)?) {
        animateNavigateReturnMe(callback)
    }

    override fun onResume() {
        onResumeMe()
    }

    override fun onPause() {
        onPauseMe()
    }

    /**
     * The callback runs synchronously, so the caller continues immediately with no wait for
     * loading.
     */
    override fun onReady(callback: () -> Unit) {
        callback()
    }

    override fun unmount() {}
}
