/*
 * Fills a Tutorials block's model with the given tutorials, the view's "don't show again" label
 * and the designer tutorials persistence key.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Tutorial
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Tutorials
import com.caltabex.persistence.PersistenceKey

internal class TutorialsModelSetter(private val tutorials: List<Tutorial>, private val view: GetDesignerViewResponse) : Function1<Tutorials, Unit> {

    override fun invoke(tutorialsBlock: Tutorials) {
        // Assigns a new model on each call, replacing whatever the block held before.
        tutorialsBlock.model = Tutorials.Model(tutorials, view.LabelTutorialDontShowAgain, PersistenceKey.ShowTutorialsDesigner())
    }
}
