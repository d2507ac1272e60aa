/*
 * Shows a console panel of captured log lines with an overlaid toolbar, built on the UIBlock
 * layout system with Yoga flex styles. Mounting calls readLog, which attaches an observer to a
 * fresh LogCatLiveView LiveData; each line it delivers is numbered and appended to the shared log
 * buffer. render then builds a TextBlock from a snapshot of that buffer plus a row of icon
 * buttons, but only once a layout pass has completed, so it either runs at once or waits on a
 * one-shot layout listener. The buttons copy the log, re-read it, jump to its end, or close the
 * console by storing a preference flag and recreating the Activity.
 */
package com.caltabex.uiblocks.components

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.console.LogCatLiveView
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.isLandscape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Expects an Activity as its context, because the close button casts context to Activity and would
 * throw ClassCastException otherwise.
 */
open class ConsoleBlock(context: Context) : UIBlock(context) {
    /**
     * Private preferences file named after the package; the close button writes the showConsole
     * flag here before recreating the Activity.
     */
    val sharedPref: SharedPreferences = context.getSharedPreferences(
        context.packageName, Context.MODE_PRIVATE
    )
    /**
     * Scrolling container that holds textWrapper, which in turn becomes the parent of the log
     * TextBlock built in render.
     */
    val scrollBlock: VerticalScrollBlock = VerticalScrollBlock(context)
    val textWrapper: UIBlock = UIBlock(context)
    private var maximized: Boolean = false
    /**
     * Holds every accepted line as "<n>: <line>" followed by the platform line separator; render
     * reads only a toString snapshot of it.
     */
    var log: StringBuilder = StringBuilder()
    var autoScroll: Boolean = true
    /**
     * Serves both as the TextBlock's maxLines and as the line count at which readLog empties the
     * buffer.
     */
    var maxLinesOutput = 10000
    /**
     * Number of the last line appended since the last reset; it is also the prefix printed before
     * each line.
     */
    private var logLines = 0
    private val clipboard: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * When true, only lines containing one of a fixed list of substrings are kept.
     */
    private var filter = false
    /**
     * The LiveData and observer from the latest readLog call, kept so that the next call can
     * detach the old observer before attaching a new one.
     */
    private var logSource: LiveData<String>? = null
    private var logObserver: Observer<String>? = null
    init {
        mount {
            // Starts log capture as soon as the block mounts, before its styles and children are
            // set up.
            readLog()
            style {
                setAlignContent(YogaAlign.FLEX_START)
                setJustifyContent(YogaJustify.FLEX_START)
                setFlexDirection(YogaFlexDirection.COLUMN)
                setWidthPercent(100f)
                setPaddingAll(16f)
                setBackgroundColor(UIConstants.Colors.background.GRAY)
                setAlpha(10f)
                // Takes 30% of the parent height in landscape and 25% in portrait.
                setHeightPercent(if (isLandscape()) 30f else 25f)
            }
            // Fills the remaining height with flex 1; the top padding is 32 in both orientations,
            // and the bottom padding is 48 in portrait and 16 in landscape.
            scrollBlock.style {
                setWidthPercent(100f)
                setFlex(1f)

                if (isLandscape()) {
                    setPaddingTop(32f)
                    setPaddingBottom(16f)
                } else {
                    setPaddingTop(32f)
                    setPaddingBottom(48f)
                }
            }
            // Starts as MATCH_PARENT in both directions; render later replaces these params with a
            // WRAP_CONTENT width before it adds the text.
            textWrapper.layout.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)

            textWrapper.style {
                setFlex(1f)
                setWidthPercent(100f)
            }

            // textWrapper goes inside scrollBlock, which then goes into this block, giving the
            // nesting that render fills in.
            scrollBlock.add(textWrapper)
            add(scrollBlock)

        }
        // Both branches below build the same text and toolbar, so any change to one must be
        // repeated in the other.
        render {
            // Builds the log text and toolbar now if laid out, otherwise after the next layout pass
            if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
                scrollBlock.apply {
                    // Width switches to WRAP_CONTENT here, replacing the MATCH_PARENT params set
                    // at mount.
                    textWrapper.layout.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    // The text is a String snapshot of log taken now, so lines the observer
                    // appends later are not part of it.
                    TextBlock(textWrapper) {
                        setText(log.toString())
                        // Limits the view to maxLinesOutput lines, 10000 by default, the same cap
                        // readLog applies to the buffer.
                        maxLines = maxLinesOutput

                        style {
                            setBalanced(true)
                            setSize(12f)
                            setFamily(CustomFonts.console)
                            setColor(UIConstants.Colors.foreground.CONSOLE_GREEN)
                            setBackgroundColor(UIConstants.Colors.background.FORCE_BLACK)
                            setFlex(1f)
                            setAlignContent(YogaAlign.FLEX_START)
                            setAlignItems(YogaAlign.FLEX_START)
                            setAlignSelf(YogaAlign.FLEX_START)
                            setJustifyContent(YogaJustify.FLEX_START)
                            setWidthPercent(100f)
                            setPaddingAll(8f)
                        }
                    }
                }

                // Absolute positioning takes the toolbar out of the column flow, so it does not
                // take height from the scroll area; its contents are pushed to the end edge, and
                // landscape adds 48 of right padding.
                UIBlock {
                    style {
                        setPositionType(YogaPositionType.ABSOLUTE)
                        this.setAlignContent(YogaAlign.FLEX_END)
                        this.setAlignSelf(YogaAlign.FLEX_END)
                        this.setAlignItems(YogaAlign.FLEX_END)
                        this.setJustifyContent(YogaJustify.FLEX_END)
                        setWidthPercent(100f)
                        setPaddingAll(8f)
                        if (isLandscape()) setPaddingRight(48f)
                    }

                    this.UIBlock {
                        style {
                            setFlexDirection(YogaFlexDirection.ROW)
                        }

                        // Each of the five icons is 48 wide with a 32-size shape; the first four
                        // act only when the touch type is TAP.
                        Vector(this) {
                            setShape(R.drawable.duplicate)
                            setSize(32f)
                            setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                            setCenter(true)
                            style {
                                setWidth(48f)
                            }
                            doOnTap {
                                // Copies the whole current buffer, not just the text shown in the
                                // view.
                                if (it == UIBlock.TouchType.TAP) copyLogToClipboard(log.toString())
                            }
                        }

                        Vector(this) {
                            setShape(R.drawable.refresh)
                            setSize(32f)
                            setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                            setCenter(true)
                            style {
                                setWidth(48f)
                            }
                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {
                                    // Re-attaches the log observer through readLog, then scrolls
                                    // to the end after the one-second delay.
                                    readLog()
                                    scrollToEnd()
                                }
                            }
                        }

                        Vector(this) {
                            setShape(R.drawable.delete)
                            setSize(32f)
                            setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                            setCenter(true)
                            style {
                                setWidth(48f)
                            }
                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {
                                    clearLog()
                                    scrollToEnd()
                                }
                            }
                        }

                        Vector(this) {
                            setShape(R.drawable.arrow_down_big)
                            setSize(32f)
                            setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                            setCenter(true)
                            style {
                                setWidth(48f)
                            }
                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {
                                    // Scrolls and relayouts right away, shows a toast, re-reads
                                    // the log, and then scrolls again after the one-second delay
                                    // so that the new text is reached.
                                    autoScroll = true
                                    scrollBlock.scrollToEnd()
                                    updateLayout()
                                    Toast.makeText(context, "End of log file", Toast.LENGTH_SHORT).show()
                                    readLog()
                                    scrollToEnd()
                                }
                            }
                        }

