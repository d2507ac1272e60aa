/*
 * Orders Pair elements by the sortIndex of their second member, a Domain.Image.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.Domain
import kotlin.Pair

class ImageSortIndexComparator<T> : Comparator<T> {
    override fun compare(p1:T, p2:T): Int {
        return compareValues((p1 as Pair<*, Domain.Image>).second.sortIndex, (p2 as Pair<*, Domain.Image>).second.sortIndex)
    }
}
