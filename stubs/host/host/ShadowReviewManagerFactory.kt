// Part of the phone stand-in: the phone's Play Store answers the app's in-app review request. Here the
// review library's own FakeReviewManager answers it as the Play Store does (a review flow to launch,
// which completes), handed out by ReviewManagerFactory.create.
package host

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {
    companion object {
        @JvmStatic @Implementation
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}
