package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.navigation.Navigation

/**
 * Styles of the BulkOrdererConfigurator tabs: the content is two screens wide (articles on the left
 * half, images on the right half) and the tab bar below it switches between the halves.
 */
internal fun tabsContentStyle(): UIBlockStyle.() -> Unit = { flex = 1f; widthPercent = 200f }
internal fun tabsBlockStyle(): UIBlockStyle.() -> Unit = { flexDirection = YogaFlexDirection.ROW; height = 48f; paddingHorizontal = Global.SafeArea.horizontal.dp }
internal fun tabsBlockSelectedStyle(): UIBlockStyle.() -> Unit = { backgroundColor = UIConstants.Colors.background.WHITE; elevation = 4f }
internal fun tabsBlockWideStyle(): UIBlockStyle.() -> Unit = { height = 48f; maxHeight = 48f }
internal fun tabArticlesButtonStyle(): UIBlockStyle.() -> Unit = { flex = 1f; flexDirection = YogaFlexDirection.ROW; alignItems = YogaAlign.CENTER; justifyContent = YogaJustify.CENTER }
internal fun tabImagesButtonStyle(): UIBlockStyle.() -> Unit = tabArticlesButtonStyle()
internal fun tabArticlesIconStyle(): UIBlockStyle.() -> Unit = { width = 40f; height = 40f }
internal fun tabImagesIconStyle(): UIBlockStyle.() -> Unit = tabArticlesIconStyle()
internal fun groupsBlockStyle(minWidth: Float): UIBlockStyle.() -> Unit = { paddingHorizontal = minWidth.dp }

/** Target of a tab switch: scrollLeft (px) is where the two-screen content slides to. */
internal class TabsScroll(var canBounce: Boolean = true, var scrollLeft: Int = 0)

internal fun UIBlock.animate(config: TabsScroll.() -> Unit) = TabsScroll().apply(config).let {
    layout.animate().translationX(-it.scrollLeft.toFloat()).setDuration(Navigation.TRANSITION_ANIMATION_DURATION / 2).start()
}
