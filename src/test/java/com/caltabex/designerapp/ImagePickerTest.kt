package com.caltabex.designerapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Store
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.imagepicker.ImagePopup
import com.caltabex.uiblocks.UIBlock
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
class ImagePickerTest {
    private lateinit var app: ActivityController<MainActivity>
    private val a get() = app.get()
    private val phone get() = RuntimeEnvironment.getApplication()

    private fun tap(text: String, next: String, ms: Long = 15000) {
        Device.tap(a, text, 200)
        Device.waitFor(a, next, ms)
    }

    private fun shows(text: String) { Device.waitFor(a, text) }

    /** Opens the sources, which slide in a moment later, and taps the source [name]; waits for its first listing ([next]). */
    private fun source(name: String, next: String? = null) {
        Device.tap(a, "change album", 1000)
        Device.tap(a, name, 500)
        next?.let { Device.waitFor(a, it, 20000) }
    }

    /** From the start: Calendars, the wall calendar (photos come first there): the image picker on the phone's photos. */
    private fun picker(granted: Boolean = true, intent: Intent? = null) {
        if (granted) shadowOf(phone).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        app = Device.launch(intent = intent)
        // the category's tip shows once the category has loaded (a tap before that races its loading)
        tap("Calendars", "Don't show again", 20000)
        // the tip's Continue closes it (a tap while it still slides in is lost, and tapped again)
        for (i in 1..3) {
            if (Device.find(a, "Don't show again") == null) break
            Device.tap(a, "Continue", 500)
            val end = System.currentTimeMillis() + 5000
            while (Device.find(a, "Don't show again") != null && System.currentTimeMillis() < end) Device.settle(a, 100)
        }
        Device.settle(a, 500)
        tap("Wall calendar A3", "change album")
    }

    private fun views(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun blocks(b: UIBlock): List<UIBlock> = listOf(b) + b.childrenList.flatMap { blocks(it) }

    /** The photo tiles on screen. */
    private fun tiles() = views(a.window.decorView).filter {
        shadowOf(it).onTouchListener?.javaClass?.name?.startsWith("com.caltabex.imagepicker.rows.ImagesRowChildren") == true }

    /** Continues with the selection and waits for the calendar's next step ([next]: its product page, or sorting for several photos); the gallery images created for [provider]'s photos. */
    private fun finish(count: Int, provider: String, next: String? = "Delivered in"): List<backend.GImage> {
        val before = Domain.Image.link.keys.toSet()
        fun created() = Domain.Image.link.filter { it.key !in before && it.value.name.startsWith("$provider:") }.keys.mapNotNull { Store.images[it] }
        Device.tap(a, "Continue ($count)", 200)
        next?.let { Device.waitFor(a, it, 30000) }
        val end = System.currentTimeMillis() + 30000
        while (created().size < count && System.currentTimeMillis() < end) Device.settle(a, 200)
        assertEquals(created().toString(), count, created().size)
        return created()
    }

    // The phone's photos by date (newest first, then oldest first), a full-size preview, a day picked, Continue:
    // the gallery images are created with the photos' sizes and the article's next step follows.
    @Test
    fun pickPhotosByDatePreviewAndContinue() {
        Gallery.add(phone, "Camera", "2023-05-01"); Gallery.add(phone, "Camera", "2023-06-10")
        picker()
        Device.waitFor(a, "June 2023")
        fun order() = Device.texts(a).filter { it.endsWith(" 2023") }
        assertEquals(2, order().size)
        assertTrue(order().toString(), order()[0].contains("June"))
        tap("Oldest first", "Newest first")
        Device.until(a, true) { order()[0].contains("May") }
        assertTrue(order().toString(), order()[0].contains("May"))
        // a long press shows the photo full size; a tap closes it
        fun previews() = blocks(MainActivity.navigation.current as UIBlock).filterIsInstance<ImagePopup>()
        Device.swipe(a, tiles().first(), 0f, 0f, holdMs = 800)
        assertEquals(1, Device.until(a, 1) { previews().size })
        Device.tap(a, previews()[0].layout, 800)
        assertEquals(0, previews().size)
        Device.tap(a, "June 2023", 500)
        val images = finish(1, "local")
        assertEquals(640 to 480, images[0].width to images[0].height)
    }

    // The picker asks for the photos permission; once granted it lists the phone's photos and albums (MediaStore).
    @Test
    fun galleryAsksForPermissionThenListsThePhonesAlbums() {
        Gallery.add(phone, "Holidays", "2023-08-02")
        picker(granted = false)
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in shadowOf(a).lastRequestedPermission.requestedPermissions)
        Device.answerPermissions(a, allow = true)
        Device.waitFor(a, "August 2023")
        tap("change album", "Holidays")
        shows("1 photo")
    }

