// The start command's host run (see README): puts a few photos in the phone's gallery, launches the app on the
// Robolectric stand-in phone, then runs the steps given in -Dsteps, separated by ';' (forms in README's Start).
// After the launch and after each step it prints the texts on screen (and the open web page, the last toast,
// the clipboard, a new uncaught error the app logged, new mail from the backend replacement, an unanswered permission request, a screen of another app the app opened) and writes target/screens/N.png.
package host

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.WebView
import com.caltabex.designerapp.ui.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPhoneWebView::class])
class Start {
    private lateinit var app: org.robolectric.android.controller.ActivityController<MainActivity>
    private val activity get() = app.get()

    @Test
    fun run() {
        System.getProperty("qualifiers")?.takeIf { it.isNotEmpty() }?.let { RuntimeEnvironment.setQualifiers(it) }
        val phone = RuntimeEnvironment.getApplication()
        val photos = Gallery.fill(phone).toMutableList()
        // The phone's log, which its logcat (stubs/host/bin/logcat) reads: each line the app logs, in logcat's time form.
        System.getenv("LOGCAT_BUFFER")?.let { buffer ->
            ShadowLog.setTimeSupplier { java.text.SimpleDateFormat("MM-dd HH:mm:ss.SSS").format(java.util.Date()) }
            ShadowLog.stream = object : java.io.PrintStream(java.io.FileOutputStream(buffer), true) {
                override fun println(x: String?) = synchronized(this) { val head = "${x.orEmpty().substringBefore(": ")}(${ProcessHandle.current().pid()}): "
                    x.orEmpty().substringAfter(": ").lines().forEach { super.println(head + it) } }
            }
        }
        Device.keyboardDp = 260 // the phone's soft keyboard (the tests type as on a hardware keyboard: none)
        app = Device.launch()
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        var answered: Any? = null
        var opened: Intent? = null
        var logged = 0L
        var mailed = 0
        var browsed: String? = null
        /** What a share sheet shows of what the app shares: its text, or the first line of its file. */
        fun shared(chooser: Intent) = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { send -> send.getStringExtra(Intent.EXTRA_TEXT)
            ?: send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { phone.contentResolver.openInputStream(it)?.bufferedReader()?.use { r -> r.readLine() } } }
            ?.let { ", sharing: ${it.lines().take(3).joinToString(" / ").take(300)}" }.orEmpty()
        fun show(n: Int, step: String) {
            val png = File(System.getProperty("screens") ?: "target/screens", "$n.png")
            Device.screenshot(activity, png)
            println("== $n: $step -> $png")
            Device.texts(activity).forEach { println("  ${it.replace("\n", " / ")}") }
            Device.dialog()?.let { d -> println("  [dialog: ${Device.texts(activity, d.window!!.decorView).joinToString(" / ") { it.replace("\n", " / ") }}]") }
            if (Device.keyboard > 0) println("  [keyboard up]")
            Device.views(activity.window.decorView).filterIsInstance<WebView>().forEach { println("  [web page: ${it.url}]") }
            File(activity.filesDir, "error.log").takeIf { it.length() > logged }?.let { println("  [uncaught: ${it.readText().substring(logged.toInt()).lines().take(4).joinToString(" / ")}]"); logged = it.length() }
            synchronized(backend.Store) { backend.Store.mailbox.flatMap { (to, mails) -> mails.map { "$to: ${it.first}: ${it.second.replace(Regex("<[^>]*>"), "")}" } } }
                .drop(mailed).forEach { mailed++; println("  [mail to $it]") }
            browsed?.let { println("  [browser: ${it.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()}]"); browsed = null }
            ShadowToast.getTextOfLatestToast()?.let { println("  [last toast: $it]") }
            activity.getSystemService(ClipboardManager::class.java)?.primaryClip?.let { println("  [clipboard: ${it.getItemAt(0).text}]") }
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let { println("  [asks for: ${it.requestedPermissions.joinToString()} (allow/deny)]") }
            shadowOf(activity).peekNextStartedActivity()?.takeIf { it !== opened && it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }?.let { opened = it; println("  [opened: $it${shared(it)}]") }
        }
        /** A point of the screen: "X,Y" (pixels of the PNG) or the view showing a text (its words). */
        fun xy(p: String) = Regex("""(\d+),(\d+)""").matchEntire(p)?.let { it.groupValues[1].toFloat() to it.groupValues[2].toFloat() }
        fun point(p: String): Pair<Float, Float> = xy(p) ?: Device.waitFor(activity, p).let { v -> Device.pointOf(v, p) }
        fun network(on: Boolean) = shadowOf(phone.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(on)
        /** The app started anew with [intent] (photos shared into it, a link opened), as when it wasn't running. */
        fun open(intent: Intent) { app.pause().stop().destroy(); app = Device.launch(intent = intent) }
        show(0, "launch")
        steps.forEachIndexed { i, step ->
            val arg = step.substringAfter(':', "")
            val (from, to) = arg.substringBefore('>') to arg.substringAfter('>', "")
            when (step.substringBefore(':')) {
                "tap" -> xy(arg)?.let { (x, y) -> Device.tap(activity, x, y) } ?: Device.tap(activity, arg)
                "icon" -> Device.tapIcon(activity, arg)
                "hold" -> point(arg).let { (x, y) -> Device.swipe(activity, x, y, 0f, 0f, holdMs = 1000) }
                "swipe" -> point(from).let { (x, y) -> point(to).let { (x2, y2) -> Device.viewAt(activity, x, y)?.let { Device.still(activity, it) }; Device.swipe(activity, x, y, x2 - x, y2 - y) } }
                "drag" -> point(from).let { (x, y) -> point(to).let { (x2, y2) -> Device.drag(activity, x, y, x2, y2) } }
                "pinch" -> point(from).let { (x, y) -> Device.pinch(activity, x, y, to.toFloat()) }
                "type" -> Device.type(activity, arg)
                "clear" -> Device.type(activity, "", replace = true)
                "enter" -> Device.enter(activity)
                "back" -> Device.back(activity)
                "wait" -> Device.settle(activity, arg.toLong())
                "allow", "deny" -> { answered = shadowOf(activity).lastRequestedPermission; Device.answerPermissions(activity, step == "allow") }
                "resume" -> {
                    // The screen the app opened for an answer (a sign-in) answers OK as it closes; then the app is in front again.
                    app.pause().stop()
                    // (not a permission request: Robolectric records those as started too, and the phone's permission dialog answers them itself)
                    shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
                        ?.let { shadowOf(activity).nextStartedActivityForResult; shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent()) }
                    app.restart().resume(); Device.settle(activity, 2000)
                }
                "restart" -> { app.recreate(); Device.settle(activity, 3000) }
                "offline", "online" -> { network(step == "online"); Device.settle(activity, 500) }
                "share" -> open(photos.takeLast(arg.toInt()).let { if (it.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, it[0])
                    else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(it)) }.setType("image/jpeg"))
                // an http link the app doesn't take opens in the phone's browser: its page's text is printed
                "link" -> if (arg == "mail") synchronized(backend.Store) { backend.Store.mailbox.values.flatten() }.last().second.let { Regex("""href="([^"]+)"""").find(it)!!.groupValues[1] }
                    .let { browsed = java.net.URL(it).readText() }
                else if (arg.startsWith("http")) browsed = java.net.URL(arg).readText()
                    else open(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                // the user deletes the N-th newest photo in the phone's gallery app
                "delete" -> { Gallery.delete(phone, photos.removeAt(photos.size - arg.toInt())); Device.settle(activity, 500) }
                else -> error("unknown step $step")
            }
            // The app started its own activity anew (it restarts itself): the phone follows it, the process stays.
            shadowOf(activity).peekNextStartedActivity()?.takeIf { activity.isFinishing && it.component?.className == MainActivity::class.java.name }
                ?.let { shadowOf(activity).nextStartedActivity; app.pause().stop().destroy(); app = Device.start(it) }
            show(i + 1, step)
        }
    }
}

fun main() {
    val result = JUnitCore.runClasses(Start::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
