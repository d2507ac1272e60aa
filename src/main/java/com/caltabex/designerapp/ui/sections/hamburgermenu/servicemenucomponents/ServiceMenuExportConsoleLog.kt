/*
 * Adds a service-menu row that lets the user pick one of the app's .txt log files and share it
 * through the Android share chooser, either as inline text or as a file stream. Tapping the row
 * opens a popup whose rows are built when it renders, by walking the logs folder under filesDir
 * and sorting newest first. Tapping a file row opens an alert with Text and File buttons. Each
 * button builds a send intent, starts a chooser and then calls MainActivity.navigation.back()
 * twice, once for each of the two popups opened on the way in. Failures are logged through Timber
 * and shown to the user as a Toast.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenuItem
import com.caltabex.designerapp.utils.fileUriProvider
import com.caltabex.designerapp.utils.logReadableOutput
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.io.File
import java.io.FileInputStream
import java.nio.file.Files
import java.nio.file.Paths
import timber.log.Timber

/**
 * Extension on UIBlock that adds one hamburger menu entry to the receiver and returns nothing; all
 * further work happens later, inside tap callbacks.
 */
fun UIBlock.serviceMenuExportConsoleLog() {

    addIndexed(HamburgerMenuItem(context, "Console log", "Export...").apply {
        // Only a plain TAP opens the log list; every other touch type falls into the empty else
        // branch and is ignored.
        doOnTap {
            when (it) {
                UIBlock.TouchType.TAP -> {
                    Popup(context,
                        UIBlock(context).apply {
                            render {
                                // The directory scan sits inside the render callback, so the list
                                // comes from the folder's contents when the popup renders, not
                                // from when the menu item was built.
                                renderChildren {
                                    val directory = File(context.filesDir.toString(), "logs")
                                    // walk() is recursive, so .txt files in subfolders of logs are
                                    // listed too.
                                    val fileList = directory
                                        .walk()
                                        .filter {
                                            // The extension is the text after the last dot of the
                                            // full path, so "crash.old.txt" is kept as "txt". A
                                            // path with no dot yields the whole path, which never
                                            // equals "txt", so that file is dropped.
                                            val str = it.toString()
                                            val type = str.substringAfterLast(".")
                                            (type == "txt")
                                        }
                                        .filter { it.isFile }
                                        .toMutableList()

                                    // Sorting by lastModified descending puts the newest log at
                                    // index 0, which the row loop then flags. With zero or one
                                    // file the order cannot change, so the sort is skipped.
                                    if (fileList.size > 1) {
                                        fileList.sortByDescending { it.lastModified() }
                                    }


                                    // Tracks the first row so that a separator goes before every
                                    // row except the first; three files give three rows and two
                                    // separators.
                                    var first = true
                                    fileList.forEachIndexed {index, file ->
                                        val str = file.toString()
                                        // Only the part after the last "/" is shown, so a file in
                                        // a subfolder appears under its bare name.
                                        val fileName = str.substringAfterLast("/")
                                        if (first) first = false else
                                            UIBlock {
                                                // Separator styling: a full-width line of height 1
                                                // with a horizontal margin of 16 on each side, in
                                                // the foreground separator color.
                                                style {
                                                    backgroundColor = UIConstants.Colors.foreground.SEPARATOR
                                                    height = 1f
                                                    marginHorizontal = 16f
                                                    flex = 1f
                                                }
                                            }

                                        addIndexed(PopupSelectRow(context, fileName).apply {
                                            // Index 0 is the most recently modified file after the
                                            // sort above, and with a single file it is that file.
                                            // Only this row gets lastModified set.
                                            if (index == 0) lastModified = true
                                            doOnTap {
                                                // As with the menu row, only TAP reacts; other touch
                                                // types do nothing.
                                                when (it) {
                                                    UIBlock.TouchType.TAP -> {

                                                        // The format alert is opened inside
                                                        // CoroutinesHelper.ui. Its message asks for a format
                                                        // and its two buttons carry the Text and File share
                                                        // paths.
                                                        CoroutinesHelper.ui {
                                                            Popup(context,
                                                                Alert(
                                                                    context,
                                                                    AlertItem(context, null, "Choose the export format."),
                                                                    null,
                                                                    listOf(
                                                                        AlertButton(context,"Text")
                                                                        {
                                                                            Timber.d("Share >> Type: TXT Text")
                                                                            // On Android R (API 30) and newer, each line is
                                                                            // passed through logReadableOutput and followed by
                                                                            // the platform line separator, so the result ends
                                                                            // with a trailing separator. Older versions send the
                                                                            // raw file content unchanged.
                                                                            val output: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
                                                                                val reader = Files.newBufferedReader(Paths.get(file.toString()))
                                                                                val stringBuilder = StringBuilder()
                                                                                // useLines closes the reader after the lines are
                                                                                // consumed, even if logReadableOutput throws.
                                                                                reader.useLines { lines ->
                                                                                    lines.iterator().forEach {
                                                                                        stringBuilder.append(logReadableOutput(it))
                                                                                        stringBuilder.append(System.lineSeparator())
                                                                                    }
                                                                                }
                                                                                stringBuilder.toString()
                                                                            } else {
                                                                                // Reads the whole file into one string; use closes
                                                                                // the stream afterwards.
                                                                                FileInputStream(File(file.toString())).bufferedReader().use { it.readText() }
                                                                            }
                                                                            val intent = Intent()
                                                                            intent.action = Intent.ACTION_SEND
                                                                            intent.type = "text/plain"
                                                                            // The log's file name becomes the share subject, and
                                                                            // the text built above becomes the message body.
                                                                            intent.putExtra(Intent.EXTRA_SUBJECT, file.name)
                                                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                                            intent.putExtra(Intent.EXTRA_TEXT, output)
                                                                            Timber.d("Share >> File: ${file.name}")
                                                                            Timber.d("Share >> Path: $file")
                                                                            // The full shared content is written to the debug
                                                                            // log, so large files produce equally large log
                                                                            // entries.
                                                                            Timber.d("Share >> Content: $output...")
                                                                            // Any exception from starting the chooser lands here
                                                                            // and is reported with the "too large" message,
                                                                            // whatever its actual cause.
                                                                            try {
                                                                                context.startActivity(Intent.createChooser(intent, null))
                                                                            }
                                                                            catch (e: java.lang.Exception) {
                                                                                Timber.d("Share >> Exception: $e")
                                                                                Toast.makeText(context, "Log is too large to share as text, use File", Toast.LENGTH_LONG).show()
                                                                            }
                                                                            // These two back() calls run whether or not the
                                                                            // share succeeded.
                                                                            MainActivity.navigation.back()
                                                                            MainActivity.navigation.back()
                                                                        },
                                                                        AlertButton(context, "File" ) {
                                                                            Timber.d("Share >> Type: TXT File")
                                                                            // The file may have been deleted since the list
                                                                            // rendered, so its existence is checked again before
                                                                            // a Uri is built.
                                                                            try {
                                                                                if (File(file.toString()).exists()) {
                                                                                    // fileUriProvider turns the log file into a Uri. The
                                                                                    // Uri is sent as EXTRA_STREAM with a read grant so
                                                                                    // that the receiving app can open the file.
                                                                                    val uri : Uri = fileUriProvider(file)
                                                                                    val intent = Intent(Intent.ACTION_SEND)
                                                                                    // The wildcard text MIME type lets any app that
                                                                                    // accepts text content appear in the chooser.
                                                                                    intent.type = "text/*"
                                                                                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                                                                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                                                    Timber.d("Share >> File: ${file.name}")
                                                                                    Timber.d("Share >> Path: $file")
                                                                                    Timber.d("Share >> Stream: $uri")
                                                                                    context.startActivity(Intent.createChooser(intent, null))
                                                                                }
                                                                                else {
                                                                                    // A missing file only shows a Toast. The two back()
                                                                                    // calls below still run.
                                                                                    Toast.makeText(context, "File doesn't exists!",
                                                                                        Toast.LENGTH_LONG
                                                                                    ).show()
                                                                                }
                                                                                // Reached only when nothing above threw. If an
                                                                                // exception is thrown, the catch block does its own
                                                                                // two back() calls after the fallback.
                                                                                MainActivity.navigation.back()
                                                                                MainActivity.navigation.back()
                                                                            }
                                                                            catch (e: java.lang.Exception) {
                                                                                Timber.d("Share >> Exception: $e")
                                                                                try {
                                                                                    // The existence check is repeated because the
                                                                                    // exception may have come from fileUriProvider or
                                                                                    // from starting the activity.
                                                                                    if (File(file.toString()).exists()) {
                                                                                        val uri : Uri = fileUriProvider(file)
                                                                                        val intent = Intent(Intent.ACTION_SENDTO)
                                                                                        intent.type = "text/*"
                                                                                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                                                                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                                                        context.startActivity(Intent.createChooser(intent, null))
                                                                                    }
                                                                                    else {
                                                                                        Toast.makeText(context, "File doesn't exists!",
                                                                                            Toast.LENGTH_LONG
                                                                                        ).show()
                                                                                    }
                                                                                }
                                                                                catch (e: java.lang.Exception) {
                                                                                    Timber.d("Share >> Exception: $e")
                                                                                    Toast.makeText(context, "Compatible application is not installed", Toast.LENGTH_SHORT).show()
                                                                                }
                                                                                // Both popups are popped after the fallback, whether
                                                                                // it succeeded, found no file or failed.
                                                                                MainActivity.navigation.back()
                                                                                MainActivity.navigation.back()
                                                                            }
                                                                        }
                                                                    ))
                                                            ).open()
                                                        }

                                                    }
                                                    else -> {}
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    ).open()
                }
                else -> {}
            }

        }
    }).apply {
        // Sets a top margin of 8 on the added menu item, which spaces it from the entry above.
        style { marginTop = 8f }
    }

}
