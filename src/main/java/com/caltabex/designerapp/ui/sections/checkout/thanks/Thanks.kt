package com.caltabex.designerapp.ui.sections.checkout.thanks

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.getDp

/**
 * Web screen for the THANKS route target; the URL is passed both directly and wrapped in a new
 * Model to EmbeddedWeb.
 */
class Thanks(context: Context, url: String) : EmbeddedWeb(context, url, Domain.Routes.Targets.THANKS, Model(url)) {
	class Model(thanksUrl: String) : EmbeddedWeb.Model(thanksUrl, Domain.Routes.Targets.THANKS)

	/**
	 * Rebuilds the screen from an existing Model by reusing only its url.
	 */
	constructor(
		context: Context,
		initialModel: Model) : this(context, initialModel.url)

	init {
		// Reset the stored upload state
		val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
		with(sharedPref.edit()) {
			this.remove("uploadProgress")
			this.remove("alreadyUploaded")
			// apply commits both removals together in the background, so init continues without
			// waiting for storage.
			this.apply()
		}
		mount {
			(navHeader as NavigationHeader).apply {
				style {
					// Header height is getDp of the top safe-area inset plus 48.
					height = getDp(Global.SafeArea.top) + 48f
				}

				this.allowBack = true
			}
		}

		/**
		 * Sets the shared Categories flag each time this screen is constructed.
		 */
		Categories.rateApp = true
	}
}
