/*
 * Builds a tree of views laid out by Yoga, where each block owns one YogaLayout and its node, and
 * render code declares children by position. Children created through UIBlock {} are matched to
 * existing ones by a position cursor and reused when the class matches; endIndexing, run by
 * renderChildren and mountMe, then drops those not declared again. Adding a child mounts it,
 * renders it and attaches its view; removing it unmounts it and its subtree. Renders are debounced
 * through dispatchUpdate. Touch, drag, lifecycle and navigation-animation callbacks are stored per
 * block and passed down to the children.
 */
package com.caltabex.uiblocks

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaNode
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.YogaWrap
import com.facebook.yoga.android.YogaLayout
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay

open class UIBlock(context: Context) : UIBlockInterface {
  companion object {
    var cancelTapEventHandling = false
    /**
     * Payloads keyed by the id that startDrag puts in the clip label; the map is shared by every
     * block, so dragHandler on any block can look a payload up.
     */
    val dragPayloads = mutableMapOf<String, Any?>()

    /**
     * Delay in ms before a queued render runs; all dispatchUpdate calls within that window share
     * one render.
     */
    const val DEBOUNCE_TIME = 16L
  }

  val context = context

  private var _layout: YogaLayout? = null

  val layout: YogaLayout
    get() {
      return _layout ?: kotlin.run {
        // Creating the layout can fail, so it is attempted several times
        var tries = 5
        do {
          tries--
          try {
            var layout = YogaLayout(context)
            layout.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            _layout = layout
          } catch (error: Throwable) {
          }
        } while (tries > 0)
        // _layout holds the layout from the last attempt that did not throw; only if all five
        // attempts threw does this raise an Error.
        return _layout ?: throw Error("YogaLayout couldn't be created")
      }
    }

  /**
   * Reading layout here creates it during construction, so style and layout refer to the same node
   * for the block's whole life.
   */
  val style: YogaNode = layout.yogaNode

  var mounted = false
  @set:JvmName("autosize") var autosize = false
  fun setAutosize(value: Boolean) { autosize = value }
  /**
   * True while a debounced render is queued; further dispatchUpdate calls only add their callbacks
   * until that render runs.
   */
  internal var updating = false

  var parent: UIBlock? = null
  var childrenList = mutableListOf<UIBlock>()
  
  /**
   * Cursor of the current render pass: the position the next UIBlock {} child will take.
   * endIndexing resets it to 0.
   */
  private var childIndex = 0
  /**
   * This block's position in its parent's pass. It is null for children added with add() directly
   * or cleared by mountMe, and indexing never reuses or removes those.
   */
  private var collectionIndex: Int? = null
  
  private val imm =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

  /**
   * Callbacks to run once after the next debounced render; dispatchUpdate empties the list each
   * time it renders.
   */
  internal val afterUpdateActions = mutableListOf<() -> Unit>()

  /**
   * Walks up to the root. Every autosize block on the way resets its height to auto and requests a
   * new layout, so a grown child can resize its ancestors.
   */
  open fun updateLayout() {
    if (autosize) {
      style.setHeightAuto()
      layout.requestLayout()
    }
    if (parent != null) {
      parent?.updateLayout()
    }
  }

  /**
   * Renders this block once, DEBOUNCE_TIME ms after the first call of a burst. On an unmounted
   * block the callback is kept but no render is scheduled, so it waits for a later render after
   * mounting.
   */
  fun dispatchUpdate(callback: (() -> Unit)? = null) {
    if (callback != null) {
      afterUpdateActions.add(callback)
    }
    if (!updating && mounted) {
      updating = true
      CoroutinesHelper.background {
        delay(DEBOUNCE_TIME)
        CoroutinesHelper.ui {
          updating = false
          renderMe()
          // Copying and clearing before running means a callback that queues another update adds
          // to the next round, not to the list being iterated.
          val actions = afterUpdateActions.toList()
          afterUpdateActions.clear()
          actions.forEach { it() }
        }
      }
    }
  }

