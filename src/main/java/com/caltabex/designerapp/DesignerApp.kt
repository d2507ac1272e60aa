package com.caltabex.designerapp

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.facebook.soloader.SoLoader
import timber.log.Timber

class DesignerApp : Application(), Configuration.Provider {

    companion object {
        /** The application context, set in onCreate before any activity starts. */
        lateinit var context: Context

        /** While true, MainActivity shows the splash and runs the update check. */
        var checkForUpdate = true

        /** Sent as Identifier until the service menu picks another reseller; at least 20 characters. */
        const val CLIENT_RESELLER_ID = "4f1c2a7e-9b3d-4c8e-a6f5-2d7b9e0c1a34"

        /** Region key for SERVICE_BASE_URLS; the empty key takes the default map. */
        const val CLIENT_RESELLER_INDEX = ""

        /** Name and id of each reseller the service menu can switch to. */
        val resellerLookUp = listOf("a reseller" to CLIENT_RESELLER_ID)
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        SoLoader.init(this, false)
        Timber.plant(Timber.DebugTree())
    }

    /** WorkManager starts on demand with its defaults; the workers are default-constructible. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
