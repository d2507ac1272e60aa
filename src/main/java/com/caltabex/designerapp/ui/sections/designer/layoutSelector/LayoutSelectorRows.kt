/*
 * Builds the layout picker's grid of rows inside a scroll view block. The shared layout list sits
 * in an ObjectRef, so narrowing it by colour is visible outside this class. After clearing the
 * selector's svgLayouts, the code adds one row for each numColumns layouts. Each cell stacks an
 * SvgLayout and a LayoutChildBlock, plus an id label in DEV mode. Tapping a cell posts a
 * select-layout request on an IO coroutine, then releases the busy token, goes back and calls
 * selector.doOnUpdate.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.APP_MODE
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LayoutChild
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SelectLayoutRequest
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.jvm.internal.Ref

internal class LayoutSelectorRows(
	private val selector: LayoutSelector,
	private val layoutChildren: Ref.ObjectRef<List<LayoutChild>>,
	private val numColumns: Int,
	private val selectedOffsetDp: Ref.FloatRef,
	private val rowHeight: Float,
	private val columnWidth: Float
) : (UIBlock) -> Unit {

	override fun invoke(scrollView: UIBlock) {
		// Keep only layouts sharing at least one colour with the current colour selection
		val selection = selector.model.colorSelection
		// A null or empty selection leaves the list unfiltered, and a layout with null Colors is
		// dropped.
		if (selection != null) {
			if (selection.isNotEmpty()) {
				layoutChildren.element = layoutChildren.element
					.filter { layout ->
						layout.Colors?.let { selection.intersect(it.toSet()).isNotEmpty() } ?: false
					}
					.toMutableList()
			}
		}
		selector.svgLayouts.clear()
		// The loop variable holds the index of each row's first layout. With 7 layouts and 3
		// columns it takes the values 0, 3 and 6.
		for (row in 0 until layoutChildren.element.size step numColumns) {
			// Accumulate the scroll offset of each row while nothing is selected yet
			if (selector.indexSelection == 0) {
				// For example, a rowHeight of 100 over three rows adds 324.
				selectedOffsetDp.element += (8f) + rowHeight
			}
			scrollView.UIBlock {
				style(RowStyle(rowHeight))
				renderChildren {
					repeat(numColumns) { column ->
						layoutChildren.element.getOrNull(row + column)?.let { layout ->
							UIBlock {
								style(ItemStyle(columnWidth, rowHeight))
								renderChildren {
									SvgLayout(SvgLayoutSetup(columnWidth, rowHeight, layout, selector))
									UIBlock(LayoutChildBlock(layout, selector, row))
									// Debug label, only shown in DEV mode
									if (Network.mode == APP_MODE.DEV) {
										UIBlock {
											style(OverlayStyle)
											renderChildren {
												TextBlock(LayoutIdText(layout))
											}
										}
									}
								}
								doOnTap { touchType ->
									if (touchType == UIBlock.TouchType.TAP) {
										// The token is taken when the tap happens, before the
										// coroutine starts.
										val busyToken = MainActivity.navigation.busy
										CoroutinesHelper.io {
											Design.apiLayoutSelectLayoutPOST(
												SelectLayoutRequest(
													ProjectKey = selector.model.projectData?.projectKey,
													PageIndex = selector.model.page?.PageIndex,
													AutoLayoutId = layout.Id
												)
											)
											MainActivity.navigation.releaseBusy(busyToken) {
												MainActivity.navigation.back()
											}
											selector.doOnUpdate()
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Relayout runs once, after all rows are added.
		selector.content.updateLayout()
	}
}
