/*
 * UIBlock subtype that adds no behaviour of its own beyond UIBlock.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.caltabex.uiblocks.UIBlock

class ObjectBlock(context: Context) : UIBlock(context)