  /**
   * Places childBlock at the pass cursor. If the child already at that position has the same
   * class, that child is returned and childBlock is dropped; if its class differs, childBlock is
   * inserted before it; if there is none, childBlock is appended. Example with A(0) and B(1): a
   * pass declaring A, then a C-class block, reuses A, inserts C at B's node index with position 1,
   * shifts B to 2 and leaves the cursor at 2, so endIndexing then removes B.
   */
  @Suppress("UNCHECKED_CAST")
  open fun <T : UIBlock> addIndexed(childBlock: T): T {
    var foundBlock: T? = null
    var index: Int? = null
    var firstContained = childrenList.firstOrNull { it.collectionIndex == childIndex }
    if (firstContained == null) {
    } else if (firstContained!!::class == childBlock::class) {
      childIndex++
      foundBlock = firstContained as T
    } else {
      index = style.indexOf(firstContained!!.style)
    }
    return foundBlock ?: kotlin.run {
      for (v in childrenList.toList()) {
        // Makes room: every indexed child at or past the cursor moves one place later before the
        // new child takes the cursor's position.
        if (v.collectionIndex != null && v.collectionIndex!! >= childIndex) {
          v.collectionIndex = v.collectionIndex!! + 1
        }
      }
      childBlock.collectionIndex = childIndex++
      add(childBlock, index)
      return childBlock
    }
  }

  /**
   * Ends a pass. Children whose position is at or past the cursor were not declared this time, so
   * they are removed and unmounted; children with no position stay.
   */
  open fun endIndexing() {
    for (b in childrenList.toList()) {
      if (b.collectionIndex != null && b.collectionIndex!! >= childIndex) {
        remove(b)
      }
    }
    childIndex = 0
  }

  /**
   * Mounts the child (first time only) and renders it before its view is attached, so its first
   * render runs while it is detached.
   */
  open fun add(childBlock: UIBlock?, index: Int? = null) {
    childBlock?.let {
      it.parent = this@UIBlock
      childrenList.add(it)
      // mounted is set before mountMe runs, so mount() calls made from mount callbacks run at once
      // instead of being stored.
      if (!it.mounted) {
        it.mounted = true
        it.mountMe()
      }
      it.renderMe()
      if (index != null && index >= 0) {
        layout.addView(it.layout, index)
        // These lines take the node in the last slot out and put the child's node at index, so the
        // Yoga order matches the view just inserted at index.
        style.removeChildAt(style.childCount - 1)
        style.addChildAt(it.style, index)
      } else {
        // Without an index, the view is attached only if it has no parent yet, since Android's
        // addView throws for a view that already has one.
        if (it.layout.parent == null) {
          layout.addView(it.layout)
        }
      }
    }
  }

  /**
   * Does nothing for a block that is not a child here. Otherwise it detaches the block, takes its
   * view out if it is in this layout, and unmounts it, which removes the block's own children in
   * turn.
   */
  override open fun remove(child: UIBlock?) {
    child?.let {
      if (childrenList.contains(it)) {
        childrenList.remove(it)
        it.parent = null
        if (layout.indexOfChild(it.layout) != -1) {
          layout.removeView(it.layout)
        }
        it.unmountMe()
      }
    }
  }

  /**
   * Each child's unmount callbacks run before it is removed; remove's own unmount call then finds
   * it already unmounted. Clearing the views and the list afterwards also drops views added to the
   * layout outside add().
   */
  override open fun removeAll() {
    for (v in childrenList.toList()) {
      v.unmountMe()
      remove(v)
    }
    layout.removeAllViews()
    childrenList.clear()
  }

  enum class TouchType {
    TAP,
    LONG_PRESS,
    LONG_PRESS_END,
    MOVE_END,
    PINCH_END,
  }

  fun setBorder(width: Float, color: Int) {
    setBorderAndBackground(width, color, 0)
  }

