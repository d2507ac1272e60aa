/*
 * Controls one page row in a recycled list. PageRow holds the page, its height, side padding,
 * page-management flags and nullable callbacks, and setup copies all of them into a PageRowUI
 * block. setup copies the values present at the time of the call, so set the callbacks and flags
 * on PageRow before then; changes made to PageRow later do not reach a block that is already set
 * up. PageRowUI is a swipeable block with left and right menu blocks and a foreground block. On
 * creation it registers a drag listener and renders its menu children.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.recycler.RowController
import kotlin.jvm.internal.Ref

class PageRow(
    val context: Context,
    private val pageHeight: Float,
    val page: GetPageResponse
): RowController() {
    /**
     * The row is 48 units taller than the page itself. For example, a pageHeight of 500 gives an
     * itemHeight of 548.
     */
    override val itemHeight = pageHeight + 48f
    var addImagesHandler: (() -> Unit)? = null
    var removePageHandler: (() -> Unit)? = null
    var addPageHandler: (() -> Unit)? = null
    var mirrorPageHandler: (() -> Unit)? = null
    var changeTextLayoutHandler: (() -> Unit)? = null
    var changeLayoutHandler: (() -> Unit)? = null
    var selectTextHandler: ((textEleID: String) -> Unit)? = null
    var selectImageHandler: ((imageEleID: String, image: Domain.Image?) -> Unit)? = null
    var selectClipartHandler: ((imageEleID: String) -> Unit)? = null
    var longPressImageHandler: ((imageEleID: String, drop: UIBlock) -> Unit)? = null
    var moveImageHandler: ((from: LayoutItemLocator, to: LayoutItemLocator) -> Unit)? = null
    var paddingLeft = 0f
    var paddingRight = 0f
    var managePages = false
    var canAddPage = false
    var canRemovePage = false
    var pageLabel = ""

    /**
     * Each read of this property builds a new PageRowUI. The result is not cached, so every access
     * returns a different instance.
     */
    override val rowComponent: PageRowUI get() {
        return PageRowUI(context)
    }

    /**
     * The cast fails with a ClassCastException if the block is not a PageRowUI. Callbacks are
     * copied by reference, and a null callback stays null on the UI.
     */
    override fun setup(uiblock: UIBlock) {
        val ui = uiblock as PageRowUI
        ui.page = page
        ui.pageHeight = pageHeight
        ui.selectTextHandler = selectTextHandler
        ui.selectImageHandler = selectImageHandler
        ui.selectClipartHandler = selectClipartHandler
        ui.longPressImageHandler = longPressImageHandler
        ui.moveImageHandler = moveImageHandler
        ui.addImagesHandler = addImagesHandler
        ui.removePageHandler = removePageHandler
        ui.addPageHandler = addPageHandler
        ui.mirrorPageHandler = mirrorPageHandler
        ui.changeLayoutHandler = changeLayoutHandler
        ui.changeTextLayoutHandler = changeTextLayoutHandler
        ui.paddingLeft = paddingLeft
        ui.paddingRight = paddingRight
        ui.managePages = managePages
        ui.canAddPage = canAddPage
        ui.canRemovePage = canRemovePage
        ui.pageLabel = pageLabel
    }

    class PageRowUI(context: Context) : UIBlock(context), SwipeContextMenu {
        override var leftMenu = UIBlock(context)
        override var rightMenu = UIBlock(context)
        override var foreground = UIBlock(context)
        override var swipeSnapPosition = 0f

        var saalLayoutView: SaalLayoutView? = null

        /**
         * These defaults stay in place until setup assigns the values from the owning PageRow.
         */
        var page by UIBlockProperty(GetPageResponse())
        var pageHeight by UIBlockProperty(1f)

        var paddingLeft by UIBlockProperty(0f)
        var paddingRight by UIBlockProperty(0f)
        var managePages by UIBlockProperty(false)
        var canAddPage by UIBlockProperty(false)
        var canRemovePage by UIBlockProperty(false)
        var pageLabel by UIBlockProperty("")

        var selectTextHandler: ((textEleID: String) -> Unit)? = null
        var selectImageHandler: ((imageEleID: String, image: Domain.Image?) -> Unit)? = null
        var selectClipartHandler: ((imageEleID: String) -> Unit)? = null
        var longPressImageHandler: ((imageEleID: String, drop: UIBlock) -> Unit)? = null
        var moveImageHandler: ((from: LayoutItemLocator, to: LayoutItemLocator) -> Unit)? = null
        var changeTextLayoutHandler: (() -> Unit)? = null
        var changeLayoutHandler: (() -> Unit)? = null
        var addPageHandler: (() -> Unit)? = null
        var mirrorPageHandler: (() -> Unit)? = null
        var addImagesHandler: (() -> Unit)? = null
        var removePageHandler: (() -> Unit)? = null

        /**
         * Both menus get their reset styles first, and only then does the base reset run.
         */
        override fun recyclingReset() {
            leftMenu.style(RecyclingResetStyle1)
            rightMenu.style(RecyclingResetStyle2)
            super.recyclingReset()
        }

        /**
         * This puts the swipe back at its rest position. The foreground is pinned at left 0 with
         * no right offset. Each menu is clamped to a width of 1 with grow set to 0, so neither
         * expands again until it is restyled.
         */
        override fun closeSwipeMenu() {
            swipeSnapPosition = 0f
            foreground.style {
                setPosition(left = 0f)
                unsetPosition(right = 0f)
            }
            leftMenu.style {
                setMinWidth(1f)
                setMaxWidth(1f)
                flexShrink = 1f
                flexGrow = 0f
            }
            rightMenu.style {
                setMinWidth(1f)
                setMaxWidth(1f)
                flexShrink = 1f
                flexGrow = 0f
            }
            super.closeSwipeMenu()
        }

        init {
            // Each UI instance passes its drag listener a fresh, empty mutable holder, so no drag
            // state is shared between rows.
            onDrag(PageRowUIDragListener(Ref.ObjectRef(), this, context))
            mount(ClipChildrenOnMount)
            render {
                renderChildren(PageRowMenusLambda(this@PageRowUI))
            }
        }
    }
}
