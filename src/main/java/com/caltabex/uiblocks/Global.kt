/*
 * Holds app-wide screen width, height, a wide flag and safe-area insets. It also counts
 * orientation locks by id: setLockScreenOrientation adds a new UUID and locks the activity's
 * orientation, and releaseLockScreenOrientation removes one id after 100 ms. Full sensor rotation
 * comes back only when no id is left.
 */
package com.caltabex.uiblocks

import android.app.Activity
import android.content.pm.ActivityInfo
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object Global {
    var width: Int = 0
    var height: Int = 0
    var wide: Boolean = false
    internal val orientationLockSet: MutableSet<UUID> = mutableSetOf()

    fun setLockScreenOrientation(activity: Activity): UUID {
        val uuid = UUID.randomUUID()
        CoroutinesHelper.ui {
            orientationLockSet.add(uuid)
            activity.requestedOrientation =
                android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        return uuid
    }

    fun releaseLockScreenOrientation(activity: Activity, id: UUID) {
        CoroutinesHelper.background {
            // Wait briefly before releasing the orientation lock.
            delay(100)
                withContext(Dispatchers.Main) {
                orientationLockSet.remove(id)
                // Example: two locks taken and one released leave one id, so the screen stays
                // locked until the second id is released too.
                if (orientationLockSet.size == 0) {
                    activity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                }
            }
        }
    }

    class SafeArea {
        companion object {
            var top = 0
            var left = 0
            var bottom = 0
            var right = 0
            val horizontal: Int
                get() {
                    return Math.max(left, right)
                }
        }
    }
}