  fun setBorderAndBackground(border: Float, borderColor: Int, backgroundColor: Int) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(backgroundColor)
    // border is converted with px before it is applied.
    gradientDrawable.setStroke(border.px.toInt(), borderColor)
    layout.background = gradientDrawable
  }

  /**
   * Stacks the border color under the background color and insets the top layer, so the given
   * edges show as border strips. Insets are used as raw px, unlike setBorder; for example, left 2
   * with the others 0 leaves a 2 px strip on the left only.
   */
  fun getBorders(bgColor: Int, borderColor: Int, left: Int, top: Int, right: Int, bottom: Int): LayerDrawable {
    val ld = LayerDrawable(arrayOf<Drawable>(ColorDrawable(borderColor), ColorDrawable(bgColor)))
    ld.setLayerInset(1, left, top, right, bottom)
    return ld
  }

  protected enum class Animation {
    INTO, OUT, LEAVE, RETURN
  }

  var setRipple: Boolean = true

  var noRippleEffect: Boolean = false

  var isRippleSet: Boolean = false

  var prevRippleBg: Drawable? = null

  var showTapPoint: Boolean = false

  var captureEvent: Boolean = true

  var tapPointX: Float = 0f

  var tapPointY: Float = 0f

  private var _dragListener: ((UIBlockDragEvent) -> Unit)? = null

  fun onDrag(callback: (UIBlockDragEvent) -> Unit) {
    _dragListener = callback
  }

  fun dragHandler(event: DragEvent, label: String, payloadId: String?): Int {
    return dragHandler(event.action, event.x, event.y, label, payloadId)
  }

  /**
   * Passes one drag step through the subtree, children first, and returns how many blocks in it
   * have a drag listener. eventX and eventY are compared with getLocationOnScreen, so they must be
   * screen coordinates.
   */
  open fun dragHandler(eventAction: Int, eventX: Float, eventY: Float, label: String, payloadId: String?): Int {
    var catched = 0
    for (b in childrenList) {
      catched += b.dragHandler(eventAction, eventX, eventY, label, payloadId)
    }
    _dragListener?.let {
      catched++
      val payload = dragPayloads[payloadId]
      if (eventAction == DragEvent.ACTION_DRAG_STARTED) {
        it(UIBlockDragEvent(UIBlockDragEvent.Action.STARTED, label, payload))
      }
      if (eventAction == DragEvent.ACTION_DRAG_ENDED) {
        // ENDED carries no payload, unlike the other actions.
        it(UIBlockDragEvent(UIBlockDragEvent.Action.ENDED, label))
      }
      if (setOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP).contains(eventAction)) {
        if (eventAction == DragEvent.ACTION_DRAG_LOCATION) {
          it(UIBlockDragEvent(UIBlockDragEvent.Action.MOVE, label, payload))
        }
        val locationOnScreen = IntArray(2)
        layout.getLocationOnScreen(locationOnScreen)
        // Bounds are inclusive: a 50x40 layout at screen (100, 200) counts x from 100 to 150 and y
        // from 200 to 240 as inside.
        val inside = eventX >= locationOnScreen[0] && eventX <= locationOnScreen[0] + layout.width
            && eventY >= locationOnScreen[1] && eventY <= locationOnScreen[1] + layout.height
        // ENTERED and EXITED fire only when the inside state changes, so steady moves inside send
        // MOVE alone; on STARTED, ENTERED can follow STARTED at once.
        if (dragIsInside != inside) {
          dragIsInside = inside
          if (inside) {
            it(UIBlockDragEvent(UIBlockDragEvent.Action.ENTERED, label, payload))
          } else {
            it(UIBlockDragEvent(UIBlockDragEvent.Action.EXITED, label, payload))
          }
        }
        // A drop reaches a listener only when it lands inside the bounds, judged by the state just
        // updated.
        if (eventAction == DragEvent.ACTION_DROP && dragIsInside) {
          it(UIBlockDragEvent(UIBlockDragEvent.Action.DROP, label, payload))
        }
      }
    }
    return catched
  }

  /**
   * Last inside or outside result for this block, kept between drag steps to detect crossings.
   */
  private var dragIsInside = false

  fun startDrag(label: String, payload: Any?) {
    // The payload stays in memory; the clip label carries its id
    val payloadId = UUID.randomUUID().toString()
    dragPayloads[payloadId] = payload
    // The ClipData label joins label and payloadId with a fixed separator; the clip item itself is
    // empty.
    val dragData = ClipData(
      "$label\u2622\ufe0f$payloadId",
      arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
      ClipData.Item("")
    )
    // Any exception from starting the drag is swallowed, and the payload stays in dragPayloads.
    try {
      // API 24 and up use startDragAndDrop with an opaque shadow; older versions fall back to
      // startDrag.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        layout.startDragAndDrop(
          dragData,
          UIBlockDragShadow(this),
          null,
          View.DRAG_FLAG_OPAQUE
        )
      } else {
        @Suppress("DEPRECATION")
        layout.startDrag(
          dragData,
          UIBlockDragShadow(this),
          null,
          0,
        )
      }
    } catch (e: Exception) {
    }
  }

  private var touchHandler: UIBlockTouchHandler? = null

  /**
   * Replaces the touch listener with one that never consumes events.
   */
  fun clearTouchHandling() {
    layout.setOnTouchListener { _, _ -> false }
  }

  /**
   * Requires context to be an Activity; otherwise the cast throws. Hides the keyboard for this
   * layout's window and clears whichever view holds focus.
   */
  fun dismissKeyboard() {
    imm.hideSoftInputFromWindow(layout.windowToken, 0)
    (context as Activity).getCurrentFocus()?.clearFocus()
  }

  fun showKeyboard() {
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
  }

  open fun showKeyboardWithFocus() {
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    layout.requestFocus()
  }

  open fun doOnTap(callback: (TouchType) -> Unit) {
    doOnTap(callback, null)
  }

  /**
   * Cancels on this block and, recursively, on every descendant.
   */
  fun cancelOnGoingLongPress() {
    touchHandler?.cancelOnGoingLongPress()
    childrenList.forEach {
      it.cancelOnGoingLongPress()
    }
  }

  /**
   * Offers the event to children last-added first and stops at the first that handles it; only
   * then does this block's own handler see it. Returns false when nothing handles the event and no
   * handler is set.
   */
  fun propagateTouchEvent(event: MotionEvent, offsetX: Float, offsetY: Float): Boolean {
    var handled = false
    for (child in childrenList.reversed()) {
      handled = child.propagateTouchEvent(event, offsetX, offsetY)
      if (handled) {
        break
      }
    }
    return if (handled) {
      true
    } else {
      touchHandler?.onTouchDigest(event, Pair(offsetX, offsetY)) ?: false
    }
  }

  /**
   * Replaces any earlier handler, including its pinch callback, and makes the new one this
   * layout's touch listener.
   */
  open fun doOnTap(callback: (TouchType) -> Unit, moveCallback: ((Float, Float) -> Unit)?) {
    var touchHandler = UIBlockTouchHandler(this)
    touchHandler.tapCallback = callback
    touchHandler.moveCallback = moveCallback
    this.touchHandler = touchHandler
    layout.setOnTouchListener(touchHandler)
  }

  /**
   * Has effect only after doOnTap has created a handler; before that, the callback is dropped.
   */
  open fun doOnPinch(callback: (Float, Float) -> Unit) {
    touchHandler?.pinchCallback = callback
  }

  /**
   * Goes through addIndexed, so inside a render pass a same-class child at this position is reused
   * and config runs on the existing block.
   */
  fun UIBlock(config: UIBlock.() -> Unit): UIBlock {
    return addIndexed(UIBlock(context)).also {
      config(it)
    }
  }

  /**
   * Each call makes a new UIBlockStyle whose setters write to the node and view at once; a single
   * layout request then covers them all.
   */
  fun style(config: UIBlockStyle.() -> Unit) {
    config(UIBlockStyle(this))
    layout.requestLayout()
  }

  /**
   * Only one callback is kept, and a later doOnResume replaces it, unlike the mount and unmount
   * lists.
   */
  private var onResume: ((UIBlock) -> Unit)? = null

  fun doOnResume(config: UIBlock.() -> Unit) {
    onResume = config
  }

  /**
   * Runs this block's callback first, then each child's, depth-first.
   */
  fun onResumeMe() {
    onResume?.let { it(this) }
    childrenList.forEach {
      it.onResumeMe()
    }
  }

  private var onPause: ((UIBlock) -> Unit)? = null

  fun doOnPause(config: UIBlock.() -> Unit) {
    onPause = config
  }

  fun onPauseMe() {
    onPause?.let { it(this) }
    childrenList.forEach {
      it.onPauseMe()
    }
  }

  private val unmountConfig = mutableListOf<(UIBlock) -> Unit>()

  fun unmount(config: UIBlock.() -> Unit) {
    unmountConfig.add(config)
  }

  /**
   * The mounted check makes this run once per mount; unmount callbacks run while the children are
   * still attached.
   */
  fun unmountMe() {
    if (this.mounted) {
      this.mounted = false
      for (v in unmountConfig) {
        v(this)
      }
      removeAll() // remove all children for them to receive the `unmount` event
    }
  }

  private val mountConfig = mutableListOf<(UIBlock) -> Unit>()

  fun mount(config: UIBlock.() -> Unit) {
    // Stored for the first mount; a block already mounted runs it at once instead.
    if (mounted) {
      config(this)
    } else {
      mountConfig.add(config)
    }
  }

  /**
   * Every current child, including those created by mount callbacks, loses its position here, so
   * later render passes neither reuse nor remove it. endIndexing then removes nothing and only
   * resets the cursor to 0.
   */
  fun mountMe() {
    for (v in mountConfig) {
      v(this)
    }
    for (b in childrenList) {
      b.collectionIndex = null
    }
    endIndexing()
  }

  private val doOnReturnConfig = mutableListOf<(UIBlock) -> Unit>()

  fun doOnReturn(config: UIBlock.() -> Unit) {
    doOnReturnConfig.add(config)
  }

  private fun doOnReturnMe() {
    for (v in doOnReturnConfig) {
      v(this)
    }
  }

  private val doBeforeReturnConfig = mutableListOf<(UIBlock) -> Unit>()

  fun doBeforeReturn(config: UIBlock.() -> Unit) {
    doBeforeReturnConfig.add(config)
  }

  private fun doBeforeReturnMe() {
    for (v in doBeforeReturnConfig) {
      v(this)
    }
  }

  /**
   * Readies the block for reuse by dropping the render callbacks, the drag listener and touch
   * handling; mount, lifecycle and animation callbacks stay.
   */
  open fun recyclingReset() {
    renderConfig.clear()
    _dragListener = null
    clearTouchHandling()
  }

  private val renderConfig = mutableListOf<(UIBlock) -> Unit>()

  /**
   * Callbacks accumulate: each call adds one, and all of them run in order on every render. Adding
   * one also queues a render, which happens only when the block is mounted.
   */
  fun render(config: UIBlock.() -> Unit) {
    renderConfig.add(config)
    dispatchUpdate()
  }

  /**
   * Runs config now if the layout is laid out and no layout is pending; otherwise it runs once on
   * the next layout change, and the listener removes itself first.
   */
  fun asThisContainsTextWaitForLayout(config: UIBlock.() -> Unit) {
    if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
      config(this)
    } else {
      // Runs once on the next layout pass
      layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          view.removeOnLayoutChangeListener(this)
          config(this@UIBlock)
        }
      })
    }
  }

  /**
   * Runs the render callbacks synchronously, without dispatchUpdate's debounce.
   */
  fun renderMe() {
    for (v in renderConfig) {
      v(this)
    }
  }

  /**
   * Runs a pass over the children: config declares them through UIBlock {}, and endIndexing
   * removes the ones it did not declare again.
   */
  open fun renderChildren(config: UIBlock.() -> Unit) {
    config(this)
    endIndexing()
  }

  /**
   * One list per animation kind. Each entry receives a done callback it must call once when its
   * animation ends.
   */
  private val animateNavigateConfigs: Map<Animation, MutableList<((UIBlock, () -> Unit) -> Unit)>> = mapOf(
    Animation.INTO to mutableListOf(),
    Animation.OUT to mutableListOf(),
    Animation.LEAVE to mutableListOf(),
    Animation.RETURN to mutableListOf(),
  )

  fun clearAnimationNavigateInto() {
    animateNavigateConfigs[Animation.INTO]?.clear()
  }

  fun clearAnimationNavigateOut() {
    animateNavigateConfigs[Animation.OUT]?.clear()
  }

  fun clearAnimationNavigateLeave() {
    animateNavigateConfigs[Animation.LEAVE]?.clear()
  }

  fun clearAnimationNavigateReturn() {
    animateNavigateConfigs[Animation.RETURN]?.clear()
  }

  fun animateNavigateInto(config: UIBlock.(() -> Unit) -> Unit) {
    animateNavigateConfigs[Animation.INTO]?.add(config)
  }

  fun animateNavigateOut(config: UIBlock.(() -> Unit) -> Unit) {
    animateNavigateConfigs[Animation.OUT]?.add(config)
  }

  fun animateNavigateLeave(config: UIBlock.(() -> Unit) -> Unit) {
    animateNavigateConfigs[Animation.LEAVE]?.add(config)
  }

  fun animateNavigateReturn(config: UIBlock.(() -> Unit) -> Unit) {
    animateNavigateConfigs[Animation.RETURN]?.add(config)
  }

  fun animateNavigateIntoMe(callback: (() -> Unit)? = null) {
    return animateNavigateMe(Animation.INTO, callback)
  }

  fun animateNavigateOutMe(callback: (() -> Unit)? = null) {
    return animateNavigateMe(Animation.OUT, callback)
  }

  open fun animateNavigateLeaveMe(callback: (() -> Unit)? = null) {
    return animateNavigateMe(Animation.LEAVE, callback)
  }

  /**
   * Only this block runs its before-return and on-return hooks; children are animated through
   * animateNavigateMe and do not run theirs. The on-return hooks wait until every animation in the
   * subtree is done.
   */
  open fun animateNavigateReturnMe(callback: (() -> Unit)? = null) {
    doBeforeReturnMe()
    return animateNavigateMe(Animation.RETURN) {
      doOnReturnMe()
      callback?.let { it() }
    }
  }

  private fun animateNavigateMe(key: Animation, callback: (() -> Unit)? = null) {
    return animateNavigateConfigs[key]?.let { animations ->
      // Counts the pending animations of this block and its children
      var animationsCount = animations.count() + childrenList.count()
      // With no animations and no children the callback runs at once, so a leaf child finishes
      // synchronously inside its parent's loop.
      if (animationsCount == 0) {
        callback?.let { it() }
      } else {
        // Example: 1 animation and 2 children give a count of 3, and the callback runs once the
        // animation's done call and both children have reported back, in any order.
        animations.forEach { animationConfig ->
          animationConfig(this) {
            animationsCount--
            if (animationsCount == 0) {
              callback?.let { it() }
            }
          }
        }
        childrenList.forEach { b ->
          b.animateNavigateMe(key) {
            animationsCount--
            if (animationsCount == 0) {
              callback?.let { it() }
            }
          }
        }
      }
    } ?: Unit
  }

}

