package com.caltabex.designerapp

import host.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launchShowsTheCategoriesAfterTheUpdateCheck() {
        val activity = Device.launch().get()
        val texts = Device.texts(activity)
        assertTrue(texts.toString(), "Photo books" in texts)
        assertTrue(!DesignerApp.checkForUpdate)
    }
}
