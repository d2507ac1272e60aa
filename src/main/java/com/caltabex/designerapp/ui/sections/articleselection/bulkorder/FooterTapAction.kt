package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

/**
 * Action lambda that triggers a tap on the footer.
 */
internal class FooterTapAction(private val configurator: BulkOrdererConfigurator) : () -> Unit {

    /**
     * Reads configurator.footer each time the action runs, not when it is created.
     */
    override fun invoke() {
        configurator.footer.tap()
    }
}