/**
 * The style of one block, in dp. Yoga values go to the block's node in px (percentages, flex and
 * aspect ratio as they are), the view-backed ones to the block's layout. Callers write both
 * `width = 48f` and `setWidth(48f)`; the set functions take any Number. Each style {} call gets a
 * new UIBlockStyle, so a Yoga value reads back only what was set in the same call (NaN before).
 */
class UIBlockStyle(val block: UIBlock) {
  private val node = block.style
  private val view = block.layout

  /**
   * Keeps the value last set through this style object and passes it on to apply; reads return
   * that kept value, not the node's.
   */
  private class Value(var value: Float, val apply: (Float) -> Unit) {
    operator fun getValue(style: UIBlockStyle, property: KProperty<*>) = value
    operator fun setValue(style: UIBlockStyle, property: KProperty<*>, v: Float) {
      value = v
      apply(v)
    }
  }

  /** A view property in px, read and written in dp. */
  private class Px(val get: () -> Float, val set: (Float) -> Unit) {
    /**
     * Example at density 3: setting 10 writes 30 px, and reading 30 px returns 10.
     */
    operator fun getValue(style: UIBlockStyle, property: KProperty<*>) = get().dp
    operator fun setValue(style: UIBlockStyle, property: KProperty<*>, v: Float) = set(v.px)
  }

