/*
 * Saves and restores which page a paged block currently shows.
 */
package com.caltabex.designerapp.ui.blocks.atomic

interface PagePositioner {
    fun savePagePosition()
    fun loadPagePosition()
}
