/*
 * Builds "downloads" and "share" folder paths under the app's internal files directory, creates
 * them, and deletes them with their contents. Cleaning removes the folder itself, so prepare must
 * run again before writing there.
 */
package com.caltabex.imagepicker

import android.content.Context
import java.io.File

object ImagePickerUtil {
    fun getDownloadsFolder(context: Context): String {
        return context.filesDir.toString() + "/downloads"
    }
    fun getShareFolder(context: Context): String {
        return context.filesDir.toString() + "/share"
    }
    fun cleanDownloads(context: Context) {
        deleteRecursive(File(getDownloadsFolder(context)))
    }
    fun prepareDownloads(context: Context) {
        File(getDownloadsFolder(context)).mkdirs()
    }
    fun cleanShare(context: Context) {
        deleteRecursive(File(getShareFolder(context)))
    }
    fun prepareShare(context: Context) {
        File(getShareFolder(context)).mkdirs()
    }

    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory)
            // A null listing, such as from an I/O error, is treated as an empty folder.
            for (child in fileOrDirectory.listFiles() ?: emptyArray())
                deleteRecursive(child)
        // Runs after the children are removed, since a non-empty directory cannot be deleted. Any
        // failure is silently ignored.
        fileOrDirectory.delete()
    }
}
