/*
 * Loads a preview font for the text editor inside the navigation's busy wrapper. It builds the
 * font's URL, resolves that URL to a local file through PersitentFiles, and applies the file as
 * the write box's typeface.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import android.content.Context
import android.graphics.Typeface

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoConfigurationResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.persistence.PersitentFiles

import java.io.File

class LoadFontAction(
	private val context: Context,
	private val textSettings: GetTextInfoConfigurationResponse,
	private val font: String,
	private val editor: TextEditor
) {

	suspend fun run() {
		MainActivity.navigation.busy {
			// For example, a base of fonts/ and a font id of 12 give fonts/12.ttf.
			val url =
				textSettings.PreviewFontsBaseURL + editor.fontId(textSettings, font) + ".ttf"
			val path = PersitentFiles.get(context, url)
			// A null path or a missing file leaves the typeface unchanged.
			if (path != null) {
				if (File(path).exists()) {
					// A broken font file leaves the current typeface in place
					try {
						editor.writeBox.typeFace = Typeface.createFromFile(path)
					} catch (e: Throwable) {
					}
				}
			}
		}

	}

}
