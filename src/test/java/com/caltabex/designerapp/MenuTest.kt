/*
 * Drives the app's hamburger menu and notifications through Device on Robolectric. Each test
 * launches MainActivity, usually opens the menu with openMenu, and taps as a user would. It then
 * checks MainActivity.navigation.current, the texts on screen, and the values kept in
 * SharedPreferences, Localization, UIConstants, Network.token and NotificationsState. Answers
 * arrive in the background from the backend Device.launch starts, so the tests wait with
 * Device.waitFor and Device.until, not fixed sleeps. The preferences file named after the package
 * holds the switches and read marks; the chosen language sits in the activity's own preferences.
 */
package com.caltabex.designerapp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenu
import com.caltabex.designerapp.ui.sections.notifications.Notifications
import com.caltabex.designerapp.ui.sections.notifications.NotificationsState
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIConstants
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    /**
     * Waits for "Photo books" so that the categories have loaded and the header's menu icon
     * exists, then for "Dark mode" as the sign that the menu has been built.
     */
    private fun openMenu(): MainActivity {
        val a = Device.launch().get()
        Device.waitFor(a, "Photo books")
        Device.tapIcon(a, "menu")
        Device.waitFor(a, "Dark mode")
        return a
    }

    /**
     * The app-wide file named after the package, as opposed to Activity.getPreferences, which the
     * language test reads instead.
     */
    private fun prefs(a: MainActivity) = a.getSharedPreferences(a.packageName, Context.MODE_PRIVATE)

    /** Taps the switch drawn left of the label [label] (the label itself takes no taps). */
    private fun tapSwitch(a: MainActivity, label: String) {
        // The label's grandparent is taken as the row and its first child as the switch; if the
        // menu row nests its views differently, this lookup hits the wrong view.
        val row = (Device.waitFor(a, label).parent as View).parent as ViewGroup
        Device.tap(a, row.getChildAt(0))
    }

    @Test
    fun headerIconOpensTheMenuFromTheServer() {
        val a = openMenu()
        assertTrue(MainActivity.navigation.current is HamburgerMenu)
        val texts = Device.texts(a)
        // Each message carries the full list of texts, so a failure shows what the menu showed
        // instead.
        listOf("Menu", "Language", "English", "Sign in", "Imprint", "Privacy", "Info").forEach { assertTrue("$it: $texts", it in texts) }
        Device.tapIcon(a, "close")
        Device.waitFor(a, "Photo books")
        assertFalse(MainActivity.navigation.current is HamburgerMenu)
    }

    @Test
    fun languageChosenInThePopupIsKeptAndAsksTheServerInIt() {
        val a = openMenu()
        // Tapping the current language opens the popup, where "Deutsch" is chosen.
        Device.tap(a, "English")
        Device.tap(a, "Deutsch")
        Device.waitFor(a, "Deutsch")
        // The choice is checked in three places: the Localization singleton, a string looked up
        // through it, and the value saved under "SavedLanguagev2".
        assertEquals("de", Localization.language)
        assertEquals("Abbrechen", Localization.getLocalization("cancel"))
        assertEquals("de", a.getPreferences(Context.MODE_PRIVATE).getString("SavedLanguagev2", null))
        // The rebuilt menu was asked for again in German: the server names the language in use.
        assertTrue(Device.texts(a).toString(), "Deutsch" in Device.texts(a) && "English" !in Device.texts(a))
    }

    @Test
    fun darkModeAndTipSwitchesAreStored() {
        val a = openMenu()
        assertFalse(UIConstants.darkMode)
        // The dark-mode switch steps from "Like the system" to "On" to "Off"; each step stores the
        // string "true" or "false" under darkmodeState, and UIConstants.darkMode follows it.
        tapSwitch(a, "Like the system")
        Device.waitFor(a, "On")
        assertEquals("true", prefs(a).getString("darkmodeState", null))
        assertTrue(UIConstants.darkMode)
        tapSwitch(a, "On")
        Device.waitFor(a, "Off")
        assertEquals("false", prefs(a).getString("darkmodeState", null))
        assertFalse(UIConstants.darkMode)
        tapSwitch(a, "Tips in the product list")
        // Device.until returns the value once it matches or after its timeout, so this fails only
        // if the flag is still true after the wait; the designer's tips flag, a separate key, must
        // keep its default true.
        assertFalse(Device.until(a, false) { prefs(a).getBoolean("showTutorialsCategories", true) })
        assertTrue(prefs(a).getBoolean("showTutorialsDesigner", true))
    }

    @Test
    fun legalLinkOpensTheEmbeddedPage() {
        val a = openMenu()
        Device.tap(a, "Imprint")
        // The embedded screen creates its web view a moment after it opens, so the wait is on
        // webView before url is read.
        Device.until(a, true) { (MainActivity.navigation.current as? EmbeddedWeb)?.webView != null }
        val web = MainActivity.navigation.current as EmbeddedWeb
        assertTrue(web.url, web.url.endsWith("/Legal/Page?Name=imprint"))
        // Robolectric's shadow web view records the last URL loaded into it, which must be the one
        // the screen holds.
        assertEquals(web.url, shadowOf(web.webView).lastLoadedUrl)
        Device.back(a)
        // Back from the page returns to the menu, not to the categories.
        assertTrue(Device.until(a, true) { MainActivity.navigation.current is HamburgerMenu })
    }

    @Test
    fun fiveTapsOnInfoOpenTheServiceMenuWhoseToolsWork() {
        val a = openMenu()
        // Five taps, each followed by only 100 ms of settling, on "Info" open the service menu.
        repeat(5) { Device.tap(a, "Info", 100) }
        Device.waitFor(a, "Reset read notifications")
        // Read notifications are forgotten (a tap while the service menu still slides in is lost, and tapped again).
        NotificationsState.addReadArray("2025-03-01T09:00:00+01:00")
        // At most three taps, stopping as soon as the stored read list is empty.
        for (i in 1..3) { Device.tap(a, "Reset read notifications"); if (NotificationsState.loadReadArray().isEmpty()) break }
        assertTrue(NotificationsState.loadReadArray().isEmpty())
        // The update screen can be previewed and closed again.
        Device.tap(a, "Show Update Window")
        Device.tap(a, "Update now")
        // Tokens: an invalid one is set, then a new one is fetched from the server and the menu left.
        Device.tap(a, "Set invalid token")
        // The token is set in the background after the tap, so it is polled until it holds the
        // test value.
        assertEquals("testInvalidToken", Device.until(a, "testInvalidToken") { Network.token })
        Device.tap(a, "New token")
        Device.until(a, true) { Network.token != "testInvalidToken" }
        assertNotEquals("testInvalidToken", Network.token)
        // The new token must be one the backend has issued; its token map is read under the
        // Store's lock.
        assertTrue(synchronized(backend.Store) { backend.Store.tokens.containsKey(Network.token) })
        assertTrue(MainActivity.navigation.current is HamburgerMenu)
    }

    @Test
    fun bellShowsTheNotificationsAndMarksTheFirstRead() {
        val a = Device.launch().get()
        Device.waitFor(a, "Photo books")
        // A fresh launch starts with no read marks; opening the bell must leave exactly one.
        assertTrue(NotificationsState.loadReadArray().isEmpty())
        Device.tapIcon(a, "bell_ringing")
        Device.waitFor(a, "costs 20 % less")
        assertTrue(MainActivity.navigation.current is Notifications)
        assertEquals(listOf("2025-03-01T09:00:00+01:00"), NotificationsState.loadReadArray())
    }

    @Test
    fun readMarksOfNewsTheServerNoLongerSendsAreDropped() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Two read marks are stored before launch, in the JSON-array form kept under "readArray";
        // commit writes at once, so the launch finds them.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putString("readArray", "[\"2020-01-01T00:00:00+01:00\",\"2025-03-01T09:00:00+01:00\"]").commit()
        val a = Device.launch().get()
        // A total of 2 notifications shows that the launch has processed the server's news; after
        // that, only the mark of news the server still sends remains.
        assertEquals(2, Device.until(a, 2) { prefs(a).getInt("notificationsTotal", 0) })
        assertEquals(listOf("2025-03-01T09:00:00+01:00"), NotificationsState.loadReadArray())
    }
}
