/*
 * Wraps the app's private SharedPreferences file, named after the package: reads go straight to
 * stored values, while put and remove queue changes until commit applies them.
 */
package com.caltabex.persistence

import android.content.Context
import android.content.SharedPreferences

class PersistenceContext(context: Context) {

  private val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
  /**
   * Created on first use and shared by every put and remove, so reads do not see queued edits
   * before commit.
   */
  private val editor by lazy { sharedPref.edit() }

  fun has(key: PersistenceKey) =
    sharedPref.contains(key.value)

  fun remove(key: PersistenceKey) =
    editor.remove(key.value)

  operator fun get(key: PersistenceKey, defaultValue: String?) =
    sharedPref.getString(key.value, defaultValue)

  operator fun get(key: PersistenceKey, defaultValue: Int) =
    sharedPref.getInt(key.value, defaultValue)

  operator fun get(key: PersistenceKey, defaultValue: Boolean) =
    sharedPref.getBoolean(key.value, defaultValue)

  fun put(key: PersistenceKey, value: String?): SharedPreferences.Editor =
    editor.putString(key.value, value)

  fun put(key: PersistenceKey, value: Int): SharedPreferences.Editor =
    editor.putInt(key.value, value)

  fun put(key: PersistenceKey, value: Boolean): SharedPreferences.Editor =
    editor.putBoolean(key.value, value)

  fun commit() {
    // apply updates memory at once and writes to disk in the background, reporting no result.
    editor.apply()
  }
}
