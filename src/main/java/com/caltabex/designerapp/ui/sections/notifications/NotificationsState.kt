package com.caltabex.designerapp.ui.sections.notifications

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caltabex.designerapp.DesignerApp
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.utils.CoroutinesHelper
import timber.log.Timber

object NotificationsState {

    /**
     * Private prefs holding readArray as JSON, plus the notificationsTotal and notificationsRead
     * counts.
     */
    private val sharedPref: SharedPreferences get() = DesignerApp.context.getSharedPreferences(DesignerApp.context.packageName, Context.MODE_PRIVATE)
    private val currentNotifications = arrayListOf<String>()

    /**
     * Appends value to the stored read list once; duplicates are skipped and a missing list starts
     * empty.
     */
    fun addReadArray(value: String) {
        if (!sharedPref.contains("readArray")) {
            val tempArray: MutableList<String> = arrayListOf()
            if (!tempArray.contains(value)) {
                tempArray.add(value)
                Timber.d("Notifications >> Added to read array: %s", value)
            }
            saveReadArray(tempArray)
        } else {
            val tempArray = loadReadArray()
            if (!tempArray.contains(value)) {
                tempArray.add(value)
                Timber.d("Notifications >> Added to read array: %s", value)
            }
            saveReadArray(tempArray)
        }

    }

    private fun saveReadArray(readHashSet: List<String>) {
        val gson = Gson()
        val jsonString = gson.toJson(readHashSet)
        // apply() writes asynchronously; lists are stored as JSON since preferences hold no list
        // type.
        sharedPref.edit().putString("readArray", jsonString).apply()
    }

    fun loadReadArray(): MutableList<String> {
        val jsonString = sharedPref.getString("readArray", "")
        val gson = Gson()
        // A missing or blank entry yields an empty list rather than null.
        return if (jsonString.isNullOrBlank()) {
            arrayListOf()
        } else {
            val type = object : TypeToken<MutableList<String>>() {}.type
            gson.fromJson(jsonString, type)
        }
    }

    fun cleanup() {
        Timber.d("Notifications >> ARRAY_PROMO: CLEANUP")
        // Keeps only read ids the server still returns: read [a, b], server [b, c] stores [b].
        // With no overlap the old list stays.
        if (sharedPref.contains("readArray")) {
            val cleanArray = loadReadArray()
            val tempArray = arrayListOf<String>()

            CoroutinesHelper.io {
                val res = Notifications.staticQuery(Localization.language)
                // The ids of this answer only: a second cleanup in the same process must not add them twice.
                currentNotifications.clear()
                res.Content?.forEach { item ->
                    item.ModifiedOn?.let { date -> currentNotifications.add(date) }
                }

                val itemsList = currentNotifications.toList()
                itemsList.forEach {
                    if (cleanArray.contains(it)) {
                        tempArray.add(it)
                    }
                }

                if (tempArray.isNotEmpty()) {
                    saveReadArray(tempArray)
                }

                res.Content?.let { sharedPref.edit().putInt("notificationsTotal", it.size).apply() }
            }

        }
    }

    fun getReadNotifications() {
        val size = loadReadArray().distinct().size
        sharedPref.edit().putInt("notificationsRead", size).apply()
    }

    fun unReadNotifications(): Int {
        // Clamped at zero, e.g. total 3 and read 5 give 0.
        var size = sharedPref.getInt("notificationsTotal", 0) - sharedPref.getInt("notificationsRead", 0)
        if (size < 0) {
            size = 0
        }
        return size
    }

}
