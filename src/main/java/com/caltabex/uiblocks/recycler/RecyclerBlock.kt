/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout inside a UIBlock and overlays a fading
 * scroll indicator. It also adds timed auto-scroll, scroll-to-offset, and animated
 * scroll-to-position. The mount block builds the view tree, attaches the scroll listener and
 * layout manager, and keeps the refresh layout sized on every layout pass; unmount detaches them
 * again. Offsets are computed in dp from the summed itemHeight of the models and converted to px
 * only when handed to the RecyclerView. The percent callback is fed both by real scrolling and by
 * scrollToOffsetPercent.
 */
package com.caltabex.uiblocks.recycler

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Creates the block with the default extraSpace, adds it to this UIBlock via addIndexed, applies
 * config, and returns it.
 */
fun <Model : ItemController> UIBlock.RecyclerBlock(adapter: UIBlockAdapter<Model>, config: RecyclerBlock<Model>.() -> Unit): RecyclerBlock<Model> {
    // Config runs only after the block is added.
    val recyclerBlock = addIndexed(RecyclerBlock(context, adapter))
    recyclerBlock.config()
    return recyclerBlock
}

/**
 * Same as above, but the caller sets extraSpace, in dp, for the layout manager.
 */
fun <Model : ItemController> UIBlock.RecyclerBlock(adapter: UIBlockAdapter<Model>, extraSpace : Float, config: RecyclerBlock<Model>.() -> Unit): RecyclerBlock<Model> {
    val recyclerBlock = addIndexed(RecyclerBlock(context, adapter, extraSpace))
    recyclerBlock.config()
    return recyclerBlock
}

// Called as RecyclerBlock(parent, adapter) { }.
@JvmName("RecyclerBlockIn") fun <Model : ItemController> RecyclerBlock(parent: UIBlock, adapter: UIBlockAdapter<Model>, config: RecyclerBlock<Model>.() -> Unit) = parent.RecyclerBlock(adapter, config)

/**
 * extraSpace is the dp of extra layout requested beyond each edge of the viewport; the default is
 * 256.
 */