    // Without the permission the picker explains how to allow it in the settings; the device's photos,
    // chosen again, ask again, and once allowed they are listed.
    @Test
    fun galleryPermissionRefusedPointsToTheSettings() {
        Gallery.add(phone, "Holidays", "2023-08-02")
        picker(granted = false)
        Device.answerPermissions(a, allow = false)
        Device.until(a, true) { Device.dialog() != null }
        val message = Device.dialog()!!.findViewById<TextView>(android.R.id.message)?.text.toString()
        assertTrue(message, message.contains("app settings"))
        Device.tap(a, "Cancel", 500)
        source("This device")
        assertEquals(null, Device.dialog())
        Device.answerPermissions(a, allow = true)
        shows("August 2023")
        assertEquals(null, Device.dialog())
    }

    // A photo shared into the app is the picker's first source and already selected; it goes on as picked.
    @Test
    fun sharedPhotoIsSelectedAndUsed() {
        shadowOf(phone).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val uri = Gallery.add(phone, "Camera", "2023-04-04")
        picker(intent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri))
        Device.waitFor(a, "Continue (1)")
        finish(1, "share")
    }

    // Google Drive lists the Drive root (folders, photos) for the signed-in Google account; a folder's photo is downloaded.
    @Test
    fun googleDriveListsFoldersAndDownloads() {
        picker()
        source("Google Drive", "Family")
        shows("Holidays 2023")
        tap("Family", "Birthday")
        Device.tap(a, tiles().first(), 500)
        finish(1, "googledrive")
    }

    // Google Photos lists the whole library by date; two photos picked are downloaded, then put in order.
    @Test
    fun googlePhotosListsTheLibraryAndDownloads() {
        picker()
        source("Google Photos", "July 2023")
        tiles().take(2).forEach { Device.tap(a, it, 300) }
        finish(2, "googlePhotos", "Put your photos in order")
    }

    // OneDrive (Microsoft sign-in) lists the drive's folders and photos; a photo is downloaded.
    @Test
    fun oneDriveListsFoldersAndDownloads() {
        picker()
        source("OneDrive", "Holidays 2023")
        tap("Holidays 2023", "July 2023")
        Device.tap(a, tiles().first(), 500)
        finish(1, "onedrive")
    }

    // Signing out of Google Drive deselects its photos, goes back to the phone's photos, and the next visit asks to sign in.
    @Test
    fun signOutOfGoogleDrive() {
        picker()
        source("Google Drive", "Family")
        Device.tap(a, tiles().first(), 500)
        shows("Continue (1)")
        Device.tapIcon(a, "logout", 200)
        Device.waitFor(a, "Select image")
        Device.settle(a, 500)
        source("Google Drive")
        val signIn = shadowOf(a).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.action)
        // signing in again lists the Drive once more
        shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        Device.waitFor(a, "Family", 20000)
    }

    // Dropbox, signed in through its sign-in screen (the app is resumed), lists the folders and photos; a photo is downloaded.
    @Test
    fun dropboxSignsInListsFoldersAndDownloads() {
        picker()
        source("Dropbox")
        app.pause().resume()
        Device.waitFor(a, "Holidays 2023", 20000)
        tap("Holidays 2023", "July 2023")
        Device.tap(a, tiles().first(), 500)
        finish(1, "dropbox")
    }
}
