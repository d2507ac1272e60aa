/*
 * Shows a list of UIBlock pages in a horizontal, one-column RecyclerView that snaps one page at a
 * time, with a bullet row laid over its bottom edge. The current page index lives in
 * Domain.NotificationPosition.position: render either restores it or resets it to 0. Each time
 * scrolling stops, the first fully visible page is stored back, its key goes to
 * NotificationsState.addReadArray and MainActivity's model persists the data. calculatePagination
 * then rebuilds the bullets from the snapped page and the pages whose keys appear in the loaded
 * read array.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.notifications.NotificationsState
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.getDp

class PageBlock(context: Context) : UIBlock(context), PagePositioner {

    /**
     * Each page is a block paired with a string key. The key is compared against
     * NotificationsState's read array to mark bullets, and the list size sets both the view cache
     * size and the bullet count.
     */
    var viewDataList: ArrayList<Pair<UIBlock, String>> by UIBlockProperty(arrayListOf())

    /**
     * When true, render scrolls to the stored position. When false, it starts at page 0 and
     * overwrites the stored value with 0.
     */
    var saveLastPosition: Boolean by UIBlockProperty(false)

    private val wrapper = UIBlock(context)
    private val wrapperBullets = UIBlock(context)
    private var bullets = UIBlock(context)
    private val recyclerView = RecyclerView(context)
    private val snap = PagerSnapHelper()
    /**
     * Divides the width of the bullet overlay: 1 in portrait (full width), or 2 or 3 in landscape
     * depending on Global.wide.
     */
    internal var bulletPosition: Float = 1f

    init {
        mount {
            style {
                flexDirection = YogaFlexDirection.ROW
                if (isLandscape()) {
                    // This is set inside the first style block so that wrapperBullets.style below
                    // already sees the landscape value.
                    bulletPosition = if (Global.wide) 3f else 2f
                } else {
                    flex = 1f
                }
            }
            wrapperBullets.style {
                positionType = YogaPositionType.ABSOLUTE
                alignSelf = YogaAlign.FLEX_END
                justifyContent = YogaJustify.CENTER
                alignContent = YogaAlign.CENTER
                alignItems = YogaAlign.CENTER
                paddingBottom = 16f
                // For example, a bulletPosition of 3f gives 33.3 percent, so the bullets sit under
                // the left third.
                widthPercent = 100f / bulletPosition
                if (bulletPosition != 1f) {
                    paddingLeft = when (bulletPosition) {
                        2f -> getDp(Global.SafeArea.horizontal)
                        3f -> getDp(Global.SafeArea.horizontal) + 24f
                        else -> getDp(Global.SafeArea.horizontal)
                    }
                }
            }
            wrapper.style {
                flex = 1f
            }
            renderMe()
            add(wrapper)
            wrapperBullets.add(bullets)
            add(wrapperBullets)
        }

        render {
            NotificationsState.cleanup()
            // The view is cleared before recyclerView is added again at the end, because a view
            // that still has a parent cannot be added a second time.
            wrapper.layout.removeAllViews()

            snap.attachToRecyclerView(recyclerView)

            recyclerView.apply {
                // Caching as many views as there are pages keeps every page's holder alive instead
                // of rebinding it when it scrolls off screen.
                setItemViewCacheSize(viewDataList.size)
                layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
                adapter = Adapter(context, viewDataList)

                if (saveLastPosition) {
                    loadPagePosition()
                } else {
                    loadFirstPage()
                }

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // This runs only once the snap has settled, so the saved page is the
                        // resting page rather than one passed mid-scroll.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            savePagePosition()
                            calculatePagination()
                        }
                    }
                })
            }

            wrapper.layout.addView(recyclerView)

            // The page at the stored position counts as read as soon as it is rendered, just as
            // savePagePosition marks pages after a scroll.
            viewDataList.forEachIndexed { index, pair ->
                if (index == Domain.NotificationPosition.position) {
                    NotificationsState.addReadArray(pair.second)
                    NotificationsState.getReadNotifications()
                }
            }
        }
    }

    override fun loadPagePosition() {
        recyclerView.scrollToPosition(Domain.NotificationPosition.position)
        calculatePagination()
    }

    private fun loadFirstPage() {
        recyclerView.scrollToPosition(0)
        Domain.NotificationPosition.position = 0
        calculatePagination()
    }

    override fun savePagePosition() {
        val position =
            (recyclerView.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
        Domain.NotificationPosition.position = position

        viewDataList.forEachIndexed { index, pair ->
            if (index == Domain.NotificationPosition.position) {
                NotificationsState.addReadArray(pair.second)
                NotificationsState.getReadNotifications()
            }
        }

        (context as MainActivity).model.savePersistentData()
    }

    // Rebuilds the bullets, marking the pages whose notifications were already read.
    internal fun calculatePagination() {
        val page = getPage().let {
            // getSnapPosition returns -1 when no snapped view exists yet, for example right after
            // scrollToPosition and before layout, so the stored position is used instead.
            if (it == -1) {
                Domain.NotificationPosition.position
            } else {
                it
            }
        }
        val readArray = NotificationsState.loadReadArray()
        // Collects the index of every page whose key is in the read array. A key listed twice adds
        // its index twice.
        val colors = arrayListOf<Int>().also { array ->
            viewDataList.forEachIndexed { index, pair ->
                readArray.forEach {
                    if (pair.second == it) {
                        array.add(index)
                    }
                }
            }
        }
        val newBullets = BulletBlock(
            context,
            totalItems = viewDataList.size,
            selectedItem = page,
            bulletRead = colors,
            true,
        )
        bullets.parent
        // Replaces the previous BulletBlock, so repeated calls never stack bullet rows.
        bullets.removeAll()
        bullets.add(newBullets)
    }

    // Utils
    private fun getSnapPosition(recyclerView: RecyclerView): Int {
        // Returns NO_POSITION when there is no layout manager or the snap helper finds no view.
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snap.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    private fun getPage(): Int {
        return getSnapPosition(recyclerView)
    }

    // Adapter
    private class Holder(val item: UIBlock) : RecyclerView.ViewHolder(item.layout)
    private class Adapter(
        val context: Context,
        val data: List<Pair<UIBlock, String>>,
    ) :
        RecyclerView.Adapter<Holder>() {
        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = data[position]
            // The holder's container is emptied, then the page's block is attached into it.
            holder.item.removeAll()
            // A block can have only one parent, so the page is detached from whichever holder
            // showed it before.
            item.first.parent?.remove(item.first)
            holder.item.add(item.first)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(UIBlock(context))
        }
    }
}