  /**
   * Stores the dp value but hands apply the px value: at density 2, width = 48f reads back 48 and
   * sets the node width to 96.
   */
  private fun dp(apply: (Float) -> Unit) = Value(Float.NaN) { apply(it.px) }
  /**
   * For unitless or percent values, which are passed on unchanged.
   */
  private fun plain(apply: (Float) -> Unit) = Value(Float.NaN, apply)

  var width by dp(node::setWidth)
  var height by dp(node::setHeight)
  var minWidth by dp(node::setMinWidth)
  var minHeight by dp(node::setMinHeight)
  var maxWidth by dp(node::setMaxWidth)
  var maxHeight by dp(node::setMaxHeight)
  var widthPercent by plain(node::setWidthPercent)
  var heightPercent by plain(node::setHeightPercent)
  var minWidthPercent by plain(node::setMinWidthPercent)
  var minHeightPercent by plain(node::setMinHeightPercent)
  var maxWidthPercent by plain(node::setMaxWidthPercent)
  var maxHeightPercent by plain(node::setMaxHeightPercent)
  var aspectRatio by plain(node::setAspectRatio)
  fun heightAuto() = node.setHeightAuto()
  fun widthAuto() = node.setWidthAuto()

  var flex by plain(node::setFlex)
  var flexGrow by plain(node::setFlexGrow)
  var flexShrink by plain(node::setFlexShrink)
  /**
   * These delegate to the node's own properties, so reads return the node's current value rather
   * than NaN.
   */
  @set:JvmName("flexDirection") var flexDirection by node::flexDirection
  fun flexDirectionRow() { flexDirection = YogaFlexDirection.ROW }
  fun setFlexDirectionRow() = flexDirectionRow()
  @set:JvmName("justifyContent") var justifyContent by node::justifyContent
  @set:JvmName("alignItems") var alignItems by node::alignItems
  @set:JvmName("alignContent") var alignContent by node::alignContent
  @set:JvmName("alignSelf") var alignSelf by node::alignSelf
  @set:JvmName("wrap") var wrap by node::wrap