                        Vector(this) {
                            setShape(R.drawable.close)
                            setSize(32f)
                            setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                            setCenter(true)
                            style {
                                setWidth(48f)
                            }
                            doOnTap {
                                // apply writes the flag asynchronously, and recreate then rebuilds
                                // the Activity; this handler does not check the touch type.
                                sharedPref.edit().putBoolean("showConsole", false).apply()
                                (context as Activity).recreate()
                            }
                        }
                    }
                }
                // Runs after the text and toolbar are added, so the delayed scroll lands on the
                // end of the new content.
                scrollToEnd()
            } else {
                // The block is not laid out yet, or a layout is pending, so the same build is
                // deferred to the next layout change.
                layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so it builds the content only once
                        // even though later layout passes would call it again.
                        v.removeOnLayoutChangeListener(this)

                        scrollBlock.apply {
                            textWrapper.layout.layoutParams =
                                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT)

                            TextBlock(textWrapper) {
                                setText(log.toString())
                                maxLines = maxLinesOutput

                                style {
                                    setBalanced(true)
                                    setSize(12f)
                                    setFamily(CustomFonts.console)
                                    setColor(UIConstants.Colors.foreground.CONSOLE_GREEN)
                                    setBackgroundColor(UIConstants.Colors.background.FORCE_BLACK)
                                    setFlex(1f)
                                    setAlignContent(YogaAlign.FLEX_START)
                                    setAlignItems(YogaAlign.FLEX_START)
                                    setAlignSelf(YogaAlign.FLEX_START)
                                    setJustifyContent(YogaJustify.FLEX_START)
                                    setWidthPercent(100f)
                                    setPaddingAll(8f)
                                }
                            }
                        }

                        UIBlock {
                            style {
                                setPositionType(YogaPositionType.ABSOLUTE)
                                this.setAlignContent(YogaAlign.FLEX_END)
                                this.setAlignSelf(YogaAlign.FLEX_END)
                                this.setAlignItems(YogaAlign.FLEX_END)
                                this.setJustifyContent(YogaJustify.FLEX_END)
                                setWidthPercent(100f)
                                setPaddingAll(8f)
                                if (isLandscape()) setPaddingRight(48f)
                            }

                            this.UIBlock {
                                style {
                                    setFlexDirection(YogaFlexDirection.ROW)
                                }

                                Vector(this) {
                                    setShape(R.drawable.duplicate)
                                    setSize(32f)
                                    setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                                    setCenter(true)
                                    style {
                                        setWidth(48f)
                                    }
                                    doOnTap {
                                        if (it == UIBlock.TouchType.TAP) copyLogToClipboard(log.toString())
                                    }
                                }

                                Vector(this) {
                                    setShape(R.drawable.refresh)
                                    setSize(32f)
                                    setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                                    setCenter(true)
                                    style {
                                        setWidth(48f)
                                    }
                                    doOnTap {
                                        if (it == UIBlock.TouchType.TAP) {
                                            readLog()
                                            scrollToEnd()
                                        }
                                    }
                                }

                                Vector(this) {
                                    setShape(R.drawable.delete)
                                    setSize(32f)
                                    setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                                    setCenter(true)
                                    style {
                                        setWidth(48f)
                                    }
                                    doOnTap {
                                        if (it == UIBlock.TouchType.TAP) {
                                            clearLog()
                                            scrollToEnd()
                                        }
                                    }
                                }

                                Vector(this) {
                                    setShape(R.drawable.arrow_down_big)
                                    setSize(32f)
                                    setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                                    setCenter(true)
                                    style {
                                        setWidth(48f)
                                    }
                                    doOnTap {
                                        if (it == UIBlock.TouchType.TAP) {
                                            autoScroll = true
                                            scrollBlock.scrollToEnd()
                                            updateLayout()
                                            Toast.makeText(context, "End of log file", Toast.LENGTH_SHORT).show()
                                            readLog()
                                            scrollToEnd()
                                        }
                                    }
                                }

                                Vector(this) {
                                    setShape(R.drawable.close)
                                    setSize(32f)
                                    setColor(UIConstants.Colors.foreground.FORCE_GRAY)
                                    setCenter(true)
                                    style {
                                        setWidth(48f)
                                    }
                                    doOnTap {
                                        sharedPref.edit().putBoolean("showConsole", false).apply()
                                        (context as Activity).recreate()
                                    }
                                }
                            }
                        }
                        // Scrolls to the end after the deferred build, as in the immediate branch.
                        scrollToEnd()
                    }
                })
            }

        }
    }

    /**
     * Puts the given text on the system clipboard as a plain-text clip labelled "Log", replacing
     * the current primary clip, and confirms with a short toast.
     */
    private fun copyLogToClipboard(log: String) {
        val clip = ClipData.newPlainText("Log", log)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Log copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    private fun clearLog() {}

    /**
     * Each call creates a new LogCatLiveView source and swaps it in for the previous one, so only
     * one observer registered here feeds log at any time. observeForever keeps that observer
     * active regardless of any lifecycle until the next call removes it.
     */
    fun readLog() {
        CoroutinesHelper.ui {
            // Takes the line separator from the platform property, so entries end with that value
            // rather than a fixed "\n".
            val separator = System.getProperty("line.separator")
            val itemcat: LiveData<String> = LogCatLiveView().outputLogView()
            // Detaches the previous observer from its source, so that source stops appending to
            // log before the new one is attached.
            logObserver?.let { logSource?.removeObserver(it) }
            val observer = Observer<String> { line ->
                if (filter) {
                    // A line is appended once for each listed substring it contains, so a line
                    // holding both "View" and "}" produces two entries with consecutive numbers.
                    val filterList = arrayListOf("Design", "Auth", "View", "Website", "MainActivity", ">>", "\":", "}")

                    for (prefix in filterList) {
                        if (line.contains(prefix)) {
                            // With the default cap of 10000, lines are appended while logLines is
                            // 0 through 10000, so entries 1 to 10001 are kept. The next line finds
                            // 10001 > 10000, empties the buffer, resets the count, and is not
                            // itself appended, so numbering restarts at 1 with the line after it.
                            if (logLines <= maxLinesOutput) {
                                logLines++
                                log.append(logLines.toString() + ": " + line)
                                log.append(separator)
                            } else {
                                log.clear()
                                logLines = 0
                            }
                        }
                    }
                } else {
                    // This is the same append-or-reset rule as the filtered path, applied once to
                    // every line.
                    if (logLines <= maxLinesOutput) {
                        logLines++
                        log.append(logLines.toString() + ": " + line)
                        log.append(separator)
                    } else {
                        log.clear()
                        logLines = 0
                    }
                }
            }
            itemcat.observeForever(observer)
            logSource = itemcat
            logObserver = observer
            // Switches to the main dispatcher for dispatchUpdate and for scheduling the delayed
            // scroll.
            withContext(Dispatchers.Main) {
                this@ConsoleBlock.dispatchUpdate()
                this@ConsoleBlock.scrollToEnd()
            }
        }
    }

    /**
     * Waits 1000 ms in a CoroutinesHelper.background coroutine, then scrolls scrollBlock to its
     * end and calls updateLayout, so the scroll follows text set just before the call. Callers
     * that need an immediate scroll call scrollBlock.scrollToEnd directly, as the arrow button
     * does.
     */
    fun scrollToEnd() {
        CoroutinesHelper.background {
            delay(1000)
            scrollBlock.scrollToEnd()
            updateLayout()
        }
    }
}
