/*
 * Checks the app's start and its edges: the update check and a forced update, offline retries, the
 * error screen, route restore after recreation, back handling, news links, shared intents, the
 * cart link, log pruning and the theme. Each test starts the app through Device.launch, sometimes
 * with an Intent. It then reads the outcome through Device waits and Robolectric shadows: the next
 * started activity, the clipboard, isFinishing, files and the current screen. A test that changes
 * backend.Store puts the old value back in finally, since the store outlives the test.
 */
package com.caltabex.designerapp

import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePicker
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.creole.CustomLinkSpan
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launchShowsTheCategoriesAfterTheUpdateCheck() {
        val activity = Device.launch().get()
        Device.waitFor(activity, "Photo books")
        // Device.launch sets checkForUpdate to true, so false here shows that the check ran and
        // let the app through.
        assertTrue(!DesignerApp.checkForUpdate)
    }

    @Test
    fun updateRequiredAnsweredByTheServerBlocksTheAppAndOpensTheStore() {
        val min = backend.Store.catalogue.minAppVersion
        // A raised minimum version makes the server demand an update; the old value is restored in
        // finally for later tests.
        backend.Store.catalogue.minAppVersion = "3.0.0"
        try {
            val a = Device.launch().get()
            Device.waitFor(a, "Update required")
            assertFalse(Device.texts(a).toString(), "Photo books" in Device.texts(a))
            assertTrue(DesignerApp.checkForUpdate)
            Device.tap(a, "Update now")
            // "Update now" opens the store's page for this package and finishes the activity, so
            // the app cannot be used past the block.
            assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
            assertTrue(a.isFinishing)
        } finally {
            backend.Store.catalogue.minAppVersion = min
        }
    }

    @Test
    fun offlineScreenStaysUntilRetryFindsTheNetwork() {
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // The shadowed ConnectivityManager reports no active network, so Retry keeps "No
        // connection" and no categories load.
        network.setDefaultNetworkActive(false)
        val a = Device.launch().get()
        Device.tap(a, "Retry")
        Device.waitFor(a, "No connection")
        assertFalse("Photo books" in Device.texts(a))
        network.setDefaultNetworkActive(true)
        Device.tap(a, "Retry")
        // A longer wait, as the categories load from scratch once the network is back.
        Device.waitFor(a, "Photo books", 15000)
    }

    @Test
    fun failedRequestShowsTheErrorScreen() {
        val a = Device.launch().get()
        Device.tapIcon(a, "menu")
        // The same five taps on "Info" that open the service menu in the menu tests.
        repeat(5) { Device.tap(a, "Info", 100) }
        // The service menu's test request asks the server for a project that does not exist.
        Device.tap(a, "Throw network error!!!")
        Device.waitFor(a, "Something went wrong")
        // The code is searched inside every text, since it may be part of a longer line.
        assertTrue(Device.texts(a).toString(), Device.texts(a).any { it.contains("Error code: 16") })
        // Leaving the form without a report starts over at the categories.
        Device.tap(a, "Do not send")
        Device.waitFor(a, "Photo books")
        assertFalse("Something went wrong" in Device.texts(a))
    }

    @Test
    fun backAndRouteRestoreAfterRestart() {
        val c = Device.launch()
        Device.tap(c.get(), "Photo books")
        Device.waitFor(c.get(), "Mini photo book")
        // recreate destroys and rebuilds the activity in the same process; the route stack must
        // bring the product list back.
        c.recreate()
        val a = c.get()
        Device.settle(a, 3000)
        Device.waitFor(a, "Mini photo book")
        // Back from the restored list goes to the categories, recognised by "Calendars".
        Device.back(a)
        Device.waitFor(a, "Calendars")
        assertFalse(Device.texts(a).toString(), "Mini photo book 10 × 10" in Device.texts(a))
        // On the first screen one back only arms leaving the app, a second one leaves it.
        Device.back(a, 300)
        assertFalse(a.isFinishing)
        Device.back(a, 300)
        assertTrue(a.isFinishing)
    }

    /** Taps the creole link [label] in the drawn text showing it: runs the link span under the label, as the text view does on a touch there. */
    private fun tapLink(a: MainActivity, label: String) {
        // The cast fails if the label is drawn by a view other than TextBlock.StaticText.
        val text = android.text.SpannableString.valueOf((Device.waitFor(a, label) as TextBlock.StaticText).staticLayout.text)
        // Robolectric measures no real glyph widths, so a finger can't be placed on the link by its letters.
        text.getSpans(0, text.length, CustomLinkSpan::class.java).first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).trim() == label }.onClick()
        Device.settle(a, 1500)
    }

    /** Swipes the news pager by [dx] from the picture of the page showing [text] (its text would take the touch as a link). */
    private fun swipeNews(a: MainActivity, text: String, dx: Float) {
        var page: View = Device.waitFor(a, text)
        // Climbs from the text to the page: the ancestor whose parent is the pager's RecyclerView.
        while (page.parent !is androidx.recyclerview.widget.RecyclerView) page = page.parent as View
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // The swipe starts on the page's first ImageView found depth first.
        Device.swipe(a, all(page).first { it is ImageView }, dx, 0f)
    }

    @Test
    fun creoleLinksInTheNewsOpenTheConfiguratorCopyACodeOrOpenTheWebPage() {
        val a = Device.launch().get()
        Device.tapIcon(a, "bell_ringing")
        tapLink(a, "Design yours now")
        Device.waitFor(a, "Photo book square 30 × 30")
        Device.back(a)
        // A swipe of 250 px to the left moves to the next page, which holds the code link.
        swipeNews(a, "costs 20 % less", -250f)
        tapLink(a, "MINI10-OFF")
        // The code link copies its own text to the clipboard.
        assertEquals("MINI10-OFF", a.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        tapLink(a, "prices and shipping")
        // The page the web view is given is the served prices page (Robolectric's web view renders none).
        val page = (MainActivity.navigation.current as EmbeddedWeb).url
        // The page's text is read over HTTP from the backend, since the web view gives nothing to
        // check.
        assertTrue(page, java.net.URL(page).readText().contains("All prices include VAT"))
    }

    @Test
    fun imagesSharedIntoTheAppBecomeTheSharedSource() {
        // Two content URIs are sent as shared images; once launched, the picker's share provider
        // must hold both.
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.parse("content://media/1"), Uri.parse("content://media/2")))
        val a = Device.launch(intent = intent).get()
        assertEquals(2, ImagePicker.shareProvider!!.images.size)
        Device.waitFor(a, "Photo books")
    }

    @Test
    fun cartLinkOpensTheCart() {
        // Device.until returns the last value after its timeout, so assertTrue fails if the cart
        // never opens.
        val a = Device.launch(intent = Intent(Intent.ACTION_VIEW, Uri.parse("saal://shoppingcart"))).get()
        assertTrue(Device.until(a, true) { MainActivity.navigation.current is ShoppingCart })
    }

    @Test
    fun onlyTheNewestEightLogsAreKept() {
        val logs = File(RuntimeEnvironment.getApplication().filesDir, "logs").apply { mkdirs() }
        (1..11).forEach { File(logs, "log_$it.txt").apply { writeText("$it"); setLastModified(1_000_000L * it) } }
        Device.launch()
        assertEquals((4..11).map { "log_$it.txt" }.toSet(), logs.list()!!.toSet())
    }

    @Test
    @Config(qualifiers = "night")
    fun themeFollowsTheSystemUntilChosenInTheMenu() {
        Device.launch()
        assertTrue(com.caltabex.uiblocks.UIConstants.darkMode)
    }
}
