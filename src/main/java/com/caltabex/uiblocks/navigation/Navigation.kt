/*
 * Manages page-to-page navigation inside one root view that holds a base layer for pages, an
 * optional console and a busy overlay. forward wraps each target in a NavigationBlock, adds it to
 * the base, and waits for the target to be ready and animate in before it drops or retains the
 * leaving page and releases a busy id. A back press goes first to overrideBackCallback, then to
 * the newest captured callback, and only then to defaultBack. defaultBack pops the route from the
 * stack provider and returns either to a retained block or to a target the provider rebuilds.
 * While any busy id is held, the overlay stays shown and back presses are ignored; the companion
 * keeps the newest instance and one-shot deferred-result receivers.
 */
package com.caltabex.uiblocks.navigation

import android.app.Activity
import android.content.Context
import android.view.DragEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.BusyBlock
import com.caltabex.uiblocks.components.ConsoleBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class Navigation(val context : Context, private val stackProvider : NavigationStackProvider) {
    private val root = UIBlock(context)
    private val base = UIBlock(context)

    var overrideBackCallback : (() -> Unit)? = null

    /**
     * Busy ids are random UUIDs, so each getBusy call needs its own release; removing an id that
     * is not present changes nothing.
     */
    private val busySet = mutableSetOf<UUID>()
    private val busyBlock = BusyBlock(context)

    /**
     * Preferences file named after the package; the "showConsole" flag defaults to true and is
     * read both here and on every releaseBusy call.
     */
    private val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    private val console = ConsoleBlock(context)

    fun getView() : ViewGroup = root.layout as ViewGroup

    // Property forms of getView(), getCurrent() and getBusy(); each read of busy takes a new busy id.
    @get:JvmName("view") val view get() = getView()
    @get:JvmName("current") val current get() = getCurrent()
    @get:JvmName("busyId") val busy get() = getBusy()

    init {
        // The newest Navigation replaces any earlier one as the target of the companion's static
        // back().
        instance = this
        CoroutinesHelper.ui {
            base.style {
                flex = 1.0f
            }
            root.mounted = true
            root.add(base)
            if (sharedPref.getBoolean("showConsole", true)) {
                root.add(console)
            }
            // busyBlock is added after base and the console, so it is the root's last child.
            root.add(busyBlock)
        }

        busyBlock.layout.setOnDragListener { view, event ->
            val parts = event.clipDescription?.label.toString().split("☢️")
            val payloadId = parts[0]
            val payloadKeepId = parts.getOrNull(1)

            val response = base.dragHandler(event, payloadId, payloadKeepId)

            // On drop, the kept payload is taken out of the shared map; the listener reports the
            // event as handled only when dragHandler returns a positive value.
            if(event.action == DragEvent.ACTION_DROP) {
                (UIBlock.dragPayloads as MutableMap<String, Any>).remove(payloadKeepId)
            }
            return@setOnDragListener (response > 0)
        }
    }

    fun getCurrent() : NavigationTargetInterface {
        // With no page shown this builds a fresh NavigationTarget, so resume and pause then go to
        // a throwaway target.
        return destination?.target ?: NavigationTarget(context)
    }


    /**
     * Callbacks held until the busy set is empty; they run in insertion order and are then
     * cleared.
     */
    private val onCompleteTasks = arrayListOf<(() -> Unit)>()

    fun getBusy() : UUID {
        val id = UUID.randomUUID()
        busySet.add(id)
        busyBlock.show()
        return id
    }

    /**
     * Passing a null id still runs the empty check, so releaseBusy(null, cb) runs cb at once when
     * nothing is busy. The console refresh happens on every call, busy or not.
     */
    fun releaseBusy(id : UUID?, onComplete : (() -> Unit)? = null) {

        if (onComplete != null) {
            onCompleteTasks.add(onComplete)
        }


        if (id != null) {
            busySet.remove(id)
        }
        if (busySet.size == 0) {
            busyBlock.hide()

            onCompleteTasks.forEach {
                it()
            }

            onCompleteTasks.clear()

        }

        if (sharedPref.getBoolean("showConsole", true)) {
            console.readLog()
            console.dispatchUpdate()
            console.scrollToEnd()
        }
    }

    suspend fun busy(task: suspend () -> Unit) {
        val id = getBusy()
        try {
            task()
        } finally {
            releaseBusy(id)
        }
    }

    fun resume() {
        getCurrent().onResume()
    }

    fun pause() {
        getCurrent().onPause()
    }

    /**
     * Last-in-first-out handlers for back presses; forward pushes one per returnable page.
     */
    private val backCallbackStack = arrayListOf<() -> Unit>()

    /**
     * Pairs a target with a full-size wrapper and a blocker. The blocker's z of 10000 and its
     * empty tap handler swallow touches on the page until forward lowers it to 0 after the enter
     * animation; defaultBack raises it to 1000 again while the page leaves.
     */
    class NavigationBlock(context : Context, val target : NavigationTargetInterface) {
        val wrapper : UIBlock
        val blocker : UIBlock

        init {
            wrapper = UIBlock(context).apply {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0.0f
                }
            }

            blocker = UIBlock(context).apply {
                setRipple = false
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0.0f
                }
                layout.z = 10000.0f
                doOnTap {}
            }

            wrapper.mount {
                add(blocker)
                target.addToNavigationBlock(this@NavigationBlock)
            }
        }
    }

    interface DeferredReceiver{
        fun onReceiveResult(result : Any?)
    }

    /**
     * The page currently in front; null until the first forward.
     */
    private var destination: NavigationBlock? = null

    companion object {
        /** The last Navigation made, for the static calls below. */
        private var instance: Navigation? = null

        fun back() = instance?.back()

        private val deferredResults = mutableMapOf<UUID, DeferredReceiver>()
        /**
         * Registering again with the same uuid replaces the earlier receiver.
         */
        fun registerDeferredReceiver(deferredReceiver: DeferredReceiver, uuid: UUID = UUID.randomUUID()): UUID {
            deferredResults[uuid] = deferredReceiver
            return uuid
        }

        fun notifyDeferredResult(uuid: UUID, result : Any?) {
            // Receivers are one-shot: the entry is removed first, so a second notify for the same
            // uuid does nothing.
            deferredResults.remove(uuid)?.onReceiveResult(result)
        }

        const val DEFAULT_TRANSITION_ANIMATION_DURATION = 350L
        /**
         * Shared by every transition; forward sets it to 0 for noAnimation and restores the
         * default once the enter animation ends.
         */
        var TRANSITION_ANIMATION_DURATION = DEFAULT_TRANSITION_ANIMATION_DURATION
    }

    /**
     * Each page leaving through defaultBack gets a z one lower than the page before it: 20000,
     * then 19999, and so on.
     */
    private var backindexes = 20000.0f;

    /**
     * busy (also busyId) is released once the target is in; after (also completion, callback) runs
     * then. A forward that is not returnable adds no back step.
     */
    fun forward(target : NavigationTargetInterface, noAnimation : Boolean = false, hide : Boolean = false, busyId : UUID? = null,
                callback: (() -> Unit)? = null, returnable : Boolean = true, busy : UUID? = busyId,
                completion: (() -> Unit)? = callback, after: (() -> Unit)? = completion) {

        // Any forward navigation resets the press-back-twice-to-exit state.
        tapToExit = false

        // A returnable page gets defaultBack as its back handler; replace passes false, so it adds
        // no step.
        if (returnable) captureBack { defaultBack() }

        //keep a reference to the current destination / source to unmount at the end of the transition
        val leaving = destination

        //actively mount the target into a new destination and add it to the current base

        destination = NavigationBlock(context, target)

        CoroutinesHelper.ui {
            if (hide) {
                destination?.wrapper?.layout?.alpha = 0.0f
            }

            destination?.wrapper?.also {
                base.add(it)
            }

        }

        //schedule animations and replacement for ready state

        target.onReady {
            CoroutinesHelper.ui {

                if (noAnimation) {
                    // The duration is zeroed before both the leave and enter animations start, so
                    // both run instantly.
                    TRANSITION_ANIMATION_DURATION = 0
                }

                leaving?.target?.animateLeave(null)

                // The blocker is lowered and after runs only when the enter animation completes,
                // not when it starts.
                target.animateInto {
                    destination?.apply {
                        blocker.layout.z = 0.0f
                    }

                    TRANSITION_ANIMATION_DURATION = DEFAULT_TRANSITION_ANIMATION_DURATION

                    after?.invoke()

                    if (leaving != null) {
                        // A retained page stays in the view tree and is kept in target.retained,
                        // so defaultBack can bring it back without rebuilding it. Otherwise it is
                        // removed only if it is still a child of base.
                        if (target.retainPrevious) {
                            target.retained = leaving
                        } else {
                            // remove immediately and unmount
                            if ((base.layout as ViewGroup).indexOfChild(leaving.wrapper.layout) != -1) {
                                base.layout.removeView(leaving.wrapper.layout)
                                leaving.target.unmount()
                                if (leaving.target is UIBlock) {
                                    leaving.target.unmountMe()
                                }

                            }
                        }
                    }
                    busy?.let {
                        releaseBusy(it)
                    }
                }
            }
        }
    }


    fun navigate(target : NavigationTargetInterface) = forward(target)

    /** Puts target in place of the current page: the page's route is dropped and no back step added. */
    fun replace(target : NavigationTargetInterface) {
        destination?.target?.routeId?.let { stackProvider.popRoute(it) }
        forward(target, noAnimation = true, returnable = false)
    }

    fun captureBack(callback : () -> Unit) {
        backCallbackStack.add(callback)
    }

    /**
     * Drops the newest back handler without running it; all = true drops every handler.
     */
    fun popBack(all : Boolean = false) {
        if (all) {
            backCallbackStack.clear()
        } else {
            val callback = backCallbackStack.lastOrNull()
            callback?.also {
                backCallbackStack.remove(it)
            }
        }
    }

    private var tapToExit = false

    fun back() {
        // Back presses are ignored while any busy id is held.
        if (busySet.size > 0) {
            return
        }

        // The override does not touch the callback stack, so captured handlers stay queued while
        // it is set.
        if (overrideBackCallback != null) {
            overrideBackCallback!!.invoke()
        }
        else {
            val callback = backCallbackStack.lastOrNull()
            if (callback == null) {
                defaultBack()
            } else {
                // The handler is removed before it is called, so a handler that captures a new one
                // leaves that one in place.
                backCallbackStack.remove(callback)
                callback()
            }
        }
    }

    /**
     * Runs on the UI coroutine and returns its Job; the soft keyboard is hidden first.
     */
    val defaultBack : () -> Job = {
        CoroutinesHelper.ui {
            val inputMethodManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(root.layout.windowToken, 0)

            if (stackProvider.canGoBack()) {
                destination?.blocker?.layout?.z = 1000.0f
                destination?.target?.routeId?.also {
                    stackProvider.popRoute(it)
                }

                // The leaving page is unmounted after its out animation, and a UIBlock target gets
                // unmountMe two seconds later on the UI thread.
                destination?.also { target ->
                    target.wrapper.layout.z = backindexes--
                    target.target.animateOut {
                        target.target.unmount()
                        base.layout.removeView(target.wrapper.layout)
                        if (target.target is UIBlock) {
                            CoroutinesHelper.background {
                                delay(2000)
                                CoroutinesHelper.ui {
                                    target.target.unmountMe()
                                }
                            }
                        }
                    }
                }
                if (destination?.target?.retainPrevious == true && destination?.target?.retained != null) {
                    // Returning to a retained block reuses it as the destination without asking
                    // the stack provider for a target.
                    destination = destination?.target?.retained ?: return@ui
                    destination?.target?.animateReturn {

                        destination?.blocker?.layout?.z = 0.0f
                    }
                }
                else {
                    // need to mount the source
                    val target = stackProvider.popTopTarget()
                    target?.also {
                        destination = NavigationBlock(context, it)
                        destination?.wrapper?.also { wrapper ->
                            base.add(wrapper)
                        }
                        destination?.target?.animateReturn {
                            destination?.blocker?.layout?.z = 0.0f
                        }

                    }
                }

            } else {

                // With no route to go back to, the first press only arms tapToExit and the second
                // finishes the task; context must be an Activity here.
                if (tapToExit) {
                    (context as Activity).finishAndRemoveTask()
                } else {
                    tapToExit = true
                }
            }
        }
    }

    fun backToDefault() {
        // The returned Job is discarded.
        defaultBack()
    }
}
