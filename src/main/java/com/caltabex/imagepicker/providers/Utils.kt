/*
 * Reports whether the active network uses Wi-Fi or cellular, using the capabilities API from
 * Android 6.0 and the deprecated network-info API below it.
 */
package com.caltabex.imagepicker.providers

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object Utils {
    @TargetApi(23)
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // A null active network or null capabilities gives false, and Ethernet and other
            // transports count as not connected.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.run { hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) }
                ?: false
        }else{
            @Suppress("deprecation")
            connectivityManager.activeNetworkInfo?.run { type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE } ?: false
        }
    }
}
