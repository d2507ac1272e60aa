package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.designerapp.Domain
import com.caltabex.uiblocks.UIBlock

/**
 * Adds the ImageQuality block for this image, then runs config on it.
 */
fun UIBlock.ImageQuality(image: Domain.Image?, config: ImageQuality.() -> Unit): ImageQuality = addIndexed(ImageQuality(context, image)).apply(config)
