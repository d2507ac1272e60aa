package com.caltabex.designerapp.ui.blocks.review

import com.caltabex.uiblocks.UIBlock

/**
 * Adds the button to this block first, then runs config on it.
 */
inline fun UIBlock.ReviewButton(config: ReviewButton.() -> Unit): ReviewButton =
    addIndexed(ReviewButton(context)).apply(config)
