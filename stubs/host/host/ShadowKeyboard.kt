// Part of the phone stand-in: the soft keyboard's room. While it is up (Device.keyboard, its height in px) a window's
// visible display frame ends above it, as the window manager reports on a phone (the app's keyboard awareness reads it).
package host

import android.graphics.Rect
import android.view.ViewRootImpl
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@Implements(value = ViewRootImpl::class, isInAndroidSdk = false)
class ShadowKeyboard : ShadowViewRootImpl() {
    @Implementation
    protected fun getWindowVisibleDisplayFrame(outRect: Rect) {
        reflector(Real::class.java, realObject).getWindowVisibleDisplayFrame(outRect)
        outRect.bottom -= Device.keyboard
    }

    @ForType(ViewRootImpl::class)
    interface Real { @Direct fun getWindowVisibleDisplayFrame(outRect: Rect) }
}
