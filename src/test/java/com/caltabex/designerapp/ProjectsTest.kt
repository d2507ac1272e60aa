/*
 * Drives the My projects screen against the backend. myProjects creates a verified account and
 * saved projects directly in backend.Store, signs in through the app, opens the list, and returns
 * the Project objects. Tests can then check what each app action did to those objects on the
 * server side. option finds a card's popup through its "submenu" icon and taps an entry. tap,
 * shows, gone, waitGone and until wrap Device's waits with this file's defaults. Every name ends
 * in n, taken from the clock, so each test's projects and account differ from those of other tests
 * in the store the JVM keeps.
 */
package com.caltabex.designerapp

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import backend.Account
import backend.Owner
import backend.Project
import backend.Share
import backend.Store
import backend.newProject
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.designerapp.ui.sections.projects.Projects
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ProjectsTest {
    /**
     * Set by myProjects; a reads the activity through it on each use, so after recreate it yields
     * the new activity.
     */
    private lateinit var app: ActivityController<MainActivity>
    private val a get() = app.get()
    /**
     * A number from 0 to 99999 from the nano clock, appended to project names and the e-mail.
     */
    private val n = System.nanoTime() % 100000

    /**
     * Taps text, then waits up to ms for next; Device.waitFor throws with the screen's texts if
     * next never shows.
     */
    private fun tap(text: String, next: String, ms: Long = 10000) {
        Device.tap(a, text, 200)
        Device.waitFor(a, next, ms)
    }

    private fun shows(text: String) { Device.waitFor(a, text) }
    /**
     * gone checks only the current screen; waitGone waits first.
     */
    private fun gone(text: String) = assertNull("\"$text\" still in ${Device.texts(a)}", Device.find(a, text))

    /** Waits until the screen no longer shows [text] (lists reload in the background). */
    private fun waitGone(text: String) {
        // Device.until gives up after its 20 s and returns what find then gives; gone fails if the
        // text is still there.
        Device.until(a, null) { Device.find(a, text) }
        gone(text)
    }

    /**
     * A user with saved projects named [names] (made in the backend, as the designer saves them),
     * signed in from the app's start through the nav bar, then My projects.
     */
    private fun myProjects(vararg names: String, shared: Boolean = false): List<Project> {
        Device.startBackend()
        val email = "p$n@example.com"
        // The owner is linked back to its account and the account marked verified before it is
        // stored.
        val acc = Account(email, "secret123", "Pia", "Lange", Owner()).also { it.owner.account = it; it.verified = true }
        Store.accounts[email] = acc
        // Each project is made on the "book-mini" article, then named and marked saved, so the
        // list includes it.
        val made = names.map { name ->
            newProject(acc.owner, Store.catalogue.article("book-mini")!!, emptyMap(), emptyList()).also { it.name = name; it.saved = true }
        }
        // With shared, each project gets a Share titled like the project, which the share-related
        // options act on.
        if (shared) made.forEach { p -> p.share = Share().also { it.title = p.name } }
        app = Device.launch()
        Device.tapIcon(a, "user", 200)
        Device.waitFor(a, "Forgot your password?")
        Device.tapField(a, "E-mail address", 200); Device.type(a, email, 200)
        Device.tapField(a, "Password", 200); Device.type(a, "secret123", 200)
        Device.tap(a, "Sign in", 200)
        // Signed in is recognised by being back on Categories with "PL" on screen.
        until { MainActivity.navigation.current is Categories && Device.find(a, "PL") != null } // signed in, back on the products
        Device.tapIcon(a, "open", 200)
        // The filter icon appears once the Projects screen has been built.
        until { MainActivity.navigation.current is Projects && Device.icon(a, "filter_settings") != null }
        names.forEach { Device.waitFor(a, it) }
        Device.settle(a, 1000) // the list's own reload on showing ends before the user acts
        return made
    }

    /** Opens the options of the card showing [title] and taps [option]. */
    private fun option(title: String, option: String, next: String?) {
        // Walks up from the title and, at the first ancestor holding one, takes the menu icon; the
        // nearest enclosing card therefore supplies it, not a neighbouring card.
        val menu = generateSequence(Device.waitFor(a, title)) { it.parent as? View }.firstNotNullOf { card -> allViews(card).firstOrNull { isMenu(it) } }
        Device.tap(a, menu, 300)
        // The row holding the label: the popup is laid out wider than the screen and its labels start left of it.
        val label = Device.waitFor(a, option)
        // Taps the label's first ancestor at least 150 px wide (its row), since the label's own
        // centre can lie left of the screen.
        Device.tap(a, generateSequence(label) { it.parent as? View }.first { it.width >= 150 }, 200)
        next?.let { Device.waitFor(a, it) }
    }

    /**
     * An icon with zero width is not shown; the drawable's resource id gives its entry name.
     */
    private fun isMenu(v: View) = v is ImageView && v.width > 0 &&
        (v.drawable?.let { shadowOf(it).createdFromResId } ?: 0).let { it > 0 && a.resources.getResourceEntryName(it) == "submenu" }

    /**
     * v and all its descendants, depth first, hidden ones included, unlike Device.views.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Waits (at most 20 s) until [done] holds, as the answer to the user's tap arrives in the background. */
    private fun until(done: () -> Boolean) { Device.until(a, true, actual = done) }

    @Test
    fun listShowsMyProjects() {
        myProjects("Alpha $n", "Beta $n")
        shows("Mini photo book 10 × 10")
    }

    @Test
    fun searchKeepsOnlyMatchingProjects() {
        myProjects("Alpha $n", "Beta $n")
        Device.tapField(a, "Search projects", 200)
        Device.type(a, "Beta", 200)
        waitGone("Alpha $n")
        shows("Beta $n")
    }

    // The filter's status keeps only the ordered projects.
    @Test
    fun filterKeepsOnlyTheOrderedProjects() {
        // The first project is marked ordered directly in the store, before the filter is opened.
        val (done) = myProjects("Done $n", "Draft $n")
        done.ordered = true
        Device.tapIcon(a, "filter_settings", 200)
        // Choosing the status brings up the sheet's confirm button.
        tap("Ordered", "Show projects")
        tap("Show projects", "Done $n")
        // The draft disappears once the list reloads under the filter.
        waitGone("Draft $n")
    }

    @Test
    fun tappingAProjectOpensItInTheDesigner() {
        myProjects("Trip $n")
        Device.tap(a, "Trip $n", 200)
        Device.waitFor(a, "Add to cart")
        assertTrue(MainActivity.navigation.current is ProductDesigner)
    }

    @Test
    fun renameChangesTheName() {
        val (p) = myProjects("Old $n")
        option("Old $n", "Rename", "Project name")
        Device.tapField(a, "Project name", 200)
        // replace clears the field before typing.
        Device.type(a, "New $n", 200, replace = true)
        tap("Rename", "New $n")
        // The rename is checked on the store's Project object, not just on screen.
        assertEquals("New $n", p.name)
    }

    // The app's keyboard awareness sees the soft keyboard come up for the name (the frame ends above it) and go down on back.
    @Test
    fun renameWithTheSoftKeyboardUp() {
        // A 260 dp keyboard for this test only; Device.keyboardDp is shared, so finally resets it
        // for later tests.
        Device.keyboardDp = 260
        try {
            val (p) = myProjects("Old $n")
            option("Old $n", "Rename", "Project name")
            // The frame height before the field takes focus, with no keyboard up.
            val full = a.lastHeight
            Device.tapField(a, "Project name", 200)
            assertTrue(Device.keyboard > 0)
            // With the keyboard up, lastHeight must shrink by exactly Device.keyboard px.
            assertEquals(full - Device.keyboard, Device.until(a, full - Device.keyboard) { a.lastHeight })
            Device.type(a, "New $n", 200, replace = true)
            // Device.back only lowers the keyboard while it is up, so the dialog stays open and
            // the frame returns to full height with keyboardVisible false.
            Device.back(a)
            assertEquals(full to false, Device.until(a, full to false) { a.lastHeight to a.keyboardVisible })
            tap("Rename", "New $n")
            assertEquals("New $n", p.name)
        } finally { Device.keyboardDp = 0 }
    }

    @Test
    fun duplicateAddsACopy() {
        myProjects("Orig $n")
        // The copy shows as "Copy of" plus the name, and the original stays.
        option("Orig $n", "Duplicate", "Copy of Orig $n")
        shows("Orig $n")
    }

    @Test
    fun deleteAfterConfirmingRemovesTheProject() {
        val (p) = myProjects("Gone $n")
        option("Gone $n", "Delete", "Delete this project?")
        // Confirming returns to "My projects"; the project must leave both the list and
        // Store.projects.
        tap("Delete", "My projects")
        waitGone("Gone $n")
        assertNull(Store.projects[p.key])
    }

    @Test
    fun orderPutsTheProjectInTheCart() {
        val (p) = myProjects("Buy $n")
        option("Buy $n", "Add to cart", "Checkout")
        shows("Buy $n")
        // One unit of this project must be in its owner's cart.
        assertEquals(1, p.owner.cart[p.key])
    }

    @Test
    fun shareSettingsAreSaved() {
        val (p) = myProjects("Shared $n")
        option("Shared $n", "Share", "Share settings")
        // the settings lie on the overlay's own page, not straight over the dimmed list
        val overlay = (MainActivity.navigation.current as Projects).childrenList.first { it is com.caltabex.designerapp.ui.sections.projects.ProjectShare }.layout
        // From "Share settings" up to, but not including, the overlay, some view must paint a
        // white ColorDrawable: the settings' own page.
        assertTrue(generateSequence(Device.waitFor(a, "Share settings")) { it.parent as? View }.takeWhile { it !== overlay }
            .any { (it.background as? android.graphics.drawable.ColorDrawable)?.color == com.caltabex.uiblocks.UIConstants.Colors.background.WHITE })
        Device.tapField(a, "Description", 200)
        Device.type(a, "For the family", 200)
        Device.tap(a, "Share now", 200)
        until { p.share != null }
        assertEquals("For the family", p.share?.description)
        assertEquals("Shared $n", p.share?.title)
    }

    // The date picker of Valid until stays open through a re-created activity (the phone turned).
    @Test
    fun validUntilPickerSurvivesARecreatedActivity() {
        myProjects("Dated $n")
        option("Dated $n", "Share", "Share settings")
        Device.tap(a, "Valid until", 500)
        // The picker is a fragment tagged "datePicker"; it must still be found after recreate,
        // which rebuilds the activity and its fragment manager.
        until { a.supportFragmentManager.findFragmentByTag("datePicker") != null }
        assertNotNull(a.supportFragmentManager.findFragmentByTag("datePicker"))
        app.recreate(); Device.settle(a, 3000)
        assertNotNull(a.supportFragmentManager.findFragmentByTag("datePicker"))
    }

    @Test
    fun sellSavesTheSellingPrice() {
        val (p) = myProjects("Sale $n")
        option("Sale $n", "Sell", "Your price")
        Device.tapField(a, "Your price", 200)
        // "19.90" must arrive as price 19.9, compared within 0.001.
        Device.type(a, "19.90", 200, replace = true)
        Device.tap(a, "Share now", 200)
        until { p.share != null }
        assertTrue(p.share!!.sell)
        assertEquals(19.90, p.share!!.price, 0.001)
    }

    @Test
    fun copyLinkPutsTheShareLinkOnTheClipboard() {
        val (p) = myProjects("Link $n", shared = true)
        // After "Copy link" the list shows again, and the clipboard is filled in the background.
        option("Link $n", "Copy link", "My projects")
        val clipboard = a.getSystemService(ClipboardManager::class.java)!!
        until { clipboard.hasPrimaryClip() }
        val clip = clipboard.primaryClip
        assertTrue(clip?.getItemAt(0)?.text.toString(), clip?.getItemAt(0)?.text.toString().endsWith("ShareId=${p.share!!.id}"))
    }

    @Test
    fun openSharedPageShowsItInTheApp() {
        val (p) = myProjects("Page $n", shared = true)
        // No text is awaited after the tap; the EmbeddedWeb screen is awaited instead.
        option("Page $n", "Open shared page", null)
        until { MainActivity.navigation.current is EmbeddedWeb }
        val web = MainActivity.navigation.current as EmbeddedWeb
        assertTrue(web.url, web.url.endsWith("ShareId=${p.share!!.id}"))
    }

    @Test
    fun stopSharingEndsTheShare() {
        val (p) = myProjects("Stop $n", shared = true)
        option("Stop $n", "Stop sharing", "My projects")
        until { p.share == null }
        assertNull(p.share)
    }

    @Test
    fun reorderAShareAddsItToTheCart() {
        val (p) = myProjects("Again $n", shared = true)
        option("Again $n", "Order again", "Checkout")
        assertEquals(1, p.owner.cart[p.key])
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    fun onAWideScreenTappingAProjectShowsItsDetailsBeside() {
        myProjects("Wide $n")
        Device.tap(a, "Wide $n", 500)
        Device.waitFor(a, "Not ordered yet")
        val projects = MainActivity.navigation.current as Projects
        assertEquals("Wide $n", projects.model.detailModel?.entity?.title)
    }

    // ---- rules the jobs rest on ----

    @Test
    fun renameRefusesAnEmptyName() {
        val (p) = myProjects("Keep $n")
        option("Keep $n", "Rename", "Project name")
        Device.tapField(a, "Project name", 200)
        // An empty string with replace leaves the field cleared.
        Device.type(a, "", 200, replace = true)
        Device.tap(a, "Rename", 1500)
        // Clearing the focus and tapping the field again makes the red field show "Enter a name";
        // the store keeps the old name.
        a.window.decorView.findFocus()?.clearFocus() // the field marked red shows its message on focus
        Device.tapField(a, "Project name", 200)
        Device.waitFor(a, "Enter a name")
        assertEquals("Keep $n", p.name)
    }

    @Test
    fun cancellingTheDeleteKeepsTheProject() {
        val (p) = myProjects("Stay $n")
        option("Stay $n", "Delete", "Delete this project?")
        // Cancel closes the dialog; the project stays in both the list and the store.
        Device.tap(a, "Cancel", 500)
        shows("Stay $n")
        assertNotNull(Store.projects[p.key])
    }

    @Test
    fun sellingBelowTheProductPriceIsRefused() {
        val (p) = myProjects("Cheap $n")
        option("Cheap $n", "Sell", "Your price")
        Device.tapField(a, "Your price", 200)
        // A price of 1.00 is refused, so the server sets no share after the overlay closes.
        Device.type(a, "1.00", 200, replace = true)
        a.window.decorView.findFocus()?.clearFocus() // as the tap on "Share now" does on a device
        Device.tap(a, "Share now", 200)
        waitGone("Share now") // the overlay closes once the server has answered
        assertNull(p.share)
    }
}
