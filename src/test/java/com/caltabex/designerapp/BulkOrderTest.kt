package com.caltabex.designerapp

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import backend.Store
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.bulkorder.BulkOrderer
import com.caltabex.designerapp.ui.sections.articleselection.bulkorder.BulkOrdererConfigurator
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.uiblocks.UIBlockTouchHandler
import host.Device
import host.Gallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class BulkOrderTest {
    private lateinit var app: ActivityController<MainActivity>
    private val a get() = app.get()
    private val bulk get() = Store.tokens[Network.token]!!.bulk.values

    private fun tap(text: String, next: String, ms: Long = 15000) {
        Device.tap(a, text, 200)
        Device.waitFor(a, next, ms)
    }

    private fun shows(text: String) { Device.waitFor(a, text) }

    private fun views(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The icons on screen drawn from R.drawable.[name], in drawing order. */
    private fun icons(name: String) = views(a.window.decorView).filterIsInstance<ImageView>().filter { v ->
        (v.drawable?.let { d -> shadowOf(d).createdFromResId } ?: 0).let { it > 0 && a.resources.getResourceEntryName(it) == name } }

    private fun inWindow(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0] in 0 until a.window.decorView.width

    private fun waitUntil(what: () -> Boolean) = assertTrue(Device.until(a, true, actual = what))

    /** Taps [n] photo tiles of the picker's album, then Continue. */
    private fun pick(n: Int) {
        val end = System.currentTimeMillis() + 10000
        var tiles: List<View>
        do { Device.settle(a, 200); tiles = views(a.window.decorView).filter { shadowOf(it).onTouchListener?.javaClass?.name?.startsWith("com.caltabex.imagepicker.rows.ImagesRowChildren") == true } }
        while (tiles.size < n && System.currentTimeMillis() < end)
        tiles.takeLast(n).forEach { Device.tap(a, it, 300) }
        tap("Continue ($n)", "Assign", 30000)
    }

    /** Three photos in the phone's gallery; Photo prints, Many prints at once, all three picked: the article selection. */
    private fun start() {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        (1..3).forEach { Gallery.add(ctx, "Holiday", "2024-07-0$it") }
        app = Device.launch(1000); Device.waitFor(a, "Photo prints", 15000)
        tap("Photo prints", "Many prints at once")
        tap("Many prints at once", "Oldest first")
        pick(3)
    }

    /** Assigns the article [name] to the photos: the bulk orderer's groups. */
    private fun assign(name: String) {
        Device.tap(a, name, 800)
        Device.tap(a, "Assign", 300)
        waitUntil { MainActivity.navigation.current is BulkOrderer && Device.find(a, "Add to cart") != null }
    }

    // The photos get the article chosen among the cards; the bulk orderer groups them under it with the price.
    @Test
    fun startingABulkOrderAssignsTheChosenArticleToThePhotos() {
        start()
        listOf("Prints 10 × 15", "Prints 13 × 18", "Enlargement 20 × 30", "Volume discount").forEach { shows(it) }
        assign("Prints 13 × 18")
        shows("Prints 13 × 18"); shows("€1.17")
        // the header, already mounted when the view data arrives, takes the page's title
        waitUntil { ((MainActivity.navigation.current as BulkOrderer).navHeader as NavigationHeader).text == "Prints" }
        assertEquals(listOf("print-13x18"), bulk.map { it.article }.distinct())
        assertEquals(3, bulk.size)
        // the group shows the three photos
        waitUntil { views((MainActivity.navigation.current as BulkOrderer).layout).count { it is ImageView && it.width > 60 && it.drawable is android.graphics.drawable.BitmapDrawable } >= 3 }
    }

    // A photo's quantity, then the global quantity (confirmed) before assigning; the total follows.
    @Test
    fun quantitiesPerPhotoAndForAllPhotos() {
        start()
        // The article's tab holds the global quantity; the photos' tab one quantity per photo.
        val global = icons("cart_add").first { inWindow(it) }
        Device.tap(a, "Choose photos", 800)
        Device.tap(a, icons("cart_add").first { inWindow(it) && it !== global }, 800)
        waitUntil { bulk.map { it.quantity }.sorted() == listOf(1, 1, 2) }
        Device.tap(a, "Choose the article", 800)
        Device.tap(a, global, 800)
        // The global quantity overrides every photo's after a confirmation.
        Device.waitFor(a, "prints for every photo?")
        tap("Yes", "Assign")
        waitUntil { bulk.map { it.quantity }.distinct().size == 1 && bulk.first().quantity >= 2 }
        assign("Prints 10 × 15")
        shows(String.format(java.util.Locale.US, "€%.2f", 3 * bulk.first().quantity * 0.19))
    }

    // One photo picked in the photos' tab is cropped in the photo editor; its settings (mirrored) stay with it and show on its tile.
    @Test
    fun croppingOnePhoto() {
        start()
        Device.tap(a, "Choose photos", 800)
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // The photo above the first photo's quantity takes the tap that selects it.
        val plus = box(icons("cart_add").first { inWindow(it) })
        Device.tap(a, views(a.window.decorView).filter { shadowOf(it).onTouchListener is UIBlockTouchHandler }
            .last { val b = box(it); b.width() > 100 && plus.centerX() in b.left..b.right && b.bottom <= plus.top }, 1500)
        Device.tapIcon(a, "crop", 3000)
        Device.tapIcon(a, "mirror_horizontal", 300)
        Device.tapIcon(a, "steps_summary", 3000)
        waitUntil { bulk.count { it.slot.mirrorH } == 1 }
        // and its tile is drawn from them
        waitUntil { (MainActivity.navigation.current as? BulkOrdererConfigurator)?.model?.viewData?.Images?.count { it.Data?.MirrorHorizontal == true } == 1 }
    }

    // To the cart; the bulk order becomes one cart item.
    @Test
    fun theBulkOrderGoesToTheCart() {
        start()
        assign("Prints 10 × 15")
        tap("Add to cart", "Checkout")
        assertTrue(MainActivity.navigation.current is ShoppingCart)
        shows("Total €0.57")
    }

    // The group's menu changes the article of its photos.
    @Test
    fun changingTheArticleOfAGroup() {
        start()
        assign("Prints 10 × 15")
        Device.tapIcon(a, "submenu", 800)
        tap("Change article", "Assign")
        assign("Enlargement 20 × 30")
        shows("€8.97")
        assertEquals(listOf("print-20x30"), bulk.map { it.article }.distinct())
    }

    // More photos are added to the order; the new one gets its article, the others keep theirs.
    @Test
    fun addingPhotosToTheOrder() {
        start()
        assign("Prints 10 × 15")
        Gallery.add(a, "Holiday", "2024-06-30")
        tap("Add photos", "Oldest first")
        pick(1)
        assign("Enlargement 20 × 30")
        shows("Enlargement 20 × 30"); Device.waitFor(a, "€3.56")
        assertEquals(mapOf("print-10x15" to 3, "print-20x30" to 1), bulk.groupingBy { it.article!! }.eachCount())
    }

    // The group's menu removes its photos after a confirmation.
    @Test
    fun removingAGroupAfterConfirming() {
        start()
        assign("Prints 10 × 15")
        Device.tapIcon(a, "submenu", 800)
        tap("Remove", "Remove 3 photos from the order?")
        tap("Cancel", "Add to cart")
        assertEquals(3, bulk.size)
        Device.tapIcon(a, "submenu", 800)
        tap("Remove", "Remove 3 photos from the order?")
        Device.tap(a, "Remove", 300)
        // Nothing left: the bulk order leaves the cart, which shows as empty.
        Device.waitFor(a, "Your shopping cart is empty")
        assertTrue(bulk.isEmpty())
    }
}
