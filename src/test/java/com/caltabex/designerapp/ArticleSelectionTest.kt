package com.caltabex.designerapp

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import backend.BackendServer
import backend.Store
import com.caltabex.designerapp.ui.sections.checkout.checkout.Payment
import com.caltabex.designerapp.ui.sections.checkout.thanks.Thanks
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.imagesorting.ImageSorting
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.persistence.PersistenceKey
import com.google.android.exoplayer2.ui.PlayerView
import com.caltabex.persistence.PersistenceContext
import host.Device
import host.Gallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ArticleSelectionTest {
    private lateinit var app: ActivityController<MainActivity>
    private val a get() = app.get()

    private fun launch() {
        app = Device.launch(1000); Device.waitFor(a, "Photo prints", 15000)
        Device.find(a, "Don't show again")?.let { Device.back(a, 500) }
    }

    private fun tap(text: String, next: String, ms: Long = 15000) {
        Device.tap(a, text, 200)
        Device.waitFor(a, next, ms)
    }

    private fun shows(text: String) { Device.waitFor(a, text) }

    /** Types into the search bar and presses the keyboard's Go key. */
    private fun search(text: String) {
        Device.tapField(a, "Search products", 200)
        Device.type(a, text, 200, replace = true)
        (a.window.decorView.findFocus() as EditText).onEditorAction(EditorInfo.IME_ACTION_GO)
    }

    /** Photo books, the mini book's content page, its configurator. */
    private fun miniBookConfigurator() {
        tap("Photo books", "Mini photo book 10 × 10")
        tap("Mini photo book 10 × 10", "Continue")
        tap("Continue", "Glossy")
    }

    private fun waitUntil(what: () -> Boolean) = assertTrue(Device.until(a, true, actual = what))

    // The categories list; a category opens scrolled to its promoted article; back returns.
    @Test
    fun categoriesOpenAndScrollToThePromotedArticle() {
        launch()
        listOf("Photo books", "Calendars", "Cards", "Photo prints").forEach { shows(it) }
        tap("Photo books", "Photo book square 30 × 30")
        shows("−20 %")
        Device.back(a, 500)
        Device.waitFor(a, "Photo prints")
    }

    // Search answers with the best matches, or says that nothing matches.
    @Test
    fun searchFindsArticlesAndSaysWhenNothingMatches() {
        launch()
        search("calendar")
        Device.waitFor(a, "Wall calendar A3")
        shows("Desk calendar"); shows("Best matches")
        assertNull(Device.find(a, "Photo book A4 portrait"))
        search("teapot")
        Device.waitFor(a, "No product matches “teapot”.")
    }

    // An option changes the price; Continue creates the project with it and opens the designer.
    @Test
    fun configuringAnArticleCreatesTheProjectWithTheChosenOptions() {
        launch()
        miniBookConfigurator()
        shows("€9.95")
        tap("Glossy", "€10.95")
        tap("Continue", "Add to cart")
        assertTrue(MainActivity.navigation.current is ProductDesigner)
        val p = Store.projects.values.last()
        assertEquals("book-mini", p.article.id)
        assertEquals(1, p.settings[0])
    }

    // The project just made is offered on the categories and opens in the designer.
    @Test
    fun theLastProjectCanBeContinuedFromTheCategories() {
        launch()
        miniBookConfigurator()
        tap("Continue", "Add to cart")
        Device.back(a, 500); Device.waitFor(a, "Glossy")
        Device.back(a, 500); Device.back(a, 500); Device.back(a, 500)
        Device.waitFor(a, "Continue your last project")
        Device.tap(a, "Mini photo book 10 × 10", 300)
        waitUntil { MainActivity.navigation.current is ProductDesigner }
    }

    private fun views(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    // An article whose photos come first: picked photos are sorted, then configured, then designed.
    @Test
    fun photosPickedFirstAreSortedThenConfigured() {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        (1..2).forEach { Gallery.add(ctx, "Holiday", "2024-07-0$it") }
        app = Device.launch(1000); Device.waitFor(a, "Photo prints", 15000)
        tap("Calendars", "Don't show again")
        Device.back(a, 500)
        tap("Wall calendar A3", "Oldest first")
        val end = System.currentTimeMillis() + 10000
        var tiles: List<View>
        do { Device.settle(a, 200); tiles = views(a.window.decorView).filter { shadowOf(it).onTouchListener?.javaClass?.name?.startsWith("com.caltabex.imagepicker.rows.ImagesRowChildren") == true } }
        while (tiles.size < 2 && System.currentTimeMillis() < end)
        tiles.takeLast(2).forEach { Device.tap(a, it, 300) }
        Device.tap(a, "Continue (2)", 2000)
        waitUntil { MainActivity.navigation.current is ImageSorting }
        // the first photo, held and dropped on the second, goes after it
        val sorting = MainActivity.navigation.current as ImageSorting
        val picked = sorting.properties.selection
        val cells = views(a.window.decorView).filter { it.parent === sorting.scroll }.sortedBy { it.left }
        val (x, y) = Device.pointOf(cells[0]); val (x2, y2) = Device.pointOf(cells[1])
        Device.drag(a, x, y, x2, y2)
        assertEquals(picked.reversed(), sorting.properties.selection)
        tap("Continue", "Wall calendar A3", 20000)
        tap("Continue", "Hanging rail", 20000)
        tap("Continue", "Add to cart", 20000)
        assertEquals(picked.reversed(), Store.projects.values.last().images)
    }

    // After a paid order (thank-you page), the next Categories screen asks for a rating once (the try counter counts it).
    @Test
    fun theAppAsksForARatingAfterAnOrder() {
        launch()
        tap("Cards", "Envelopes, pack of 10")
        tap("Envelopes, pack of 10", "Checkout")
        tap("Checkout", "Add billing address")
        tap("Add billing address", "E-mail address")
        listOf("First name" to "Erika", "Last name" to "Mustermann", "Street" to "Heidestraße", "House number" to "17",
            "Postcode" to "51147", "City" to "Köln", "E-mail address" to "erika@example.com").forEach { (label, text) ->
            Device.tapField(a, label, 200); Device.type(a, text, 200, replace = true) }
        tap("Save", "Erika Mustermann")
        Device.tap(a, "PayPal", 500)
        Device.tap(a, Device.waitFor(a, "Buy now for"), 200)
        Device.until(a, true) { (MainActivity.navigation.current as? Payment)?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
        val payment = MainActivity.navigation.current as Payment
        // Robolectric's WebView reports no page loads: the client is told the payment page has loaded.
        payment.webView!!.let { it.webViewClient.onPageFinished(it, shadowOf(it).lastLoadedUrl) }
        Device.settle(a, 1000)
        BackendServer.markOrderPaid(payment.model.orderId)
        app.pause().resume()
        waitUntil { MainActivity.navigation.current is Thanks }
        assertEquals(0, PersistenceContext(a)[PersistenceKey.RateOurAppTry(), 0])
        Device.back(a, 1500)
        waitUntil { PersistenceContext(a)[PersistenceKey.RateOurAppTry(), 0] == 1 }
    }

    // A product that needs no design goes straight to the cart.
    @Test
    fun aPlainProductGoesStraightToTheCart() {
        launch()
        tap("Cards", "Envelopes, pack of 10")
        tap("Envelopes, pack of 10", "Checkout")
        assertTrue(MainActivity.navigation.current is ShoppingCart)
        shows("Envelopes, pack of 10"); shows("Total €3.49")
    }

    // After validation the upgrade offer adds the extra; the cart item's price includes it.
    @Test
    fun theUpgradeOfferAddsTheExtraToTheCartItem() {
        launch()
        tap("Photo books", "Photo book A4 portrait")
        tap("Photo book A4 portrait", "Continue")
        tap("Continue", "Linen")
        tap("Continue", "Add to cart")
        tap("Add to cart", "Add for €4.99")
        shows("No, thanks")
        tap("Add for €4.99", "Checkout")
        shows("Total €34.94")
    }

    // A category's tips (image, then video), turned off by "Don't show again".
    @Test
    fun tutorialsShowUntilTheyAreTurnedOff() {
        app = Device.launch(1000); Device.waitFor(a, "Photo prints", 15000)
        tap("Calendars", "Choose a photo for every month before you design your calendar.")
        // The second tip is a video, one swipe further.
        Device.swipe(a, Device.find(a, "Choose a photo for every month")!!, -250f, 0f, settleMs = 1000)
        Device.waitFor(a, "Hold a photo and drag it to its month")
        // Its page snapped in: the video player is started for it.
        waitUntil { views(a.window.decorView).any { it is PlayerView && it.player != null } }
        Device.tap(a, "Don't show again", 500)
        waitUntil { !PersistenceContext(a)[PersistenceKey.ShowTutorialsCategories(), true] }
        tap("Continue", "Desk calendar")
        assertNull(Device.find(a, "Don't show again"))
        Device.back(a, 500)
        tap("Calendars", "Desk calendar")
        Device.settle(a, 1000)
        assertNull(Device.find(a, "Don't show again"))
    }
}
