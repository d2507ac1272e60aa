package com.caltabex.designerapp.ui.sections.notifications

import com.caltabex.uiblocks.UIBlock

/**
 * Adds the block as an indexed child, then runs config on it.
 */
public fun UIBlock.NotificationRating(
    stars: kotlin.Float?,
    rating: kotlin.String?,
    reviews: kotlin.String?,
    config: NotificationRating.() -> Unit
): NotificationRating =
    addIndexed(NotificationRating(this.context, stars, rating, reviews)).apply(config)
