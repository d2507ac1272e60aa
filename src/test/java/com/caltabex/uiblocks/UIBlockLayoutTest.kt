package com.caltabex.uiblocks

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UIBlockLayoutTest {

    private fun lay(root: UIBlock) {
        val any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        root.layout.measure(any, any)
        root.layout.layout(0, 0, root.layout.measuredWidth, root.layout.measuredHeight)
    }

    private fun box(block: UIBlock) = listOf(block.layout.left, block.layout.top, block.layout.width, block.layout.height)

    @Test
    fun rowSharesTheFreeSpaceAndPlacesAnAbsoluteChildAtItsEdges() {
        val root = UIBlock(RuntimeEnvironment.getApplication()).apply {
            style { width = 300f; height = 200f; flexDirection = YogaFlexDirection.ROW; paddingAll = 10f }
        }
        val grow = root.UIBlock { style { flex = 1f } }
        val fixed = root.UIBlock { style { width = 50f; marginLeft = 5f } }
        val pinned = root.UIBlock { style { positionType = YogaPositionType.ABSOLUTE; right = 0f; bottom = 0f; width = 20f; height = 20f } }
        lay(root)
        assertEquals(listOf(0, 0, 300, 200), box(root))
        assertEquals(listOf(10, 10, 225, 180), box(grow))
        assertEquals(listOf(240, 10, 50, 180), box(fixed))
        assertEquals(listOf(280, 180, 20, 20), box(pinned))
    }

    @Test
    fun columnCentresItsChildrenBothWays() {
        val root = UIBlock(RuntimeEnvironment.getApplication()).apply {
            style { width = 100f; height = 100f; justifyContent = YogaJustify.CENTER; alignItems = YogaAlign.CENTER }
        }
        val top = root.UIBlock { style { width = 40f; height = 20f } }
        val below = root.UIBlock { style { widthPercent = 50f; height = 30f } }
        lay(root)
        assertEquals(listOf(30, 25, 40, 20), box(top))
        assertEquals(listOf(25, 45, 50, 30), box(below))
    }
}