  @set:JvmName("positionType") var positionType by node::positionType
  var top by dp { node.setPosition(YogaEdge.TOP, it) }
  var left by dp { node.setPosition(YogaEdge.LEFT, it) }
  var right by dp { node.setPosition(YogaEdge.RIGHT, it) }
  var bottom by dp { node.setPosition(YogaEdge.BOTTOM, it) }
  var positionAll by dp { node.setPosition(YogaEdge.ALL, it) }
  var positionHorizontal by dp { node.setPosition(YogaEdge.HORIZONTAL, it) }
  var positionVertical by dp { node.setPosition(YogaEdge.VERTICAL, it) }
  var topPercent by plain { node.setPositionPercent(YogaEdge.TOP, it) }
  var leftPercent by plain { node.setPositionPercent(YogaEdge.LEFT, it) }
  var rightPercent by plain { node.setPositionPercent(YogaEdge.RIGHT, it) }
  fun setPosition(left: Float? = null, right: Float? = null) { left?.let { this.left = it }; right?.let { this.right = it } }
  /** Gives the named edges back to the layout (the values passed are not used). */
  fun unsetPosition(left: Float? = null, right: Float? = null) { left?.let { this.left = Float.NaN }; right?.let { this.right = Float.NaN } }

  var paddingAll by dp { node.setPadding(YogaEdge.ALL, it) }
  var paddingHorizontal by dp { node.setPadding(YogaEdge.HORIZONTAL, it) }
  var paddingVertical by dp { node.setPadding(YogaEdge.VERTICAL, it) }
  var paddingTop by dp { node.setPadding(YogaEdge.TOP, it) }
  var paddingBottom by dp { node.setPadding(YogaEdge.BOTTOM, it) }
  var paddingLeft by dp { node.setPadding(YogaEdge.LEFT, it) }
  var paddingRight by dp { node.setPadding(YogaEdge.RIGHT, it) }
  var marginAll by dp { node.setMargin(YogaEdge.ALL, it) }
  var marginHorizontal by dp { node.setMargin(YogaEdge.HORIZONTAL, it) }
  var marginVertical by dp { node.setMargin(YogaEdge.VERTICAL, it) }
  var marginTop by dp { node.setMargin(YogaEdge.TOP, it) }
  var marginBottom by dp { node.setMargin(YogaEdge.BOTTOM, it) }
  var marginLeft by dp { node.setMargin(YogaEdge.LEFT, it) }
  var marginRight by dp { node.setMargin(YogaEdge.RIGHT, it) }

