/*
 * Orders images by their timestamp strings in descending order by swapping the arguments. Blank or
 * null timestamps are replaced with the same fixed late placeholder. Arguments that are not Image
 * objects throw.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.Image
import kotlin.comparisons.compareValues

class TimestampDescComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T) =
            compareValues(
                    if ((o2 as Image).timestamp.orEmpty().isNotBlank()) o2.timestamp else "2222-12-31 23:59",
                    if ((o1 as Image).timestamp.orEmpty().isNotBlank()) o1.timestamp else "2222-12-31 23:59")
}
