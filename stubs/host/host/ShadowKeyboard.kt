// Part of the phone stand-in: the soft keyboard's room. While it is up (Device.keyboard, its height in px) a window's
// visible display frame ends above it, as the window manager reports on a phone (the app's keyboard awareness reads it).
// Robolectric's ShadowView answers View.getWindowVisibleDisplayFrame with the display's Display.getRectSize, so it is taken off there.
package host

import android.graphics.Rect
import android.view.Display
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@Implements(Display::class)
class ShadowKeyboard : ShadowDisplay() {
    @RealObject private lateinit var display: Display

    @Implementation
    protected fun getRectSize(outSize: Rect) {
        reflector(Real::class.java, display).getRectSize(outSize)
        outSize.bottom -= Device.keyboard
    }

    @ForType(Display::class)
    interface Real { @Direct fun getRectSize(outSize: Rect) }
}