  /**
   * Reads a ColorDrawable's color or a GradientDrawable's default color, else 0. Writing to a
   * GradientDrawable keeps it, with its corners or stroke, and changes only its fill; any other
   * background is replaced by a plain color.
   */
  var backgroundColor: Int
    get() = (view.background as? ColorDrawable)?.color ?: (view.background as? GradientDrawable)?.color?.defaultColor ?: 0
    set(v) { (view.background as? GradientDrawable)?.setColor(v) ?: view.setBackgroundColor(v) }
  /** Replaces the background by a drawable with the current color and these corners. */
  var borderRadius by dp { view.background = GradientDrawable().apply { setColor(backgroundColor); cornerRadius = it } }
  fun setBackgroundGradient(gradient: Drawable) { view.background = gradient }
  /**
   * Like borderRadius, this replaces the view's background, so whichever runs last wins: corners
   * and stroke do not combine.
   */
  fun setBorder(width: Float, color: Int) = block.setBorder(width, color)
  fun setBorderAndBackground(border: Float, borderColor: Int, backgroundColor: Int) = block.setBorderAndBackground(border, borderColor, backgroundColor)
  /**
   * Unitless view values pass straight through; the Px ones below convert between dp and px.
   */
  var alpha by view::alpha
  var scaleX by view::scaleX
  var scaleY by view::scaleY
  var translationX by Px({ view.translationX }, view::setTranslationX)
  var translationY by Px({ view.translationY }, view::setTranslationY)
  var elevation by Px({ view.elevation }, view::setElevation)
  var z by Px({ view.z }, view::setZ)
  var pivotX by Px({ view.pivotX }, view::setPivotX)
  var pivotY by Px({ view.pivotY }, view::setPivotY)

