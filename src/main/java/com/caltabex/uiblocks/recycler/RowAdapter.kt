/*
 * An adapter in which each row adds its controller's component and then runs that controller's
 * setup on it.
 */
package com.caltabex.uiblocks.recycler

import android.content.Context

class RowAdapter(context: Context) : UIBlockAdapter<RowController>(context, { position, controller ->
    renderChildren {
        controller.setup(addIndexed(controller.rowComponent))
    }
})
