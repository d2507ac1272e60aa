/*
 * Adds a "CSV log" menu item that opens a popup listing the .csv files under the app's files/logs
 * folder, newest first, and shares the tapped file through a chooser. A tap on the item builds a
 * layout block whose render step scans the folder and adds one row per file, then hands that
 * layout to a Popup. A tap on a row checks that the file still exists, starts an ACTION_SEND
 * chooser with the file's URI and then calls navigation back. If that attempt throws, it retries
 * with ACTION_SENDTO and shows a toast if the retry also fails.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import android.content.Intent
import android.widget.Toast
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenuItem
import com.caltabex.designerapp.utils.fileUriProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import java.io.File
import timber.log.Timber

fun UIBlock.serviceMenuExportCSVLog() {

    val item = HamburgerMenuItem(context, "CSV log", "Export...").apply {
        doOnTap { touchType ->
            if (touchType == UIBlock.TouchType.TAP) {
                // Kept before the nested apply blocks, where an unqualified context resolves to
                // the innermost receiver, so the Popup gets the menu item's context.
                val popupContext = context
                val layout = UIBlock(context).apply {
                    render {
                        renderChildren {

                            //get only csv files from folder
                            fun File.getCSVFiles(): ArrayList<File> {
                                val fileList = arrayListOf<File>()

                                // walk() also goes into subfolders. The match is case-sensitive on
                                // the text after the last dot, so "run.csv" passes but "run.CSV"
                                // does not.
                                val filteredFiles = this.walk().filter {
                                    it.toString().substringAfterLast(".") == "csv"
                                }

                                for (file in filteredFiles) {
                                    // walk() also yields the folder itself and any subfolders, so
                                    // only regular files are kept.
                                    if (file.isFile) {
                                        fileList.add(file)
                                    }
                                }

                                // Sorts by modification time, newest first, so the row at index 0
                                // is always the latest log.
                                if (fileList.size > 1) {
                                    fileList.sortByDescending { it.lastModified() }
                                }
                                return fileList
                            }

                            // Marks the first row so that separators go only between rows.
                            var isFirst = true
                            File(context.filesDir.toString(),"logs")
                                .getCSVFiles()
                                .forEachIndexed { index, file ->
                                val onlyFile = file.toString().substringAfterLast("/")

                                // separator between rows, not before the first one
                                if (isFirst) {
                                    isFirst = false
                                } else {
                                    // A 1-unit-tall line inset 16 on each side, drawn before every
                                    // row except the first.
                                    UIBlock {
                                        style {
                                            backgroundColor = UIConstants.Colors.foreground.SEPARATOR
                                            height = 1f
                                            marginHorizontal = 16f
                                            flex = 1F
                                        }
                                    }
                                }

                                addIndexed(PopupSelectRow(context, onlyFile).apply {
                                    // Flags only the newest file, since the list was sorted by
                                    // descending lastModified.
                                    if (index == 0) {
                                        lastModified = true
                                    }

                                    doOnTap { touchType ->

                                        if (touchType == UIBlock.TouchType.TAP) {

                                                try {
                                                    // Checks again at tap time because the list was
                                                    // built at render time, so the file may have been
                                                    // deleted since.
                                                    if (!  File(file.toString()).exists()) {
                                                        Toast.makeText(context, "File doesn't exists!", Toast.LENGTH_LONG).show()
                                                    } else {
                                                        val fileUri = fileUriProvider(file)
                                                        val sendIntent = Intent("android.intent.action.SEND")
                                                        sendIntent.type = "csv/*"
                                                        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                                                        // Lets the app that receives the intent read the
                                                        // content URI.
                                                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                        Timber.d("Share >> File: ${file.name}")
                                                        Timber.d("Share >> Path: $file")
                                                        Timber.d("Share >> Stream: $fileUri")
                                                        // The chooser has a null title.
                                                        context.startActivity(Intent.createChooser(sendIntent, null))
                                                    }
                                                    // Runs both after the "missing file" toast and after
                                                    // a successful share.
                                                    MainActivity.navigation.back()
                                                }
                                                catch (e: Exception) {
                                                    // The fallback sends the same stream and flags with
                                                    // ACTION_SENDTO and checks again that the file
                                                    // exists.
                                                    Timber.d("Share >> Exception: $e")
                                                    try {
                                                        if (!File(file.toString()).exists()) {
                                                            Toast.makeText(context, "File doesn't exists!", Toast.LENGTH_LONG).show()
                                                        } else {
                                                            val fileUri = fileUriProvider(file)
                                                            val emailIntent = Intent("android.intent.action.SENDTO")
                                                            emailIntent.type = "csv/*"
                                                            emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                                                            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                            context.startActivity(Intent.createChooser(emailIntent, null))
                                                        }
                                                    }
                                                    catch (e: Exception) {
                                                        Timber.d("Share >> Exception: $e")
                                                        // Shown only when both the SEND and SENDTO attempts
                                                        // have thrown.
                                                        Toast.makeText(context, "Compatible application is not installed", Toast.LENGTH_SHORT).show()
                                                    }

                                                    // Runs after the fallback whether it succeeded or
                                                    // not.
                                                    MainActivity.navigation.back()
                                                }
                                    }
                                }
                                })
                            }
                        }
                    }
                }
                // Builds and opens a new popup on every tap, so the file list is rebuilt from disk
                // each time.
                val popup = Popup(popupContext, layout)
                popup.open()
            }
        }
    }

    // The item is appended with an 8-unit top margin.
    addIndexed(item)
        .style {
            marginTop = 8f
        }
}
