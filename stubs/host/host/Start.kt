// The start command's host run (see README): launches the app on the Robolectric stand-in phone,
// then runs the steps given in -Dsteps, separated by ';': tap:TEXT, icon:DRAWABLE (taps an icon by its R.drawable name), type:TEXT, back, wait:MS.
// After the launch and after each step it prints the texts on screen and writes target/screens/N.png.
package host

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun run() {
        val activity = Device.launch().get()
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        fun show(n: Int, step: String) {
            val png = File(System.getProperty("screens") ?: "target/screens", "$n.png")
            Device.screenshot(activity, png)
            println("== $n: $step -> $png")
            Device.texts(activity).forEach { println("  $it") }
        }
        show(0, "launch")
        steps.forEachIndexed { i, step ->
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "tap" -> Device.tap(activity, arg)
                "icon" -> Device.tapIcon(activity, arg)
                "type" -> Device.type(activity, arg)
                "back" -> Device.back(activity)
                "wait" -> Device.settle(activity, arg.toLong())
                else -> error("unknown step $step")
            }
            show(i + 1, step)
        }
    }
}

fun main() {
    val result = JUnitCore.runClasses(Start::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
