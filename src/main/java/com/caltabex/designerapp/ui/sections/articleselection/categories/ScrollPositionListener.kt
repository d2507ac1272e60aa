/*
 * Scroll listener that records each new vertical offset on the Categories screen. When the screen
 * has a route id, it also saves the offset into that route's stored model.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.Domain

internal class ScrollPositionListener(val categories: Categories)
    : (Int, Int, Int, Int) -> Unit
{
    override fun invoke(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        categories.currentScrollPosition = scrollY
        // Only the route's stored copy gets lastScrollPosition; categories.model itself stays
        // unchanged.
        categories.routeId?.apply {
            Domain.Routes.update(
                    this,
                    categories.model.copy(lastScrollPosition = scrollY)
            )
        }
    }
}
