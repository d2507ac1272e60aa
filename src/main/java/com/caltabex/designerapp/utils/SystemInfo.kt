/*
 * Builds strings that describe the client. getBuildDate turns a Date into a UTC stamp.
 * ClientInfo's companion reads the OS release, the device maker, model, screen size and locale
 * once, when ClientInfo is first initialized. Those values are joined into systemDescription,
 * systemResolution and versionInfo.
 */
package com.caltabex.designerapp.utils

import android.content.res.Resources
import android.os.Build
import com.caltabex.designerapp.DesignerApp
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Pads month, day, hour and minute to two digits and joins them as year_MM_ddTHH_mm. For example,
 * month index 2, day 7 and 9:05 UTC give year_03_07T09_05. Forcing UTC keeps the stamp from
 * shifting with the device time zone.
 */
fun getBuildDate(buildTime: Date): String {

    // Create a Calendar object in UTC time zone
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // Set the calendar's date/time to the given Date object's date/time
    calendar.time = buildTime

    // Get useful date/time info from the calendar
    val year = calendar.get(Calendar.YEAR)
    var month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val hour = calendar.get(Calendar.HOUR_OF_DAY)  // Use HOUR_OF_DAY for 0-23 format
    val minute = calendar.get(Calendar.MINUTE)

    // Months are 0-indexed in Calendar, so add 1 to make it human-readable
    if (month != 12) month++

    // Construct the formatted UTC date/time string
    return "$year" + "_" +  "${if(month < 10) "0$month" else "$month"}" + "_" + "${if(day < 10) "0$day" else "$day"}"+ "T"+ "${if(hour < 10) "0$hour" else "$hour"}" + "_" + "${if(minute < 10) "0$minute" else "$minute"}"
}

object SystemInfo {

    class ClientInfo {
        companion object {

            /**
             * Companion properties initialize from top to bottom. This field must therefore stay
             * above buildDate, and buildDate must stay above versionInfo.
             */
            private val buildTime: Date = Date(1622724553552)


            const val systemName: String = "Android"

            private val buildDate = getBuildDate(buildTime)

            private val version: String = android.os.Build.VERSION.RELEASE

            /**
             * These values are read once from the system display metrics, so a later rotation or
             * size change never reaches systemResolution.
             */
            private val deviceWidth = Resources.getSystem().displayMetrics.widthPixels.toString()

            private val deviceHeight = Resources.getSystem().displayMetrics.heightPixels.toString()

            private val deviceManufacturer = Build.MANUFACTURER

            private val deviceModel = Build.MODEL

            /**
             * This is the only mutable field. systemLanguage reads it on every access, so
             * assigning a new Locale updates systemLanguage. On Android N and later, the first
             * entry of the locale list is used.
             */
            var locale : Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else @Suppress("DEPRECATION") Resources.getSystem().configuration.locale

            val systemLanguage: String
                get() = locale.toString()

            val systemDescription: String = "$deviceManufacturer - $deviceModel"

            val systemResolution: String = "$deviceWidth x $deviceHeight"

            /**
             * Built once, in the form Android_<release>_Build_<stamp>_<reseller index> followed by
             * a fixed suffix.
             */
            val versionInfo: String =
                if (buildDate.isNotEmpty()) {
                    "Android_${version}" +
                            "_Build_$buildDate" +
                            "_${DesignerApp.CLIENT_RESELLER_INDEX}_usa_2.23.4"
                } else {
                    "Android_${version}"
                }

        }
    }

}
