// Stand-in for a phone's web view (its loading, not its drawing) in the start command: Robolectric's WebView
// renders nothing and reports no page loads; this one reports each page it is given as started and finished
// to the app's WebViewClient, as a phone's does once the page has loaded.
package host

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class ShadowPhoneWebView : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String?) {
        performSuccessfulPageLoadClientCallbacks()
        super.loadUrl(url)
    }

    @Implementation
    override fun loadUrl(url: String?, headers: Map<String, String>?) {
        performSuccessfulPageLoadClientCallbacks()
        super.loadUrl(url, headers)
    }
}
