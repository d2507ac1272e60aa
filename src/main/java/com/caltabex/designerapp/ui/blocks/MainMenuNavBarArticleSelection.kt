/*
 * Opens the top-level categories page, the one whose categoryId is null or empty, unless it is
 * already the current page. The route stack is emptied before the page is pushed.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.categories.CategoriesInteractor
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories

suspend fun MainMenuNavBar.articleSelectionRequest() {
	
	val currentPage = MainActivity.navigation.current
	// Nothing to do when the top-level categories page is already shown
	if (!(currentPage is Categories && currentPage.model.categoryId.isNullOrEmpty())) {
		
		// Fetched before the stack is emptied, so if this call throws, the routes are left as they
		// were.
		val model = CategoriesInteractor.getCategoriesModel()
		
		Domain.Routes.emptyStack()
		
		MainActivity.navigation.forward(Categories(context, model), true)
	}
}
