// Part of the phone stand-in: the host has no native libraries for SoLoader to unpack (the app's
// ApplicationInfo carries no nativeLibraryDir under Robolectric), so init only records that it ran.
package host

import android.content.Context
import com.facebook.soloader.SoLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        private var initialized = false

        @JvmStatic @Implementation
        fun init(context: Context, nativeExopackage: Boolean) {
            initialized = true
        }

        @JvmStatic @Implementation
        fun isInitialized() = initialized
    }
}
