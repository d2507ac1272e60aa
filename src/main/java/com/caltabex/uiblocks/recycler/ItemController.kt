/*
 * Gives every recycler item a fixed height, used for binding and scroll math.
 */
package com.caltabex.uiblocks.recycler

interface ItemController {
    val itemHeight: Float
}
