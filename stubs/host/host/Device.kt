// Stand-in for a phone: runs the app in Robolectric (the app's host here). It launches MainActivity
// through the real manifest and DesignerApp with the backend replacement running, lets the main
// looper run, lists the texts on screen, writes PNGs of the window, and taps, holds, drags, types, presses the keyboard's
// action key, answers the app's permission requests and goes back, as a phone's user does.
package host

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlockTouchHandler
import com.caltabex.uiblocks.components.TextBlock
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWindowManagerGlobal
import java.io.File

object Device {

    /** Starts the backend replacement (once) and points the app's services at it. */
    fun startBackend() {
        System.setProperty("serviceBaseUrl", "http://127.0.0.1:${BackendServer.start()}")
        // and the cloud photo services (Dropbox, Google Drive, Google Photos, OneDrive) at the cloud replacement
        System.setProperty("cloudBaseUrl", "http://127.0.0.1:${cloud.CloudServer.start()}")
    }

    /** [intent]: what the app is started with (e.g. images shared into it); the launcher's when null. */
    fun launch(settleMs: Long = 4000, intent: Intent? = null): ActivityController<MainActivity> {
        startBackend()
        // The phone has free memory and storage (the app checks both before opening the image picker).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 2L shl 30; totalMem = 4L shl 30 })
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 21, 1 shl 21, 1 shl 21)
        // Each launch is a fresh app process: no route stack, token or session left in memory by an earlier test.
        com.caltabex.designerapp.Domain.Routes.stack.clear(); com.caltabex.designerapp.network.Network.token = ""; com.caltabex.designerapp.Domain.session = null
        com.caltabex.designerapp.DesignerApp.checkForUpdate = true
        // nor log trees planted by earlier tests' apps (one JVM runs them all): the newest is this app's
        timber.log.Timber.forest().dropLast(1).forEach { timber.log.Timber.uproot(it) }
        // nor a projects filter chosen in an earlier launch
        com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor.setFilterEntity(null)
        // nor images shared into an earlier launch (the picker's share source), its date order, or the phone's albums it read
        com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePicker.shareProvider = null
        com.caltabex.imagepicker.ImagePickerView.apply { firstViewShared = true; orderByAsc = true }
        com.caltabex.imagepicker.providers.localstorage.LocalStorage.buckets.clear()
        keyboard = 0
        return start(intent, settleMs)
    }

    /** Starts MainActivity with [intent] in the running process (its state kept), as the phone does when the app starts it. */
    fun start(intent: Intent?, settleMs: Long = 4000): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { touchMode(it.get()); settle(it.get(), settleMs) }

    /** A phone used by a finger is in touch mode: a new screen's first field doesn't take the focus by itself (ViewRootImpl's own switch), */
    private fun touchMode(activity: MainActivity) {
        val root = activity.window.decorView.rootView
        val viewRoot = View::class.java.getMethod("getViewRootImpl").invoke(root)
        viewRoot.javaClass.getDeclaredMethod("ensureTouchModeLocally", Boolean::class.java).apply { isAccessible = true }.invoke(viewRoot, true)
        root.findFocus()?.clearFocus()
        // and Activity.getCurrentFocus answers with the focused view, as on a phone (Robolectric's shadow keeps its own null).
        // The soft keyboard comes up as the input method is asked to show it (a tap on a field does) and goes down as it is asked to hide it
        // or as the focus leaves the fields.
        root.viewTreeObserver.addOnGlobalFocusChangeListener { _, focused -> shadowOf(activity).setCurrentFocus(focused); if ((focused as? TextView)?.onCheckIsTextEditor() != true) keyboard(activity, false) }
        shadowOf(activity.getSystemService(InputMethodManager::class.java)).setSoftInputVisibilityHandler { keyboard(activity, it) }
    }

    /** The soft keyboard's height in dp; 0: none (the tests type as on a hardware keyboard). The start command's phone has one. */
    var keyboardDp = 0
    /** The soft keyboard's height in px while it is up, else 0: the window's visible frame ends above it ([ShadowKeyboard]). */
    var keyboard = 0; private set

    /** Brings the soft keyboard up or down; the window lays out again (its layout listeners read the visible frame). */
    fun keyboard(activity: MainActivity, up: Boolean) {
        val height = if (up) (keyboardDp * activity.resources.displayMetrics.density).toInt() else 0
        // down as the input method knows too, so that a next tap on a field brings it up again
        if (!up) activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        if (height != keyboard) { keyboard = height; activity.window.decorView.requestLayout() }
    }

    /** Runs the main looper for about [ms] while background work goes on in real time. */
    fun settle(activity: MainActivity, ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        val root = activity.window.decorView
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            frame(activity)
            Thread.sleep(10)
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width.coerceAtLeast(1), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height.coerceAtLeast(1), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }

    /** Draws a frame as the phone's screen would: pre-draw listeners run and scrollers advance. */
    private fun frame(activity: MainActivity) {
        val root = activity.window.decorView
        if (frameBitmap?.width != root.width || frameBitmap?.height != root.height)
            frameBitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.viewTreeObserver.dispatchOnPreDraw()
        root.draw(Canvas(frameBitmap!!))
    }
    private var frameBitmap: Bitmap? = null

    /** The views drawn under [v] (itself included), in drawing order: those shown, not those hidden or under a hidden parent. */
    fun views(v: View, out: MutableList<View> = mutableListOf()): MutableList<View> {
        if (v.visibility != View.VISIBLE) return out
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    /** The text a view shows: TextViews and the app's drawn texts (TextBlock.StaticText). */
    private fun textOf(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is TextBlock.StaticText -> v.staticLayout.text.toString()
        else -> null
    }?.trim()?.takeIf { it.isNotEmpty() }

    /** The texts on screen, in drawing order ([root]: a dialog's window instead). */
    fun texts(activity: MainActivity, root: View = activity.window.decorView): List<String> = views(root).mapNotNull { textOf(it) }

    /** The topmost open dialog: a window of its own over the activity's. */
    fun dialog(): android.app.Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** The window a finger or the keyboard reaches: the topmost dialog's, else the activity's. */
    fun top(activity: MainActivity): View = dialog()?.window?.decorView ?: activity.window.decorView

    fun find(activity: MainActivity, text: String): View? = views(top(activity)).let { every ->
        // The current screen and what lies over it (popups) first: screens kept beneath it (retained) only when it shows no such text.
        val screen = (MainActivity.navigation.current as? com.caltabex.uiblocks.UIBlock)?.layout
        val top = every.indexOfFirst { it === screen }
        val all = if (top > 0 && every.drop(top).any { textOf(it)?.contains(text) == true }) every.drop(top) else every
        // Views beside the window (screens parked off to the side) only when none inside shows the text.
        val inside = all.filter { v -> IntArray(2).also { v.getLocationInWindow(it) }[0] in 0 until activity.window.decorView.width }
        inside.lastOrNull { textOf(it) == text } ?: all.lastOrNull { textOf(it) == text }
            ?: inside.lastOrNull { textOf(it)?.contains(text) == true } ?: all.lastOrNull { textOf(it)?.contains(text) == true }
    }

    /** Taps the view showing [text] as a finger would: down and up at its centre. It is looked up again once the screen stands still (a redraw may have replaced it). */
    fun tap(activity: MainActivity, text: String, settleMs: Long = 2000) {
        still(activity, waitFor(activity, text))
        tap(activity, waitFor(activity, text), settleMs, text)
    }

    /** Where a finger touches the view showing [text]: its centre, or in a longer drawn text the words themselves (a link there), as drawn. */
    fun pointOf(view: View, text: String? = null): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val layout = (view as? TextBlock.StaticText)?.staticLayout
        val start = text?.let { layout?.text?.indexOf(it) } ?: -1
        if (layout == null || start < 0 || layout.text.trim() == text) return at[0] + view.width / 2f to at[1] + view.height / 2f
        val line = layout.getLineForOffset(start)
        val end = minOf(start + text!!.length, layout.getLineEnd(line)) - 1
        val shift = when ((view as TextBlock.StaticText).align) {
            android.text.Layout.Alignment.ALIGN_CENTER -> (view.width - view.translateX) / 2
            android.text.Layout.Alignment.ALIGN_OPPOSITE -> view.width - view.translateX
            else -> 0f
        }
        return at[0] + shift + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(end)) / 2 to at[1] + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
    }

    /** The view a finger at ([x], [y]) of the window touches first (the topmost drawn there). */
    fun viewAt(activity: MainActivity, x: Float, y: Float): View? = views(top(activity)).lastOrNull {
        val at = IntArray(2).also { a -> it.getLocationOnScreen(a) }
        x >= at[0] && x < at[0] + it.width && y >= at[1] && y < at[1] + it.height
    }

    /** Taps the point ([x], [y]) of the window (of the screen's PNG) once the screen stands still. */
    fun tap(activity: MainActivity, x: Float, y: Float, settleMs: Long = 2000) {
        viewAt(activity, x, y)?.let { still(activity, it) }
        touch(activity, x, y, settleMs)
    }

    /** The view showing [text], waiting up to [ms] while the screen loads it (answers arrive in the background). */
    fun waitFor(activity: MainActivity, text: String, ms: Long = 20000): View {
        val end = System.currentTimeMillis() + ms
        while (true) {
            find(activity, text)?.let { return it }
            if (System.currentTimeMillis() > end) error("nothing on screen shows \"$text\": ${texts(activity)}" +
                java.io.File(activity.filesDir, "error.log").let { if (it.exists()) "\nuncaught: " + it.readText() else "" })
            settle(activity, 100)
        }
    }

    /** What [actual] answers once it is [expected], or after [ms] as it is then: a user waits for the screen, not a fixed time. */
    fun <T> until(activity: MainActivity, expected: T, ms: Long = 20000, actual: () -> T): T {
        val end = System.currentTimeMillis() + ms
        while (actual() != expected && System.currentTimeMillis() < end) settle(activity, 100)
        return actual()
    }

    /** True while an animator runs (screen transitions, expanding groups) or a scroller still moves. */
    private fun moving(activity: MainActivity): Boolean {
        val handler = Class.forName("android.animation.AnimationHandler").getMethod("getInstance").invoke(null)
        val callbacks = handler.javaClass.getDeclaredField("mAnimationCallbacks").apply { isAccessible = true }.get(handler) as List<*>
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        return callbacks.any { it != null } || activity.window.decorView.isDirty
    }

    /** The icon on screen drawn from the drawable named [name] (R.drawable.<name>), e.g. "menu", "bell_ringing". */
    fun icon(activity: MainActivity, name: String): View? = views(activity.window.decorView).filterIsInstance<ImageView>().lastOrNull {
        val id = it.drawable?.let { d -> shadowOf(d).createdFromResId } ?: 0
        val at = IntArray(2).also { a -> it.getLocationInWindow(a) }
        // An icon in a box of no width (a hidden header bell) is clipped away: not on screen.
        id > 0 && activity.resources.getResourceEntryName(id) == name && it.width > 0 && (it.parent as? View)?.width != 0 && at[0] >= 0 && at[0] < activity.window.decorView.width
    }

    /** Taps the icon [name] once it shows (at most 6 s, as [waitFor] waits for a text). */
    fun tapIcon(activity: MainActivity, name: String, settleMs: Long = 2000) {
        val end = System.currentTimeMillis() + 6000
        while (icon(activity, name) == null && System.currentTimeMillis() < end) settle(activity, 100)
        // looked up again once the screen stands still, as a text is
        icon(activity, name)?.let { still(activity, it) }
        tap(activity, icon(activity, name) ?: error("no icon \"$name\" on screen"), settleMs)
    }

    /** Waits (at most [maxMs]) while a transition's blocker or the busy overlay would swallow a tap, as a user waits for it; an overlay holding [target] (a popup menu) takes the tap. */
    fun waitReady(activity: MainActivity, maxMs: Long = 10000, target: View? = null) {
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end && views(activity.window.decorView).any { it.z >= 1000f && shadowOf(it).onTouchListener is UIBlockTouchHandler &&
                generateSequence(target) { v -> v.parent as? View }.none { v -> v === it } })
            settle(activity, 100)
    }

    /** A finger waits until the screen stands still. */
    fun still(activity: MainActivity, view: View) {
        waitReady(activity, target = view)
        val still = System.currentTimeMillis() + 4000
        while (moving(activity) && System.currentTimeMillis() < still) settle(activity, 60)
    }

    /** Taps [view] (at the words [text] in it, see [pointOf]). */
    fun tap(activity: MainActivity, view: View, settleMs: Long = 2000, text: String? = null) {
        still(activity, view)
        check(view.isAttachedToWindow) { "the view to tap is no longer on screen: $view" }
        // A view below the fold is scrolled into sight (scroll parents answer immediately).
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val (x, y) = pointOf(view, text)
        touch(activity, x, y, settleMs)
    }

    private fun touch(activity: MainActivity, x: Float, y: Float, settleMs: Long) {
        val down = SystemClock.uptimeMillis()
        val root = top(activity)
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0))
        // Lifted at once: the app's long press fires after 350 ms of real time, which a busy looper could use up.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0))
        settle(activity, settleMs)
    }

    /** Moves a finger from the centre of [view] by ([dx], [dy]) px, after holding it down [holdMs] (a long press), then lifts it. */
    fun swipe(activity: MainActivity, view: View, dx: Float, dy: Float, holdMs: Long = 0, settleMs: Long = 1500) {
        waitReady(activity)
        val (x, y) = pointOf(view)
        swipe(activity, x, y, dx, dy, holdMs, settleMs)
    }

    /** The same from the point ([x], [y]) of the window. */
    fun swipe(activity: MainActivity, x: Float, y: Float, dx: Float, dy: Float, holdMs: Long = 0, settleMs: Long = 1500) {
        val root = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (holdMs > 0) hold(activity, down, holdMs)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        settle(activity, settleMs)
    }

    /** Keeps a finger pressed since [down] for [ms] of real time (the app's own delays run) and at least as long on the looper's clock,
     * which the events carry (a slow run fits fewer rounds of [settle] into it): the lift doesn't come early by the events' times. */
    private fun hold(activity: MainActivity, down: Long, ms: Long) {
        settle(activity, ms)
        (down + ms - SystemClock.uptimeMillis()).takeIf { it > 0 }?.let { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(it)) }
    }

    /** Drags as a finger does: pressed at ([x], [y]), held [holdMs] (a long press), moved to ([x2], [y2]), held there a moment
     * (a list under it scrolls at its edge), lifted. Frames come as the clock runs, as on a phone. A system drag that the app
     * starts (Robolectric records it but doesn't deliver it) is delivered as the window manager would: the touch is cancelled,
     * then the drag's events go to the window. */
    fun drag(activity: MainActivity, x: Float, y: Float, x2: Float, y2: Float, holdMs: Long = 1000, settleMs: Long = 2000) {
        viewAt(activity, x, y)?.let { still(activity, it) }
        ShadowWindowManagerGlobal.clearLastDragClipData()
        val root = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, px: Float, py: Float) = root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, px, py, 0))
        fun frames(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
        ShadowChoreographer.setPaused(true)
        try {
            touch(MotionEvent.ACTION_DOWN, x, y)
            hold(activity, down, holdMs)
            val clip = ShadowWindowManagerGlobal.getLastDragClipData()
            fun drag(action: Int, px: Float, py: Float) = root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(px).setY(py)
                .setClipDescription(clip!!.description).setClipData(if (action == DragEvent.ACTION_DROP) clip else null).setResult(action == DragEvent.ACTION_DRAG_ENDED).build())
            if (clip != null) { touch(MotionEvent.ACTION_CANCEL, x, y); drag(DragEvent.ACTION_DRAG_STARTED, x, y) }
            for (i in 1..10) {
                frames(1)
                if (clip == null) touch(MotionEvent.ACTION_MOVE, x + (x2 - x) * i / 10, y + (y2 - y) * i / 10)
                else drag(DragEvent.ACTION_DRAG_LOCATION, x + (x2 - x) * i / 10, y + (y2 - y) * i / 10)
            }
            frames(40)
            if (clip == null) touch(MotionEvent.ACTION_UP, x2, y2) else { drag(DragEvent.ACTION_DROP, x2, y2); drag(DragEvent.ACTION_DRAG_ENDED, x2, y2) }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        settle(activity, settleMs)
    }

    /** Two fingers put down around ([x], [y]), 160 px apart, moved apart (or together) to [factor] times that distance, lifted: a pinch. */
    fun pinch(activity: MainActivity, x: Float, y: Float, factor: Float, settleMs: Long = 2000) {
        viewAt(activity, x, y)?.let { still(activity, it) }
        val root = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, r: Float, n: Int = 2) = root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n,
            Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(n) { MotionEvent.PointerCoords().apply { this.x = if (it == 0) x - r else x + r; this.y = y; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0))
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(MotionEvent.ACTION_DOWN, 80f, 1)
        touch(MotionEvent.ACTION_POINTER_DOWN or second, 80f)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            touch(MotionEvent.ACTION_MOVE, 80f * (1 + (factor - 1) * i / 10))
        }
        touch(MotionEvent.ACTION_POINTER_UP or second, 80f * factor)
        touch(MotionEvent.ACTION_UP, 80f * factor, 1)
        settle(activity, settleMs)
    }

    /** Presses the keyboard's action key (Go, Search, Done ...) in the focused field, as the keyboard asks the field to do. */
    fun enter(activity: MainActivity, settleMs: Long = 2000) {
        val field = top(activity).findFocus() as? TextView ?: error("no field has the focus")
        val action = field.imeOptions and EditorInfo.IME_MASK_ACTION
        field.onEditorAction(if (field.imeActionLabel != null) field.imeActionId else if (action != EditorInfo.IME_ACTION_UNSPECIFIED) action else EditorInfo.IME_ACTION_DONE)
        settle(activity, settleMs)
    }

    /** Answers the app's last permission request as its user does in the phone's dialog: [allow] or deny all it asks for. */
    fun answerPermissions(activity: MainActivity, allow: Boolean, settleMs: Long = 2000) {
        val request = shadowOf(activity).lastRequestedPermission ?: error("the app asked for no permission")
        val app = shadowOf(activity.application)
        if (allow) app.grantPermissions(*request.requestedPermissions) else app.denyPermissions(*request.requestedPermissions)
        // The phone's dialog answers through the activity's result (recorded by Robolectric as a screen started for a result):
        // the activity hands it on to onRequestPermissionsResult and its request is no longer pending, so a next one can be asked.
        val asked = shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS } ?: error("no permission request is pending")
        shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
        settle(activity, settleMs)
    }

    /** Taps the input field whose hint or label shows [hint] once it shows (the label may lie outside the field). */
    fun tapField(activity: MainActivity, hint: String, settleMs: Long = 1000) {
        var v: View? = waitFor(activity, hint)
        while (v != null && (v !is ViewGroup || views(v).none { it is EditText })) v = v.parent as? View
        val field = views(v ?: error("no field labelled \"$hint\"")).first { it is EditText }
        // A finger scrolls the field clear of a button floating over the list's bottom (100 dp high) before tapping it.
        field.requestRectangleOnScreen(android.graphics.Rect(0, 0, field.width, field.height + (100 * activity.resources.displayMetrics.density).toInt()), true)
        tap(activity, field, settleMs)
    }

    /** Types into the focused field; [replace] first deletes what the field holds. */
    fun type(activity: MainActivity, text: String, settleMs: Long = 1000, replace: Boolean = false) {
        // An EditText, or a TextView made editable by its input type, once it has the focus.
        until(activity, true) { (top(activity).findFocus() as? TextView)?.editableText != null }
        val field = (top(activity).findFocus() as? TextView)?.editableText ?: error("no field has the focus")
        if (replace) field.clear()
        field.append(text)
        settle(activity, settleMs)
    }

    fun back(activity: MainActivity, settleMs: Long = 2000) {
        // As the back key does: the soft keyboard goes down first, then the topmost dialog is cancelled, else Activity.onBackPressed
        // (the dispatcher's fallback skips the app's override).
        if (keyboard > 0) keyboard(activity, false) else dialog()?.onBackPressed() ?: activity.onBackPressed()
        settle(activity, settleMs)
    }

    fun screenshot(activity: MainActivity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); root.draw(this)
            // the topmost dialog over the dimmed screen, where its window lies
            dialog()?.window?.decorView?.let { d -> drawColor(0x99000000.toInt()); val at = IntArray(2).also { d.getLocationOnScreen(it) }; translate(at[0].toFloat(), at[1].toFloat()); d.draw(this) }
            // and the soft keyboard, a grey box over the window's bottom
            if (keyboard > 0) drawRect(0f, (root.height - keyboard).toFloat(), root.width.toFloat(), root.height.toFloat(), android.graphics.Paint().apply { color = Color.LTGRAY }) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
