/*
 * Goes back one screen, replaces this group's selection with just imageId while other groups keep
 * theirs, then asks the orderer to remove the selected images.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.MainActivity

internal class AdjustCroppingConfirm(private val orderer: BulkOrderer, private val saveGroupId:
String, private val imageId: String) : Function0<Unit> {
    override fun invoke() {
        MainActivity.navigation.back()
        orderer.selectionMap[saveGroupId] = setOf(imageId)
        orderer.removeSelectedImages()
    }
}