class RecyclerBlock<Model : ItemController>(
	context: Context,
	private val adapter: UIBlockAdapter<Model>,
	private val extraSpace: Float = 256f
) : UIBlock(context) {
	val baseRecycler: RecyclerView
		get() = recyclerView
	private val recyclerView = RecyclerView(context)
	private val scrollIndicator = UIBlock(context)

	// This is the speed cap for auto-scroll, in dp per frame, and each autoScrollUp or
	// autoScrollDown call overwrites it.
	private var maxSpeed = 16f
	// Stored so that resize() can reapply isEnabled after it re-adds the refresh layout.
	private var swipeRefreshEnabled = false
	private val swipeRefresh = SwipeRefreshLayout(context)
	private var scrollListener: RecyclerView.OnScrollListener? = null

	init {
		setRipple = false

		mount {
			style {
				flex = 1f
			}

			scrollIndicator.style {
				positionType = YogaPositionType.ABSOLUTE
				width = 4f
				right = 0f
				height = 100f
				top = 100f
				backgroundColor = UIConstants.Colors.background.BLACK
				alpha = 0f
				z = 1000f
			}

			// These locals persist across every callback of the single listener below.
			var dragging = false
			var idleJob: Job? = null
			var dismissScrollbarAnimator: ObjectAnimator? = null

			recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
					handleScrollIndicator(recyclerView)
				}

				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					handleScrollIndicator(recyclerView)
				}

				// Positions and sizes the indicator, shows it and fades it out once scrolling settles
				private fun handleScrollIndicator(recyclerView: RecyclerView) {
					val visibleHeight = getDp(this@mount.layout.height)
					val scrollRange = getDp(recyclerView.computeVerticalScrollRange())
					// No indicator is shown when the content fits. For example, a range of 600 in
					// an 800-high block returns early.
					if (scrollRange <= visibleHeight) return

					// The thumb size matches the visible fraction. With height 500 and range 2000
					// the thumb is 125; an offset of 750 out of a maximum of 1500 gives 0.5, so
					// top = (500 − 125) × 0.5 = 187.5 and the callback receives 50.
					val scrollIndicatorSize = visibleHeight * visibleHeight / scrollRange
					val scrolledNormalized = getDp(recyclerView.computeVerticalScrollOffset()) / (scrollRange - visibleHeight)

					scrollIndicator.style {
						positionType = YogaPositionType.ABSOLUTE
						top = (getDp(this@mount.layout.height) - scrollIndicatorSize) * scrolledNormalized
						height = scrollIndicatorSize
					}

					onScrollGetPercentCallback?.invoke(scrolledNormalized * 100f)

					// Every event cancels a running fade and shows the indicator fully. Any
					// pending idle timer is also cancelled, so while dragging the indicator stays
					// visible until a later non-dragging event restarts the timer.
					dismissScrollbarAnimator?.cancel()
					scrollIndicator.layout.alpha = 1f

					idleJob?.cancel()
					if (!dragging) {
						// After 1000 ms with no further event, alpha fades to 0 over 500 ms on the
						// UI.
						idleJob = CoroutinesHelper.background {
							delay(1000L)

							CoroutinesHelper.ui {
								dismissScrollbarAnimator = ObjectAnimator
									.ofPropertyValuesHolder(
										scrollIndicator.layout,
										PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
									).apply {
										duration = 500L
										start()
									}
							}
						}
					}
				}
			}.also { scrollListener = it })

			recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			swipeRefresh.isEnabled = swipeRefreshEnabled
			swipeRefresh.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			// recyclerView sits inside swipeRefresh, which goes into this block's layout. The
			// indicator is added afterwards as a child block with z 1000, so it draws above the
			// list.
			swipeRefresh.addView(recyclerView)

			layout.addView(swipeRefresh)
			add(scrollIndicator)

			recyclerView.layoutManager = object : LinearLayoutManager(context) {
				// Converts extraSpace to px and applies it to both the start and the end, so rows
				// that far beyond each edge are laid out ahead of time.
				override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
					val space = getPx(extraSpace).toInt()
					extraLayoutSpace[0] = space
					extraLayoutSpace[1] = space
				}
			}

			recyclerView.adapter = adapter

			// Keeps the swipe refresh sized to the block after every layout pass
			fun resize() {
				// Params are replaced only when the height differs. Removing and re-adding the
				// view then applies them, and isEnabled restores the stored flag.
				if (swipeRefresh.layoutParams.height != layout.height) {
					swipeRefresh.layoutParams = ViewGroup.LayoutParams(layout.width, layout.height)
					swipeRefresh.isEnabled = swipeRefreshEnabled
					layout.removeView(swipeRefresh)
					layout.addView(swipeRefresh)
				}
				// doOnNextLayout fires once, so resize re-registers itself to check again after
				// every layout.
				layout.doOnNextLayout { resize() }
			}

			// When the layout has already been done, resize runs now; otherwise it waits for the
			// first layout.
			if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
				resize()
			} else {
				layout.doOnNextLayout { resize() }
			}
		}

		unmount {
			// Detaching recyclerView from swipeRefresh and clearing layout lets a later mount add
			// these views again, because a view that still has a parent cannot be added.
			scrollListener?.let { recyclerView.removeOnScrollListener(it) }
			scrollListener = null
			swipeRefresh.removeView(recyclerView)
			layout.removeAllViews()
		}
	}

	// maxSpeed is a shared field that the loop reads on every frame, so calling this while a job
	// runs changes its cap but keeps its direction.
	fun autoScrollUp(maxSpeed: Float) {
		this.maxSpeed = maxSpeed
		autoScroll(-1f)
	}

	fun autoScrollDown(maxSpeed: Float) {
		this.maxSpeed = maxSpeed
		autoScroll(1f)
	}

	// The spinner is cleared as soon as callback returns, so asynchronous work started inside
	// callback does not keep it showing.
	fun doOnSwipeToRefresh(callback: () -> Unit) {
		swipeRefreshEnabled = true
		swipeRefresh.isEnabled = true

		swipeRefresh.setOnRefreshListener {
			callback()
			swipeRefresh.isRefreshing = false
		}
	}

	fun autoScroll(direction: Float) {

		// Only one job runs at a time, and later calls do nothing until autoScrollStop clears
		// scrollJob.
		if (scrollJob == null) {
			scrollJob = CoroutinesHelper.background {
				var step = 0f

				delay(16L)

				// Accelerates each frame up to maxSpeed
				while (true) {

					CoroutinesHelper.ui {
						// The step is in px, and truncation to Int means the first frame, with
						// step 0, moves nothing.
						recyclerView.scrollBy(0, (step * direction).toInt())
					}

					// The step grows by 2 px per 16 ms frame up to maxSpeed in px. If maxSpeed
					// converts to 7 px, the steps run 0, 2, 4, 6, 7, 7 and so on until cancelled.
					step = minOf(getPx(maxSpeed), step + 2f)

					delay(16L)
				}
			}
		}
	}

	// Cancelling ends the loop at its next delay, and clearing the field lets autoScroll start a
	// new job.
	fun autoScrollStop() {
		scrollJob?.cancel()
		scrollJob = null
	}

	var scrollJob: Job? = null

	// Always measures from item 0. An offset of 100 dp places item 0's top 100 dp above the view's
	// top.
	fun scrollToOffset(offset: Float) {
		recyclerView.layoutManager?.let {
			it as LinearLayoutManager
			it.scrollToPositionWithOffset(0, -getPx(offset).toInt())
		}
	}

	fun scrollToOffsetPercent(percent: Float) {
		recyclerView.layoutManager?.let {
			it as LinearLayoutManager
			// The scrollable total is the summed item heights minus the visible height. Items
			// totaling 1000 dp in a 400 dp block give 600, so 50 percent scrolls to 300.
			val scrolledTotal = adapter.items.map { it.itemHeight }.sum() - getDp(layout.height)

			it.scrollToPositionWithOffset(0, -getPx(scrolledTotal * percent * .01f).toInt())

			// The requested percent is reported directly rather than recomputed from the new
			// scroll position.
			onScrollGetPercentCallback?.invoke(percent)
		}
	}

	private var onScrollGetPercentCallback: ((Float) -> Unit)? = null

	// Forwards the event to the UIBlock of every currently attached child holder and returns the
	// sum of their results.
	override fun dragHandler(eventAction: Int, eventX: Float, eventY: Float, label: String, payloadId: String?): Int {
		var cancel = 0

		(0 until recyclerView.childCount).forEach { i ->
			cancel += (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as UIBlockHolder).uiblock.dragHandler(eventAction, eventX, eventY, label, payloadId)
		}

		return cancel
	}

	private var animator: ValueAnimator? = null
	// Animates from the current offset to the top of item position over 500 ms after a 100 ms
	// delay; a new call cancels the previous animation.
	fun scrollToPosition(position: Int) {
		CoroutinesHelper.ui {
			val scrolled = getDp(recyclerView.computeVerticalScrollOffset())
			animator?.cancel()

			animator = ValueAnimator.ofFloat(0f, 1f).apply {
				duration = 500L
				startDelay = 100L

				addUpdateListener {
					val out = it.animatedValue as Float

					// The target is recomputed on every frame from the current items. minOf clamps
					// a position past the end, so position 5 with 3 items sums all 3.
					val totalHeight = adapter.items
						.run { subList(0, minOf(adapter.items.size, position)) }
						.map { it.itemHeight }.sum()

					// The offset is interpolated linearly: scrolled 100, target 400 and out 0.5
					// give 250.
					scrollToOffset(scrolled + (totalHeight - scrolled) * out)
				}
			}

			animator?.start()
		}
	}

	// Only one callback is kept, and each call replaces the previous one.
	fun onScrollGetPercent(callback: (Float) -> Unit) {
		onScrollGetPercentCallback = callback
	}
}