  /**
   * These Number overloads convert to Float and go through the properties above, so dp conversion
   * still applies.
   */
  fun setWidth(v: Number) { width = v.toFloat() }
  fun setHeight(v: Number) { height = v.toFloat() }
  fun setMinWidth(v: Number) { minWidth = v.toFloat() }
  fun setMinHeight(v: Number) { minHeight = v.toFloat() }
  fun setMaxWidth(v: Number) { maxWidth = v.toFloat() }
  fun setMaxHeight(v: Number) { maxHeight = v.toFloat() }
  fun setWidthPercent(v: Number) { widthPercent = v.toFloat() }
  fun setHeightPercent(v: Number) { heightPercent = v.toFloat() }
  fun setMinWidthPercent(v: Number) { minWidthPercent = v.toFloat() }
  fun setAspectRatio(v: Number) { aspectRatio = v.toFloat() }
  fun setFlex(v: Number) { flex = v.toFloat() }
  fun setFlexDirection(v: YogaFlexDirection) { flexDirection = v }
  fun setJustifyContent(v: YogaJustify) { justifyContent = v }
  fun setAlignItems(v: YogaAlign) { alignItems = v }
  fun setAlignContent(v: YogaAlign) { alignContent = v }
  fun setAlignSelf(v: YogaAlign) { alignSelf = v }
  fun setWrap(v: YogaWrap) { wrap = v }
  fun setPositionType(v: YogaPositionType) { positionType = v }
  fun setTop(v: Number) { top = v.toFloat() }
  fun setLeft(v: Number) { left = v.toFloat() }
  fun setRight(v: Number) { right = v.toFloat() }
  fun setBottom(v: Number) { bottom = v.toFloat() }
  fun setPositionAll(v: Number) { positionAll = v.toFloat() }
  fun setPositionHorizontal(v: Number) { positionHorizontal = v.toFloat() }
  fun setPositionVertical(v: Number) { positionVertical = v.toFloat() }
  fun setTopPercent(v: Number) { topPercent = v.toFloat() }
  fun setLeftPercent(v: Number) { leftPercent = v.toFloat() }
  fun setPaddingAll(v: Number) { paddingAll = v.toFloat() }
  fun setPaddingHorizontal(v: Number) { paddingHorizontal = v.toFloat() }
  fun setPaddingVertical(v: Number) { paddingVertical = v.toFloat() }
  fun setPaddingTop(v: Number) { paddingTop = v.toFloat() }
  fun setPaddingBottom(v: Number) { paddingBottom = v.toFloat() }
  fun setPaddingLeft(v: Number) { paddingLeft = v.toFloat() }
  fun setPaddingRight(v: Number) { paddingRight = v.toFloat() }
  fun setMarginAll(v: Number) { marginAll = v.toFloat() }
  fun setMarginHorizontal(v: Number) { marginHorizontal = v.toFloat() }
  fun setMarginVertical(v: Number) { marginVertical = v.toFloat() }
  fun setMarginTop(v: Number) { marginTop = v.toFloat() }
  fun setMarginBottom(v: Number) { marginBottom = v.toFloat() }
  fun setMarginLeft(v: Number) { marginLeft = v.toFloat() }
  fun setMarginRight(v: Number) { marginRight = v.toFloat() }
  /**
   * toInt keeps the low 32 bits, so a Long color such as 0xFFFF0000 becomes the same ARGB Int.
   */
  fun setBackgroundColor(v: Number) { backgroundColor = v.toInt() }
  fun setAlpha(v: Number) { alpha = v.toFloat() }
  fun setTranslationX(v: Number) { translationX = v.toFloat() }
  fun setTranslationY(v: Number) { translationY = v.toFloat() }
  fun setElevation(v: Number) { elevation = v.toFloat() }
}
