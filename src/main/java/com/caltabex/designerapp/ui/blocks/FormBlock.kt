/*
 * A UIBlock subclass that adds no styling or behaviour of its own.
 */
package com.caltabex.designerapp.ui.blocks

import android.content.Context
import com.caltabex.uiblocks.UIBlock

class FormBlock(context: Context) : UIBlock(context)
