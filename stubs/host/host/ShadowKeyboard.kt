// Part of the phone stand-in: the soft keyboard. Robolectric's window has no input method, so the
// visible display frame of a layout is always the whole display; while [height] > 0 the keyboard covers that
// many pixels at the bottom of it. Tests that need it add it with @Config(shadows = [ShadowKeyboard::class]).
package host

import android.graphics.Rect
import android.view.ViewGroup
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

@Implements(ViewGroup::class)
class ShadowKeyboard : ShadowViewGroup() {
    companion object {
        /** The keyboard's height in px; 0 while it is hidden. */
        var height = 0
    }

    @Implementation
    override fun getWindowVisibleDisplayFrame(rect: Rect) {
        super.getWindowVisibleDisplayFrame(rect)
        rect.bottom -= height
    }
}
