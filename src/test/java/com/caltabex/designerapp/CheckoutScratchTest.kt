package com.caltabex.designerapp

import com.caltabex.designerapp.ui.MainActivity
import host.Device
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CheckoutScratchTest {
    var n = 0
    fun show(a: MainActivity, step: String) {
        n++
        Device.screenshot(a, File("/tmp/k/${javaClass.simpleName}-$n.png"))
        println("== $n $step nav=${MainActivity.navigation.current.javaClass.simpleName}: ${Device.texts(a)}")
    }
    fun until(a: MainActivity, text: String, ms: Long = 8000) {
        val end = System.currentTimeMillis() + ms
        while (Device.find(a, text) == null && System.currentTimeMillis() < end) Device.settle(a, 200)
    }
    fun go(a: MainActivity, tap: String, next: String) { until(a, tap); Device.tap(a, tap, 300); until(a, next); Device.settle(a, 500) }
    fun cart(): MainActivity {
        val a = Device.launch().get()
        go(a, "Photo books", "Mini photo book 10 × 10"); show(a, "books")
        go(a, "Mini photo book 10 × 10", "Continue"); show(a, "mini")
        go(a, "Continue", "Paper"); show(a, "conf")
        go(a, "Continue", "Add to cart"); show(a, "designer")
        go(a, "Add to cart", "Checkout")
        show(a, "cart")
        return a
    }
    @Test
    fun quantityAndCheckout() {
        val a = cart()
        Device.tapIcon(a, "cart_add", 3000); show(a, "plus")
        Device.tap(a, "Checkout", 4000); show(a, "checkout")
        Device.tap(a, "Add billing address", 4000); show(a, "billing")
    }
    @Test
    fun menuRemove() {
        val a = cart()
        Device.tapIcon(a, "submenu", 1500); show(a, "menu")
        Device.tap(a, "Remove", 1500); show(a, "remove")
        Device.tap(a, "OK", 3000); show(a, "ok")
    }
}
