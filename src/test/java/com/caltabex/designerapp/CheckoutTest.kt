package com.caltabex.designerapp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BackendServer
import backend.Store
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.address.Address
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.ui.sections.checkout.checkout.Payment
import com.caltabex.designerapp.ui.sections.checkout.thanks.Thanks
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateImageRequestItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.PresignedUrlsMode
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderImage
import com.caltabex.designerapp.workmanager.ImageResizeAndUploadManager
import host.Device
import host.Gallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private lateinit var app: ActivityController<MainActivity>
    private val a get() = app.get()

    private fun tap(text: String, next: String, ms: Long = 15000) {
        Device.tap(a, text, 200)
        Device.waitFor(a, next, ms)
    }

    private fun shows(text: String) { Device.waitFor(a, text) }

    private fun launch() {
        app = Device.launch()
        Device.find(a, "Don't show again")?.let { Device.tap(a, it, 500) }
    }

    /** From the start: Cards, Envelopes (a plain product goes straight to the cart). */
    private fun cart() {
        launch()
        tap("Cards", "Envelopes, pack of 10")
        tap("Envelopes, pack of 10", "Checkout")
    }

    /** From the start: Photo books, the mini book, its configurator, the designer, Add to cart. */
    private fun bookInCart() {
        launch()
        tap("Photo books", "Mini photo book 10 × 10")
        tap("Mini photo book 10 × 10", "Continue")
        tap("Continue", "Paper")
        tap("Continue", "Add to cart")
        tap("Add to cart", "Checkout")
    }

    private fun checkout() {
        cart()
        tap("Checkout", "Buy now for €8.44")
    }

    private fun fill(vararg fields: Pair<String, String>) = fields.forEach { (label, text) ->
        focus(label)
        Device.type(a, text, 200, replace = true)
    }

    private fun edits(v: View): Boolean = v is EditText || (v is ViewGroup && (0 until v.childCount).any { edits(v.getChildAt(it)) })

    /** Taps the field labelled [label] until it has the focus (a form drawn again after an answer replaces its fields). */
    private fun focus(label: String) {
        repeat(4) {
            Device.tapField(a, label, 300)
            var box: View? = Device.find(a, label)
            while (box != null && !edits(box)) box = box.parent as? View
            var f: View? = a.window.decorView.findFocus()
            while (f != null && f !== box) f = f.parent as? View
            if (f != null) return
            Device.settle(a, 500)
        }
        error("the field \"$label\" takes no focus: ${Device.texts(a)}")
    }

    /** Taps Save on the address form and waits until its answer (with the fields' errors) is drawn. */
    private fun saveRefused() {
        val form = MainActivity.navigation.current as Address
        form.viewData?.Content?.forEach { it.Error = null }
        Device.tap(a, "Save", 200)
        val end = System.currentTimeMillis() + 10000
        while (form.viewData?.Content?.none { it.Error != null } != false && System.currentTimeMillis() < end) Device.settle(a, 100)
        Device.settle(a, 800)
    }

    private fun billingAddress() {
        tap("Add billing address", "E-mail address")
        fill("First name" to "Erika", "Last name" to "Mustermann", "Street" to "Heidestraße", "House number" to "17",
            "Postcode" to "51147", "City" to "Köln", "E-mail address" to "erika@example.com")
        tap("Save", "Erika Mustermann")
    }

    @Test
    fun cartShowsTheItemWithQuantityAndPrices() {
        cart()
        Device.waitFor(a, "Price")
        listOf("Envelopes, pack of 10", "Quantity", "€3.49", "Total €3.49", "Delivered in 2 to 4 working days").forEach { shows(it) }
    }

    @Test
    fun plusRaisesTheQuantityAndTheTotal() {
        cart()
        Device.tapIcon(a, "cart_add", 200)
        Device.waitFor(a, "Total €6.98")
        // the redrawn item keeps one title row
        assertEquals(listOf("Envelopes, pack of 10", "Show details"), Device.texts(a).filter { it.startsWith("Envelopes") || it == "Show details" })
    }

    @Test
    fun holdingMinusDownToOneStopsWhenReleased() {
        cart()
        Device.tapIcon(a, "cart_add", 200)
        Device.waitFor(a, "Total €6.98")
        Device.swipe(a, Device.icon(a, "cart_remove")!!, 0f, 0f, holdMs = 1000)
        Device.waitFor(a, "Total €3.49")
        // the released minus no longer steps, so plus raises the amount again
        Device.tapIcon(a, "cart_add", 200)
        Device.waitFor(a, "Total €6.98")
    }

    // "Remove" in the item's menu asks first; OK empties the cart.
    @Test
    fun removeAsksThenEmptiesTheCart() {
        cart()
        Device.tapIcon(a, "submenu", 500)
        tap("Remove", "Remove this item from the cart?")
        tap("OK", "Your shopping cart is empty")
    }

    // A designed article opens again in the designer.
    @Test
    fun editOpensTheItemInTheDesigner() {
        bookInCart()
        // a tap on the item's menu while the cart is drawn again is lost: tapped again until the menu shows
        for (i in 1..3) {
            Device.tapIcon(a, "submenu", 500)
            if (Device.until(a, true, 5000) { Device.find(a, "Edit") != null }) break
        }
        tap("Edit", "Add to cart")
        assertTrue(MainActivity.navigation.current is ProductDesigner)
    }

    @Test
    fun addMoreProductsGoesBackToTheCategories() {
        cart()
        Device.tap(a, "Add more products", 200)
        assertTrue(Device.until(a, true) { MainActivity.navigation.current is Categories })
    }

    // Shipping option and coupon change the total.
    @Test
    fun checkoutTakesTheShippingOptionAndTheCoupon() {
        bookInCart()
        tap("Checkout", "Buy now for €14.90")
        tap("Express (€12.95)", "Buy now for €22.90")
        fill("Coupon code" to "WELCOME10")
        tap("Redeem", "Coupon WELCOME10")
        shows("Buy now for €21.90")
    }

    @Test
    fun anUnknownCouponIsRefused() {
        bookInCart()
        tap("Checkout", "Buy now for €14.90")
        fill("Coupon code" to "NOPE")
        tap("Redeem", "This coupon code is not valid")
        shows("Buy now for €14.90")
    }

    // The form answers missing and wrong fields, then the saved address shows in the checkout.
    @Test
    fun theBillingAddressNeedsItsRequiredFieldsThenShowsInCheckout() {
        checkout()
        tap("Add billing address", "E-mail address")
        saveRefused()
        focus("Street")
        Device.waitFor(a, "This field is required")
        fill("First name" to "Erika", "Last name" to "Mustermann", "Street" to "Heidestraße", "House number" to "17",
            "Postcode" to "5114", "City" to "Köln", "E-mail address" to "erika@example.com")
        saveRefused()
        Device.tapField(a, "Postcode", 300)
        Device.waitFor(a, "This postcode is not valid for Germany")
        fill("Postcode" to "51147")
        tap("Save", "Erika Mustermann")
        shows("Heidestraße 17")
    }

    // A postcode known for another city is answered with the address at the postcode's city; its form, filled with it, saves it.
    @Test
    fun aPostcodeOfAnotherCityOffersTheMatchingAddress() {
        checkout()
        tap("Add billing address", "E-mail address")
        fill("First name" to "Erika", "Last name" to "Mustermann", "Street" to "Heidestraße", "House number" to "17",
            "Postcode" to "10115", "City" to "Hamburg", "E-mail address" to "erika@example.com")
        tap("Save", "Did you mean:")
        shows("10115 Berlin")
        // The screens beneath show the same texts: each step waits for its screen to come in front.
        Device.tap(a, "Use this address", 200)
        Device.until(a, true) { MainActivity.navigation.current is Address }
        Device.waitFor(a, "Berlin")
        Device.tap(a, "Save", 200)
        Device.until(a, true) { MainActivity.navigation.current is Checkout }
        shows("10115 Berlin")
    }

    @Test
    fun aPackstationNeedsAValidPostNumber() {
        checkout()
        tap("Deliver to a Packstation", "Packstation number")
        fill("First name" to "Erika", "Last name" to "Mustermann", "Post number" to "12", "Packstation number" to "105",
            "Postcode" to "51147", "City" to "Köln")
        saveRefused()
        focus("Post number")
        Device.waitFor(a, "The post number has 6 to 10 digits")
        fill("Post number" to "12345678")
        tap("Save", "Packstation 105, post number 12345678")
    }

    // A card number failing the check digit is refused; a valid one is saved and the checkout reloads.
    @Test
    fun aCardIsSavedAsThePaymentMethod() {
        checkout()
        tap("Enter payment details", "Continue")
        Device.settle(a, 1000)
        Device.tap(a, "Credit card", 1000)
        tap("Continue", "Card number")
        fill("Name on the card" to "Erika Mustermann", "Card number" to "4111 1111 1111 1112", "Valid until (MM/YY)" to "12/39")
        Device.tap(a, "Save", 1500)
        focus("Card number")
        Device.waitFor(a, "This card number is not valid")
        fill("Card number" to "4111 1111 1111 1111")
        tap("Save", "Card ending in 1111")
        assertTrue(MainActivity.navigation.current is Checkout)
    }

    @Test
    fun buyingWithoutAnAddressAsksForOne() {
        checkout()
        tap("PayPal", "Buy now for €8.44")
        tap("Buy now for €8.44", "Add a billing address")
    }

    // Buy opens the provider's page; back from it unpaid, the payment status keeps it open.
    @Test
    fun buyingOpensThePaymentPageWhichStaysWhileUnpaid() {
        checkout()
        billingAddress()
        tap("PayPal", "Buy now for €8.44")
        Device.tap(a, "Buy now for €8.44", 200)
        Device.until(a, true) { (MainActivity.navigation.current as? Payment)?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
        val payment = MainActivity.navigation.current as Payment
        val web = payment.webView!!
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/Payment/Page?OrderId=${payment.model.orderId}"))
        // Robolectric's WebView reports no page loads: the test tells the client the page has loaded.
        web.webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        app.pause().resume()
        Device.settle(a, 2000)
        assertTrue(MainActivity.navigation.current is Payment)
        assertFalse(Store.orders.getValue(payment.model.orderId).done)
    }

    // The order's photo, known to the gallery without its bytes (as the picker leaves it), goes through the
    // WorkManager chain (resize, upload, upload finished, clean) and its bytes reach the backend's gallery.
    @Test
    fun theUploadChainPutsTheOrdersPhotoIntoTheGallery() {
        launch()
        val uri = Gallery.add(a, "Holiday", "2024-07-01").toString()
        val image = Domain.Image(uri, "IMG_20240701.jpg").apply { nameForApi = name; width = 640; height = 480 }
        val created = GlobalScope.async(Dispatchers.IO) {
            com.caltabex.designerapp.network.APIs.Gallery.apiGalleryImageCreatePOST(CreateImagesRequest(PresignedUrlsMode = PresignedUrlsMode.OMIT,
                FileInfos = arrayOf(CreateImageRequestItem(Name = image.nameForApi, Type = "image/jpeg", Width = 640, Height = 480))))
        }
        while (!created.isCompleted) Device.settle(a, 100)
        val id = created.getCompleted().Data!![0].Id!!
        Domain.Image.link[id] = image
        val prefs = a.getSharedPreferences(a.packageName, Context.MODE_PRIVATE)
        prefs.edit().putBoolean("uploadDone", false).commit()
        ImageResizeAndUploadManager.enqueue(a, arrayOf(OrderImage(Id = id, TargetWidth = 320, TargetHeight = 240)))
        val end = System.currentTimeMillis() + 20000
        while (!prefs.getBoolean("uploadDone", false) && System.currentTimeMillis() < end) Device.settle(a, 200)
        val stored = Store.images.getValue(id)
        assertTrue("chain did not finish", prefs.getBoolean("uploadDone", false))
        assertTrue(stored.finished)
        assertEquals("image/jpeg", stored.mime)
        assertTrue(stored.bytes!!.size > 100)
    }

    // Once the provider has the order paid, resuming the app leaves the payment page,
    // the checkout processes the order and the thank-you page shows it.
    @Test
    fun aPaidOrderEndsOnTheThankYouPage() {
        checkout()
        billingAddress()
        tap("Invoice", "Buy now for €8.44")
        Device.tap(a, "Buy now for €8.44", 200)
        Device.until(a, true) { (MainActivity.navigation.current as? Payment)?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
        val payment = MainActivity.navigation.current as Payment
        payment.webView!!.let { it.webViewClient.onPageFinished(it, shadowOf(it).lastLoadedUrl) }
        // The user comes back once the provider's page has loaded (a busy screen ignores going back).
        Device.waitReady(a)
        BackendServer.markOrderPaid(payment.model.orderId)
        app.pause().resume()
        Device.until(a, true) { MainActivity.navigation.current is Thanks }
        val thanks = MainActivity.navigation.current as Thanks
        assertTrue(thanks.url.contains("ThankYou?OrderId=${payment.model.orderId}"))
        assertTrue(Store.orders.getValue(payment.model.orderId).done)
    }
}
