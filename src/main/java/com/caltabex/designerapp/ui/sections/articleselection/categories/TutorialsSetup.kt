package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetCategoriesResponse
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Tutorial
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Tutorials
import com.caltabex.persistence.PersistenceKey

/**
 * Sets up a Tutorials block by replacing its model with one built from the given tutorial list,
 * the response's don't-show-again label and a new ShowTutorialsCategories persistence key.
 */
class TutorialsSetup(private val tutorials: List<Tutorial>,
                     private val view: GetCategoriesResponse) : Function1<Tutorials, Unit> {
    override fun invoke(it: Tutorials) {
        // Any earlier model on the block is replaced, not merged.
        it.model = Tutorials.Model(tutorials,
                view.LabelTutorialDontShowAgain,
                PersistenceKey.ShowTutorialsCategories())
    }
}
