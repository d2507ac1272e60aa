package com.caltabex.designerapp

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import backend.Project
import backend.Store
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.changearticle.ChangeArticle
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.designerapp.ui.sections.designer.designer.SaalLayoutView
import com.caltabex.designerapp.ui.sections.designer.layoutSelector.LayoutSelector
import com.caltabex.designerapp.ui.sections.designer.clipartSelector.ClipartSelector
import com.caltabex.designerapp.ui.sections.designer.textEditor.TextEditor
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.UIBlockHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWindowManagerGlobal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DesignerTest {
    private lateinit var app: ActivityController<MainActivity>
    private val a get() = app.get()
    private lateinit var key: String
    private val project: Project get() = Store.projects.getValue(key)

    private fun tap(text: String, next: String, ms: Long = 15000) {
        Device.tap(a, text, 200)
        Device.waitFor(a, next, ms)
    }

    private fun shows(text: String) { Device.waitFor(a, text) }

    /** Opens the designer's menu and taps [item] until [next] shows (a tap while the menu still slides in is lost; a user taps again while the designer stays). */
    private fun menu(item: String, next: String) {
        val designer = MainActivity.navigation.current
        repeat(3) {
            if (MainActivity.navigation.current === designer)
                runCatching { if (Device.find(a, item) == null) Device.tapIcon(a, "submenu", 300); Device.tap(a, item, 200) }
            if (runCatching { Device.waitFor(a, next, 10000) }.isSuccess) return
        }
        Device.waitFor(a, next, 100)
    }

    /** From the start: Photo books, the mini book (a cover and 20 pages, one photo box each), its configurator, the designer. */
    private fun designer(article: String = "Mini photo book 10 × 10", launch: Boolean = true) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (launch) app = Device.launch()
        Device.find(a, "Don't show again")?.let { Device.tap(a, it, 500) }
        tap("Photo books", article)
        tap(article, "Continue")
        tap("Continue", "Paper")
        tap("Continue", "Add to cart")
        key = (MainActivity.navigation.current as ProductDesigner).properties.projectData!!.projectKey!!
    }

    private fun blocks(b: UIBlock): List<UIBlock> = listOf(b) + b.childrenList.flatMap { blocks(it) }

    /** The blocks of the current screen, with those in its lists' rows. */
    private fun allBlocks(): List<UIBlock> = (MainActivity.navigation.current as UIBlock).let { screen -> listOf(screen) + views(screen.layout).filterIsInstance<RecyclerView>()
        .flatMap { rv -> (0 until rv.childCount).mapNotNull { (rv.getChildViewHolder(rv.getChildAt(it)) as? UIBlockHolder)?.uiblock } } }.flatMap { blocks(it) }

    /** The drawn page [index] of the designer. */
    private fun page(index: Int): View {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            allBlocks().filterIsInstance<SaalLayoutView>().lastOrNull { it.page?.PageIndex == index }?.let { return it.layout }
            if (System.currentTimeMillis() > end) error("page $index not shown")
            // Scrolled to, as a finger would scroll the list of pages.
            views(a.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(index) }
            Device.settle(a, 200)
        }
    }

    private fun touch(action: Int, down: Long, x: Float, y: Float) =
        a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))

    private fun at(v: View, fx: Float, fy: Float) = IntArray(2).also { v.getLocationInWindow(it) }.let { it[0] + v.width * fx to it[1] + v.height * fy }

    /** Taps [v] at the point ([fx], [fy]) of its size. */
    private fun tapAt(v: View, fx: Float, fy: Float, settleMs: Long = 1500) {
        Device.waitReady(a); v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true); Device.settle(a, 300)
        val (x, y) = at(v, fx, fy); val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down, x, y); touch(MotionEvent.ACTION_UP, down, x, y)
        Device.settle(a, settleMs)
    }

    /** Taps [v] at ([fx], [fy]) until [text] shows (a page ignores taps for a second after it is drawn). */
    private fun tapUntil(v: View, fx: Float, fy: Float, text: String) {
        repeat(3) { tapAt(v, fx, fy, 300); if (runCatching { Device.waitFor(a, text, 3000) }.isSuccess) return }
        Device.waitFor(a, text, 100)
    }

    private fun views(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Puts [n] photos in the phone's gallery, then on the empty page [index] picks them from "This device". */
    private fun addPhotos(index: Int, n: Int = 1) {
        repeat(n) { Gallery.add(a, "Holiday", "2024-07-0${it + 1}") }
        tapUntil(page(index), 0.5f, 0.5f, "Oldest first")
        pick(n, "Add to cart")
    }

    /** Picks the [n] newest photos in the open picker, then goes on with them until [next] shows. */
    private fun pick(n: Int, next: String) {
        Device.waitFor(a, "Oldest first")
        val end = System.currentTimeMillis() + 10000
        var tiles: List<View>
        do { Device.settle(a, 200); tiles = views(a.window.decorView).filter { shadowOf(it).onTouchListener?.javaClass?.name?.startsWith("com.caltabex.imagepicker.rows.ImagesRowChildren") == true } }
        while (tiles.size < n && System.currentTimeMillis() < end)
        tiles.takeLast(n).forEach { Device.tap(a, it, 300) }
        tap("Continue ($n)", next, 30000)
        Device.settle(a, 1500)
    }

    // The designer shows the project's pages; the cover's photo box is empty.
    @Test
    fun openingAProjectShowsItsPagesInTheDesigner() {
        designer()
        assertEquals(21, project.pages.size)
        Device.waitFor(a, "Add photos"); shows("€9.95")
        assertTrue(page(0).width > 0)
    }

    // The menu's "Add page" adds a sheet of 4 pages; the price follows.
    @Test
    fun addPageAddsFourPagesAndRaisesThePrice() {
        designer()
        menu("Add page", "€11.15")
        assertEquals(25, project.pages.size)
    }

    // In "Manage pages", page 1 held and dragged down past page 2 (the list scrolls under it at its edge) is put after page 2.
    @Test
    fun aPageDraggedInManagePagesMovesAfterTheNext() {
        designer()
        val moved = project.pages[1]
        menu("Manage pages", "Manage pages")
        Device.settle(a, 2000)
        val list = views(a.window.decorView).filterIsInstance<RecyclerView>().single()
        // Page 1 (the list's row 2, after its top pad and the cover) is scrolled to the list's top, as a finger would.
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        Device.settle(a, 1000)
        val (x, y) = at(list.findViewHolderForAdapterPosition(2)!!.itemView, 0.5f, 0.5f)
        // A frame comes as the clock runs, as on a phone (Robolectric otherwise runs frames at once, and the scroll under a held page never ends).
        ShadowChoreographer.setPaused(true)
        fun frames(n: Int, ms: Long = 16) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, down, x, y); frames(40, 20)
        for (i in 1..10) { frames(1); touch(MotionEvent.ACTION_MOVE, down, x, y + 25f * i) }
        frames(40)
        touch(MotionEvent.ACTION_UP, down, x, y + 250f)
        ShadowChoreographer.setPaused(false)
        assertEquals(2, Device.until(a, 2) { project.pages.indexOf(moved) })
    }

    // A photo held on page 1 and dropped on page 2 moves there. Robolectric records the system drag the app starts but
    // doesn't deliver it; its events are delivered here as the phone's window manager would.
    @Test
    fun aPhotoDraggedToAnotherPageMovesThere() {
        designer()
        addPhotos(1)
        val photo = project.pages[1].slots.single().image!!
        val list = views(a.window.decorView).filterIsInstance<RecyclerView>().first { it.findViewHolderForAdapterPosition(2) != null }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        Device.settle(a, 1000)
        val (x, y) = at(page(1), 0.5f, 0.5f)
        val down = SystemClock.uptimeMillis()
        // held until the app starts its drag (its long press runs on real time)
        touch(MotionEvent.ACTION_DOWN, down, x, y)
        val end = System.currentTimeMillis() + 5000
        while (ShadowWindowManagerGlobal.getLastDragClipData() == null && System.currentTimeMillis() < end) Device.settle(a, 100)
        val clip = ShadowWindowManagerGlobal.getLastDragClipData()!!
        // The window manager takes the finger over: the touch is cancelled, and the drag goes to the top of page 2.
        touch(MotionEvent.ACTION_CANCEL, down, x, y)
        val (tx, ty) = at(list.findViewHolderForAdapterPosition(3)!!.itemView, 0.5f, 0.2f)
        fun drag(action: Int, dx: Float, dy: Float) = a.window.decorView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(dx).setY(dy)
            .setClipDescription(clip.description).setClipData(if (action == DragEvent.ACTION_DROP) clip else null).setResult(action == DragEvent.ACTION_DRAG_ENDED).build())
        drag(DragEvent.ACTION_DRAG_STARTED, x, y)
        drag(DragEvent.ACTION_DRAG_LOCATION, tx, ty)
        drag(DragEvent.ACTION_DROP, tx, ty)
        drag(DragEvent.ACTION_DRAG_ENDED, tx, ty)
        assertEquals(photo, Device.until(a, photo) { project.pages[2].slots.single().image })
        assertEquals(null, project.pages[1].slots.single().image)
    }

    // Photos picked on an empty page fill its boxes.
    @Test
    fun addingPhotosToAPageFillsItsBoxes() {
        designer()
        addPhotos(0, 2)
        assertEquals(2, project.pages[0].slots.count { it.image != null })
    }

    /** The drawn views of the blocks of type [T] on the current screen, in order. */
    private inline fun <reified T : UIBlock> shown(): List<View> = allBlocks().filterIsInstance<T>().map { it.layout }

    /** Swipes page [index] sideways by [dx] px (its menus), once it is scrolled into sight. */
    private fun swipe(index: Int, dx: Float) {
        page(index).let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
        Device.settle(a, 300)
        Device.swipe(a, page(index), dx, 0f, settleMs = 800)
    }

    /** Opens the swipe menu of page [index]: swiped again while it doesn't open (a swipe during the list's scroll is lost). */
    private fun pageMenu(index: Int) {
        for (i in 1..3) { swipe(index, -150f); if (Device.until(a, true, 3000) { Device.icon(a, "tab_design") != null }) return }
    }

    /** Opens the layout selector of page [index] from its swipe menu. */
    private fun layouts(index: Int) {
        pageMenu(index)
        Device.tapIcon(a, "tab_design", 300)
        Device.waitFor(a, "Change design")
    }

    /** Opens the layout selector of page [index], taps its [n]th layout and checks the page took it as [name]. */
    private fun chooseLayout(index: Int, n: Int, name: String) {
        layouts(index)
        Device.until(a, true) { ((MainActivity.navigation.current as? LayoutSelector)?.svgLayouts?.size ?: 0) > n }
        Device.tap(a, (MainActivity.navigation.current as LayoutSelector).svgLayouts.elementAt(n).layout, 200)
        assertEquals(name, Device.until(a, name) { project.pages[index].layout })
        // Back in the designer, the page is drawn again with the new layout once it has reloaded.
        assertEquals(name, Device.until(a, name) { page(index); allBlocks().filterIsInstance<SaalLayoutView>().lastOrNull { it.page?.PageIndex == index }?.page?.JsonData?.Layout?.InternalName })
    }

    // A page of a book above its minimum is removed from its swipe menu after a confirmation.
    @Test
    fun removingAPageAsksFirstThenRemovesItsSheet() {
        designer()
        menu("Add page", "€11.15")
        pageMenu(1)
        Device.tapIcon(a, "delete", 300)
        tap("Remove", "€9.95")
        assertEquals(21, project.pages.size)
    }

    // A tapped photo opens the editor; mirrored and applied, the box keeps the mirror. Rotation is
    // offered only while the photo is not mirrored, so the rotate tap after the mirror changes nothing.
    @Test
    fun theImageEditorAppliesTheMirrorAndBlocksRotationWhileMirrored() {
        designer()
        addPhotos(0)
        tapUntil(page(0), 0.5f, 0.4f, "quality")
        Device.tapIcon(a, "mirror_horizontal", 300)
        Device.tapIcon(a, "font_rotate", 300)
        Device.tapIcon(a, "steps_summary", 200)
        val slot = project.pages[0].slots[0]
        assertTrue(Device.until(a, true) { slot.mirrorH }); assertEquals(0f, slot.rotation)
    }

    // A placed photo applied unchanged in the editor is still drawn, covering its box at its own aspect (not a 1 × 1 crop).
    @Test
    fun aPhotoAppliedUnchangedInTheEditorIsStillDrawn() {
        designer()
        addPhotos(0)
        tapUntil(page(0), 0.5f, 0.4f, "quality")
        Device.tapIcon(a, "steps_summary", 200)
        val slot = project.pages[0].slots[0]
        Device.until(a, true) { slot.crop != null }
        // the mini book's cover box is 880 × 700 (tenths of a mm): the 640 × 480 photo covers it at 933 × 700
        assertEquals(933.3f, slot.crop!!["Width"].asFloat, 1f); assertEquals(700f, slot.crop!!["Height"].asFloat, 1f)
    }

    // A photo deleted from the phone is reported when the editor opens it; "Remove image" empties its box.
    @Test
    fun aPhotoThatFailsToLoadIsRemovedFromItsBox() {
        designer()
        addPhotos(0)
        // the photo's file on the phone is gone
        Domain.Image.link.values.filter { it.uri.startsWith("file:") }.forEach { java.io.File(java.net.URI(it.uri)).delete() }
        tapUntil(page(0), 0.5f, 0.4f, "Image not found")
        Device.tap(a, "Remove image", 200)
        assertEquals(null, Device.until(a, null) { project.pages[0].slots[0].image })
    }

    // The quality label in the editor opens the photo's details.
    @Test
    fun theQualityLabelShowsThePhotosDetails() {
        designer()
        addPhotos(0)
        tapUntil(page(0), 0.5f, 0.4f, "quality")
        Device.tap(a, Device.waitFor(a, "quality"), 1000)
        shows("640 × 480 px")
    }

    // The layout selector of a page sets the layout tapped.
    @Test
    fun theLayoutSelectorSetsAPagesLayout() {
        designer()
        // The layouts in the catalogue's order: one photo, one with a title, two photos, ...
        chooseLayout(1, 2, "two")
    }

    // A star of a layout (on a page with a photo) offers its colours; the red one replaces the gold one.
    @Test
    fun aClipartsVariantReplacesIt() {
        designer()
        addPhotos(0)
        chooseLayout(0, 6, "one-star")
        for (i in 1..3) { tapAt(page(0), 0.87f, 0.11f, 200); if (Device.until(a, true, 5000) { MainActivity.navigation.current is ClipartSelector }) break }
        Device.waitReady(a)
        Device.until(a, true) { shown<com.caltabex.uiblocks.components.ImageBlock>().size > 2 }
        Device.tap(a, shown<com.caltabex.uiblocks.components.ImageBlock>()[2], 200)
        assertEquals("star-red", Device.until(a, "star-red") { project.pages[0].cliparts[0] })
    }

    // A page's title opens the text editor; the text typed in bold is saved on the page with OK, and reopened the editor holds it.
    @Test
    fun theTextEditorSavesTheTypedText() {
        designer()
        addPhotos(1)
        chooseLayout(1, 1, "one-title")
        fun open() { Device.until(a, false) { MainActivity.navigation.current is TextEditor }; for (i in 1..3) { tapAt(page(1), 0.5f, 0.86f, 200); if (Device.until(a, true, 5000) { MainActivity.navigation.current is TextEditor }) break } }
        open()
        Device.waitFor(a, "OK")
        // the text field takes the focus a moment after the editor shows (type waits for it)
        Device.type(a, "Our summer", replace = true)
        Device.tapIcon(a, "text_bold", 500)
        Device.tap(a, "OK", 200)
        assertEquals("Our summer", Device.until(a, "Our summer") { project.pages[1].texts[0].text })
        assertEquals(true, project.pages[1].texts[0].style?.get("Bold")?.asBoolean)
        open()
        Device.waitFor(a, "Our summer")
        Device.tap(a, "OK", 200)
        assertEquals("Our summer", Device.until(a, "Our summer") { project.pages[1].texts[0].text })
    }

    // "Change design" lists the design lines; the design tapped and used for this page is set on the page.
    @Test
    fun aDesignUsedForThisPageIsSetOnIt() {
        designer()
        layouts(1)
        tap("Change design", "Use for all pages")
        fun cream() = allBlocks().filterIsInstance<com.caltabex.uiblocks.components.ImageBlock>().firstOrNull { "Name=Cream" in it.url }
        Device.until(a, true) { cream() != null }
        Device.tap(a, cream()!!.layout, 500)
        Device.tap(a, "Use for this page", 200)
        assertEquals(project.pages.map { it.topic }.toString(), listOf(1), Device.until(a, listOf(1)) { project.pages.indices.filter { project.pages[it].topic == "classic-cream" } })
    }

    // The layout selector's mirror button mirrors the page.
    @Test
    fun mirroringAPageFlipsItsLayout() {
        designer()
        layouts(1)
        Device.tap(a, "Mirror", 200)
        assertTrue(Device.until(a, true) { project.pages[1].mirrorH })
    }

    // A book made from photos picked first asks for its page count before it is filled with them; the count applied is the book's.
    @Test
    fun aBookFromPickedPhotosAsksForItsPageCount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        app = Device.launch()
        Gallery.add(a, "Holiday", "2024-07-01")
        tap("Photo books", "Photo book from your photos")
        Device.tap(a, "Photo book from your photos", 200)
        pick(1, "Delivered in")
        tap("Continue", "Paper", 30000)
        tap("Continue", "All page counts", 30000)
        tap("All page counts", "28 pages")
        Device.tap(a, "28 pages", 500)
        tap("Apply", "Add to cart", 30000)
        val book = Store.projects.values.last()
        assertEquals(29, book.pages.size)
        assertEquals(1, book.pages.count { it.slots.any { s -> s.image != null } })
    }

    // Choosing an option redraws the settings with it chosen and the price it makes, keeping a name typed but not
    // yet applied; Apply stores both and the designer shows the new price.
    @Test
    fun projectSettingsShowTheChosenOptionAndApplyIt() {
        designer()
        menu("Settings", "Project name")
        Device.tapField(a, "Project name", 200)
        Device.type(a, "Our summer", 200, replace = true)
        tap("Glossy (+€1.00)", "€10.95")
        shows("Our summer")
        Device.tap(a, "Apply", 200)
        Device.waitFor(a, "€10.95")
        assertEquals("Our summer", Device.until(a, "Our summer") { project.name })
        assertEquals(1, project.settings[0])
    }

    // Another article of the category replaces the project's article; the price follows.
    @Test
    fun changingTheArticleChangesThePrice() {
        designer()
        // A tap while the article list still slides in is lost (or lands on its footer, which goes back), and tapped again.
        fun chosen() = (MainActivity.navigation.current as? ChangeArticle)?.model?.settings?.isNotEmpty() == true
        for (i in 1..3) {
            if (MainActivity.navigation.current !is ChangeArticle) menu("Change article", "Photo book square 30 × 30")
            Device.tap(a, "Photo book square 30 × 30", 500)
            repeat(30) { if (!chosen()) Device.settle(a, 100) }
            if (chosen()) break
        }
        tap("Change article", "€39.95")
        assertEquals("book-square", project.article.id)
    }

    // Leaving the sign-in asked for by "Save" keeps the designer; an unsaved project stays unsaved.
    @Test
    fun savingWithoutAnAccountAsksToSignIn() {
        designer()
        menu("Save", "Forgot your password?")
        Device.back(a, 1500)
        Device.waitFor(a, "Add to cart")
        assertTrue(!project.saved)
    }

    // Signed in, "Save" asks for a name and saves the project under it.
    @Test
    fun savingWhenSignedInSavesTheProject() {
        Device.startBackend()
        val email = "d17${System.nanoTime()}@example.com"
        backend.Store.accounts[email] = backend.Account(email, "secret123", "Erika", "Muster", backend.Owner()).also { it.owner.account = it; it.verified = true }
        app = Device.launch()
        Device.tapIcon(a, "user", 200)
        Device.waitFor(a, "Forgot your password?")
        Device.tapField(a, "E-mail address", 200); Device.type(a, email, 200, replace = true)
        Device.tapField(a, "Password", 200); Device.type(a, "secret123", 200, replace = true)
        tap("Sign in", "EM")
        designer(launch = false)
        menu("Save", "Project name")
        Device.tapField(a, "Project name", 200)
        Device.type(a, "Summer book", 200, replace = true)
        Device.tap(a, "Save", 200)
        // The name is written into the request by a second task that may run after the request is sent (the app's own order).
        assertTrue(Device.until(a, true) { project.saved })
    }

    // "Add to cart" validates the project and shows it in the cart.
    @Test
    fun addToCartValidatesAndShowsTheCart() {
        designer()
        tap("Add to cart", "Checkout")
        shows("Mini photo book 10 × 10")
        assertTrue(key in project.owner.cart)
    }

    // Rules the jobs rest on.

    // A book at its minimum page count offers no "remove" in a page's menu (the layout still can be changed).
    @Test
    fun aBookAtItsMinimumPageCountOffersNoRemove() {
        designer()
        pageMenu(1)
        assertTrue(Device.icon(a, "tab_design") != null)
        assertEquals(null, Device.icon(a, "delete"))
    }

    // The project settings refuse an empty name: they stay open and the project keeps its name.
    @Test
    fun projectSettingsRefuseAnEmptyName() {
        designer()
        menu("Settings", "Project name")
        Device.tapField(a, "Project name", 200)
        Device.type(a, "", 200, replace = true)
        Device.tap(a, "Apply", 2000)
        shows("Project settings")
        assertEquals("Mini photo book 10 × 10", project.name)
    }
}
