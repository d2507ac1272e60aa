package com.caltabex.designerapp

import host.Device
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutScratchTest {
    @Test
    fun scratch() {
        val a = Device.launch().get()
        Device.tap(a, "Photo prints")
        Device.tap(a, "Prints 10 × 15", 3000)
        println("NAV " + com.caltabex.designerapp.ui.MainActivity.navigation.current)
        Thread.getAllStackTraces().forEach { (t, st) -> if (st.any { it.className.contains("caltabex") }) { println("THREAD ${t.name}"); st.take(25).forEach { println("   $it") } } }
    }
}
