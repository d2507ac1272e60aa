/*
 * A row that supplies its own component plus a setup step run on that component.
 */
package com.caltabex.uiblocks.recycler

import com.caltabex.uiblocks.UIBlock

abstract class RowController: ItemController {
    abstract val rowComponent: UIBlock
    abstract fun setup(uiblock: UIBlock)
}
