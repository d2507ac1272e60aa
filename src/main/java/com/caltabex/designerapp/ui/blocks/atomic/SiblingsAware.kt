/*
 * Lets a block be told when another SiblingsAware block joins beside it.
 */
package com.caltabex.designerapp.ui.blocks.atomic

interface SiblingsAware {
    fun onSiblingJoined(sibling: SiblingsAware)
}
