/*
 * Shows the chosen images in a scrolling grid, lets the user reorder them by long-pressing a cell
 * and dragging it, then saves the order and moves on to the next step. A long press in the adapter
 * stores the dragged position and its screen origin in shared fields. The section-wide drag
 * listener turns each drag location into a target index through multiSelect, and partial rebinds
 * with a payload tell each cell how far to shift. When the drag ends, the model's selection list
 * is rearranged and written back to the route. render needs the wrapper to be laid out before it
 * sets the column count and width, which multiSelect and the adapter both read.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagesorting

import android.content.ClipData
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.controllers.ConfiguratorController
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetImageSortViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetImageSortViewResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.calculateColumns
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ImageSorting(context: Context, model: Model) : SectionWithHeader(context), ViewQuery<GetImageSortViewResponse> {

	companion object {
		/**
		 * Each cell wrapper is padded by half of this on every side, so one grid step is
		 * columnWidth + MARGIN.
		 */
		const val MARGIN: Float = 8f // dp
		const val PADDING: Float = 8f // dp

		/**
		 * Depth of the zones near the top and bottom edges where auto-scroll starts.
		 */
		const val MARGIN_DRAG: Float = 48f // dp
		/**
		 * Auto-scroll speed in dp per 16 ms tick. It grows by ACCELERATION each tick (1, 1.4, 1.8,
		 * …) and stops growing once it reaches MAX_SPEED.
		 */
		const val INITIAL_SPEED = 1f
		const val ACCELERATION = 0.4f
		const val MAX_SPEED = 16f

		/**
		 * Requests the view data with only the originating action set.
		 */
		suspend fun staticQuery(fromAction: ActionType?): GetImageSortViewResponse {
			return Design.apiDesignerGetImageSortViewPOST(
				GetImageSortViewRequest(
					null, null, null, null, null, null, null, null, null, null, null, null, null, fromAction
				)
			)
		}

		/**
		 * Same request, with the project key passed as the tenth argument as well.
		 */
		suspend fun staticQuery(projectKey: String?, fromAction: ActionType?): GetImageSortViewResponse {
			return Design.apiDesignerGetImageSortViewPOST(
				GetImageSortViewRequest(
					null, null, null, null,
					null, null, null, null,
					null, projectKey, null, null,
					null, fromAction
				)
			)
		}

		/**
		 * Runs on the IO dispatcher and holds a navigation busy token for the whole step. Actions
		 * other than the ones below only take and release the token.
		 */
		fun doNextAction(context: Context, action: ActionType?, properties: Model) {
			CoroutinesHelper.io {
				val uuid: UUID = MainActivity.navigation.busy
				// A null, GET_CONFIGURATOR or CLOSE action opens the configurator for this image
				// set, category and article.
				if (action == null || action == ActionType.GET_CONFIGURATOR || action == ActionType.CLOSE) {
					val params = ConfiguratorController.Params(properties.imageSet, properties.categoryId, properties.articleId, listOf())
					val response = ConfiguratorController.staticQuery(params)
					ConfiguratorController.nextStep(context, params, response, properties.imageSet)
				} else if (action == ActionType.AUTO_FILL) {
					// The image set is stored on the project and persisted before the designer
					// step reads the project data.
					Domain.ProjectData.map[properties.projectKey]?.imageSet = properties.imageSet
					Domain.instance?.savePersistentData()
					val params = Domain.ProjectData.map[properties.projectKey]
					DesignerController.nextStep(context, params, action)
				}
				MainActivity.navigation.releaseBusy(uuid)
			}
		}
	}

	override var viewData: GetImageSortViewResponse? = null

	/**
	 * Non-null while an edge auto-scroll loop runs, so further location events in a zone don't
	 * start a second loop.
	 */
	private var scrollJob: Job? = null

	/**
	 * Route state: selection is the display order being edited, and imageSet holds the images
	 * whose sortIndex is written on apply.
	 */
	data class Model(
		val viewData: GetImageSortViewResponse?,
		val fromAction: ActionType?,
		val categoryId: String?,
		var articleId: String?,
		var projectKey: String?,
		val imageSet: Set<String>,
		val selection: List<String>
	)

	/**
	 * Empty default, replaced by the constructor model in the second init block.
	 */
	var properties: Model = Model(null, null, null, null, null, setOf(), listOf())

	val scroll: RecyclerView = RecyclerView(ContextThemeWrapper(context, R.style.ScrollbarRecyclerView))
	val scrollWrapper: UIBlock = UIBlock(context)

	/**
	 * Horizontal grid padding in px: the safe-area inset plus half a margin, plus 16 dp on wide
	 * screens. render subtracts it twice from the width available for columns.
	 */
	val mH =  getPx(getDp(Global.SafeArea.horizontal) + MARGIN / 2 + if (Global.wide) 16f else 0f).toInt()
	val mV = getPx(MARGIN / 2).toInt() + if (Global.wide) getPx(24f).toInt() else 0

	// Drag origin (dp) and the distance scrolled since the drag began
	var x0: Float = 0f
	var y0: Float = 0f
	/**
	 * dy is added to the vertical offset, so rows scrolled past during auto-scroll count toward
	 * the target row.
	 */
	var dy: Float = 0f

	// Maps the drag offset to the grid index the dragged image would move to
	fun multiSelect(x: Float, y: Float) {
		// Example: 3 columns of 100 dp give a step of 108. With begin 4, a y offset of 120 and a
		// dy of 0, floor(1.1) adds one row (+3). An x offset of -50 gives floor(-0.46) = -1, so
		// the index is 6, clamped to the list.
		val index = min(properties.selection.size - 1, max(0, multiSelectBegin + numColumns * floor((y + dy) / (columnWidth + MARGIN)).toInt() + min(numColumns, floor(x / (columnWidth + MARGIN)).toInt())))
		if (multiSelectEnd != index) {
			multiSelectEnd = index
			// Payload 1 makes cells rebind only their shift state instead of reloading the image.
			CoroutinesHelper.ui { scroll.adapter?.notifyItemRangeChanged(0, properties.selection.size, 1) }
		}
	}

	init {

		mount {

			scrollWrapper.style.setFlex(1f)
			scrollWrapper.layout.setBackgroundColor(UIConstants.Colors.background.CONTENT_BACKGROUND)
			// Waits for the first layout so the wrapper height is known before the list is sized;
			// renderMe then computes the columns from the real width.
			scrollWrapper.layout.doOnLayout {

				scroll.setPadding(mH, mV, mH, mV)
				scroll.clipToPadding = false

				scroll.layoutParams = ViewGroup.LayoutParams(-1, scrollWrapper.layout.height)

				scrollWrapper.layout.addView(scroll)
				scroll.setHasFixedSize(true)

				scroll.addItemDecoration(MemberItemDecoration())

				this.renderMe()
			}
			content.add(scrollWrapper)

			content.layout.setBackgroundColor(UIConstants.Colors.background.GRAY)

			this.style.setFlexDirection(YogaFlexDirection.COLUMN)
			this.style.setFlex(1f)

			// Listens on the whole section, so the drag started by a cell is tracked anywhere on
			// screen. Returning true for every event keeps drag events coming.
			this.layout.setOnDragListener { _, event ->

				val d = MARGIN + columnWidth

				when (event.action) {
					DragEvent.ACTION_DRAG_LOCATION -> {
						val y = getDp(event.y)
						val x = getDp(event.x)
						// Scroll automatically while the drag is near the top or bottom edge
						if (y < getDp(Global.SafeArea.top) + MARGIN_DRAG + d / 2) {
							// The loop keeps the x and y of the event that entered the zone, so it
							// aims at that spot while dy grows with each step.
							if (scrollJob == null) {
								var speed = INITIAL_SPEED
								scrollJob = CoroutinesHelper.background {
									withContext(Dispatchers.Main) {
										// Measuring the offset before and after scrollBy adds only
										// the distance actually scrolled, so dy stops growing at
										// the list's end.
										val scrollY0 = scroll.computeVerticalScrollOffset()
										scroll.scrollBy(0, getPx(-speed).toInt())
										val scrollY1 = scroll.computeVerticalScrollOffset()
										dy += getDp(scrollY1 - scrollY0)
									}
									// Repeats every 16 ms until the job is cancelled on leaving
									// the zone or ending the drag.
									while (true) {
										multiSelect(x - x0, y - y0)
										if (speed < MAX_SPEED) speed += ACCELERATION
										delay(16L)
										withContext(Dispatchers.Main) {
											val scrollY0 = scroll.computeVerticalScrollOffset()
											scroll.scrollBy(0, getPx(-speed).toInt())
											val scrollY1 = scroll.computeVerticalScrollOffset()
											dy += getDp(scrollY1 - scrollY0)
										}
									}
								}
							}
						} else if (y > getDp(Global.height) - MARGIN_DRAG - d) {
							// The bottom zone extends a full grid step beyond MARGIN_DRAG; the top
							// zone extends half a step plus the top inset.
							if (scrollJob == null) {
								var speed = INITIAL_SPEED
								scrollJob = CoroutinesHelper.background {
									withContext(Dispatchers.Main) {
										val scrollY0 = scroll.computeVerticalScrollOffset()
										scroll.scrollBy(0, getPx(speed).toInt())
										val scrollY1 = scroll.computeVerticalScrollOffset()
										dy += getDp(scrollY1 - scrollY0)
									}
									while (true) {
										multiSelect(x - x0, y - y0)
										if (speed < MAX_SPEED) speed += ACCELERATION
										delay(16L)
										withContext(Dispatchers.Main) {
											val scrollY0 = scroll.computeVerticalScrollOffset()
											scroll.scrollBy(0, getPx(speed).toInt())
											val scrollY1 = scroll.computeVerticalScrollOffset()
											dy += getDp(scrollY1 - scrollY0)
										}
									}
								}
							}
						} else {
							// Outside both zones, scrolling stops and the target index follows the
							// finger directly.
							scrollJob?.cancel()
							scrollJob = null
							multiSelect(x - x0, y - y0)
						}
					}
					DragEvent.ACTION_DRAG_ENDED -> {
						scrollJob?.cancel()
						scrollJob = null

						// Example: [a,b,c,d] with begin 0 and end 2 becomes [b,c,a,d]. Removing
						// first and then inserting stays in range because end is already clamped
						// to size - 1.
						val item = properties.selection[multiSelectBegin]
						properties = properties.copy(selection = properties.selection.toMutableList().apply {
							removeAt(multiSelectBegin)
							add(multiSelectEnd, item)
						}.toList())
						// -1 tells the payload bind to show cells unshifted again.
						multiSelectBegin = -1
						multiSelectEnd = -1
						CoroutinesHelper.ui { scroll.adapter?.notifyItemRangeChanged(0, properties.selection.size, 1) }
						routeId?.let { Domain.Routes.update(it, properties) }
					}
				}
				true
			}

		}

		render {

			// The width inside the horizontal padding is converted to dp. A zero width means the
			// view isn't laid out yet, and the grid is left unchanged.
			val (columns, width) = calculateColumns(148f, MARGIN / 2, getDp(this.layout.width - 2 * mH), 2 * (MARGIN / 2))

			if (width > 0f) {
				numColumns = columns
				columnWidth = width
				// Lays out 256 dp beyond the visible area, so cells just off screen are already
				// bound when a drag or auto-scroll reaches them.
				scroll.layoutManager = object : GridLayoutManager(this.context, columns, RecyclerView.VERTICAL, false) {
					override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
						return getPx(256f).toInt()
					}
				}
				scroll.adapter = Adapter(this@ImageSorting, width)
				scroll.clipChildren = false
			}

			viewData?.let { (navHeader as NavigationHeader).text = it.PageTitle ?: "" }

			RoundActionButton {
				this.label = viewData?.ApplyButton?.Label ?: ""
				// Disables the button against repeated taps. Each image's position in selection
				// becomes its sortIndex (-1 for an image missing from selection) before control
				// passes to doNextAction.
				this.onTap = {
					this.disabled = true
					val uuid = MainActivity.navigation.busy
					properties.imageSet.forEach { Domain.Image.link[it]?.sortIndex = properties.selection.indexOf(it) }
					doNextAction(this.context, viewData?.ApplyButton?.ActionType, properties)
					MainActivity.navigation.releaseBusy(uuid)
				}
			}

			SystemNavGuard {

			}

		}

	}

	/**
	 * Index of the dragged item and the index it would drop at. Both are set to -1 after a drop.
	 */
	var multiSelectBegin: Int = 0
	var multiSelectEnd: Int = 0

	/**
	 * Set by render from the measured width; read by multiSelect and the adapter.
	 */
	private var columnWidth: Float = 1f
	private var numColumns: Int = 1

	/**
	 * Runs after the first init block and the field initializers above, replacing the default
	 * model and registering this section's route.
	 */
	init {
		properties = model
		viewData = model.viewData
		routeId = Domain.Routes.push(Domain.Routes.Targets.IMAGE_SORTING, properties)
	}

	/**
	 * Keeps the fresh response in the model so the route record holds it, then redraws.
	 */
	override fun onViewDataUpdate() {
		loadingIndicator.hide()
		properties = properties.copy(viewData = viewData)
		routeId?.let { Domain.Routes.update(it, properties) }
		dispatchUpdate()
	}

	/**
	 * Shows the loader that onViewDataUpdate hides. The request uses only fromAction, not
	 * projectKey.
	 */
	override suspend fun query(): GetImageSortViewResponse {
		loadingIndicator.show()
		return staticQuery(properties.fromAction)
	}

	/**
	 * Adds room below the last item equal to the bottom safe-area inset plus 96 dp.
	 */
	class MemberItemDecoration : RecyclerView.ItemDecoration() {
		override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
			val position = parent.getChildAdapterPosition(view)
			if (position == parent.adapter!!.itemCount - 1) {
				outRect.bottom = (Global.SafeArea.bottom + getPx(96f)).toInt()
			} else {
				super.getItemOffsets(outRect, view, parent, state)
			}
		}
	}

	class Holder(val wrapper: UIBlock, val image: ImageSortingCell, val rippleLayer: UIBlock) : RecyclerView.ViewHolder(wrapper.layout)
	class Adapter(val sorting: ImageSorting, val columnWidth: Float) : RecyclerView.Adapter<Holder>() {

		/**
		 * Payload binds, sent during and after a drag, only adjust a cell's look. Without a
		 * payload, the cell is fully rebound.
		 */
		override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {

			if (payloads.isEmpty()) {

				onBindViewHolder(holder, position)

			} else if (sorting.multiSelectBegin == -1) {

				// After a drop, reloads the thumbnail for the new order, or just unhides the cell
				// if its image is unchanged.
				val image = Domain.Image.link[sorting.properties.selection[position]]?.thumbnail
				if (holder.image.url == image) {
					holder.image.style { setAlpha(1f) }
				} else {
					holder.image.url = image ?: ""
				}

			} else if (position > sorting.multiSelectBegin && position <= sorting.multiSelectEnd) {
				// Cells between the origin and a later target move one place back. Cells in the
				// first column get -2.
				holder.image.moved = -1
				if (position % sorting.numColumns == 0) holder.image.moved = holder.image.moved * 2
			} else if (position < sorting.multiSelectBegin && position >= sorting.multiSelectEnd) {
				// Cells between an earlier target and the origin move one place forward. Cells in
				// the last column get 2.
				holder.image.moved = 1
				if ((position + 1) % sorting.numColumns == 0) holder.image.moved = holder.image.moved * 2
			} else {
				holder.image.moved = 0
			}

		}

		/**
		 * Resets any leftover translation and alpha, loads the thumbnail, and arms the long press
		 * that starts a drag.
		 */
		override fun onBindViewHolder(holder: Holder, position: Int) {

			val name: String = sorting.properties.selection[position]

			holder.wrapper.style {
				setTranslationX(0f)
				setTranslationY(0f)
			}

			holder.image.style { setAlpha(1f) }
			holder.image.url = Domain.Image.link[name]?.thumbnail ?: ""

			holder.rippleLayer.doOnTap {

				when (it) {

					UIBlock.TouchType.LONG_PRESS -> {

						val location = IntArray(2)
						holder.image.layout.getLocationOnScreen(location)

						// The cell's screen position in dp becomes the origin that multiSelect
						// offsets are measured from. dy starts at zero.
						sorting.dy = 0f
						sorting.x0 = getDp(location[0].toFloat())
						sorting.y0 = getDp(location[1].toFloat())

						sorting.multiSelectBegin = position
						sorting.multiSelectEnd = position

						// Hides the original cell so only the drag shadow is seen.
						holder.image.style { setAlpha(0f) }


						// startDragAndDrop needs API 24; older devices use startDrag with a
						// default shadow.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

							// The listener never reads this clip data; the dragged position is
							// carried by multiSelectBegin.
							val data = ClipData("", arrayOf("text/plain"), ClipData.Item(""))
							sorting.layout.startDragAndDrop(data, object : View.DragShadowBuilder(holder.image.layout) {
								override fun onProvideShadowMetrics(size: Point, touch: Point) {
									size.set(view.width, view.height)
									// Anchors the shadow at the point that was tapped, so it stays
									// under the finger.
									touch.set(holder.rippleLayer.tapPointX.toInt(), holder.rippleLayer.tapPointY.toInt())
								}

								override fun onDrawShadow(canvas: Canvas) {
									view.draw(canvas)
								}
							}, null, View.DRAG_FLAG_OPAQUE)

						} else {

							val data = ClipData("", arrayOf("text/plain"), ClipData.Item(""))
							sorting.layout.startDrag(data, View.DragShadowBuilder(holder.image.layout), null, 0)
						}


					}
					else -> {}

				}

			}

		}

		/**
		 * Builds the padded wrapper, the image cell and a touch layer that covers the image and
		 * receives the long press.
		 */
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

			val holder = UIBlock(sorting.context)
			holder.style {
				// Caps each row at one grid step, which matches the step that multiSelect divides
				// by.
				setMaxHeight(columnWidth + MARGIN)
				setPaddingAll(MARGIN / 2)
			}

			val image = ImageSortingCell(sorting.context, ceil(columnWidth))
			image.numColumns = sorting.numColumns

			val longPress = UIBlock(sorting.context)
			longPress.style {
				setPositionType(YogaPositionType.ABSOLUTE)
				setPositionAll(0f)
			}

			holder.add(image)
			image.add(longPress)

			return Holder(holder, image, longPress)
		}

		/**
		 * Item count follows the selection list, which keeps its size through reorders.
		 */
		override fun getItemCount(): Int = sorting.properties.selection.size

	}

}
