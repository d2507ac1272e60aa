/*
 * Turns one delivery of provider images into picker rows. It sorts the images by timestamp, wraps
 * each as an ImageController carrying its selection and usage state, and groups them under a new
 * DateRow whenever the date changes. Pending images are buffered in imageRow and handed to
 * addImagesRow when a row reaches numColumns, when a new date starts, and once more at the end.
 * The Ref fields carry the image count, the last date and the current date row, and the caller
 * must set them up together with the shared lists. Finally the rows go to the adapter, and the
 * recycler fades in from transparent.
 */
package com.caltabex.imagepicker

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.caltabex.imagepicker.providers.Image
import com.caltabex.imagepicker.rows.DateRow
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.recycler.PadRow
import com.caltabex.uiblocks.recycler.RowController
import java.util.Collections
import kotlin.jvm.internal.Ref

internal class ProviderImagesCallback(private val imageRow: MutableList<ImageController>,
                                      private val itemList: MutableList<RowController>,
                                      private val imagePicker: ImagePickerView,
                                      private val images: Ref.IntRef,
                                      private val prevDate: Ref.ObjectRef<String>,
                                      private val dateRow: Ref.ObjectRef<DateRow?>): (List<Image>) -> Unit {

    override fun invoke(providerImages: List<Image>) {

        val sorted = if (ImagePickerView.orderByAsc) providerImages.sortedWith(TimestampDescComparator())
        else providerImages.sortedWith(TimestampAscComparator())

        sorted.map { ImageController(imagePicker.timeStampToString(it.timestamp.orEmpty()), it) }
              .forEach { next ->

                    images.element++
                    next.selected = imagePicker.selection.contains(next.id)
                    next.used = imagePicker.usedImages.contains(next.uri)
                    next.occurences = Collections.frequency(imagePicker.usedImages, next.uri)

                    // On a date change the partial row is flushed first, so those images stay
                    // under the previous date's header.
                    if (prevDate.element != next.date) {

                        if (imageRow.size > 0) {
                            addImagesRow(dateRow, imageRow, itemList, imagePicker)
                        }

                        prevDate.element = next.date

                        // Start a new date row since active element changed

                        val row = DateRow(imagePicker.context, next.date, false).apply {
                            onTap = NewDateRowTapAction(this, imagePicker)
                            raiseUpdate = NewDateRowRaiseAction(this, imagePicker)
                        }

                        dateRow.element = row

                        itemList.add(row)

                    }

                    imageRow.add(next)

                    if (next.used && imagePicker.scrollToPosition == null) {
                        // This is computed only for the first used image: the sum of all item
                        // heights, minus the first item's height, minus half a column. For
                        // example, heights 40, 100 and 100 with a column width of 100 give 240 -
                        // 40 - 50 = 150.
                        imagePicker.scrollToPosition = - 0.5f * imagePicker.columnWidth - itemList.first().itemHeight + itemList.map { it.itemHeight }.sum()
                    }

                    // This assumes a date row already exists for the current date; otherwise it
                    // throws.
                    dateRow.element!!.linkedImages.add(next)

                    if (imageRow.size == imagePicker.numColumns) {
                        addImagesRow(dateRow, imageRow, itemList, imagePicker)
                    }

                }

                if (imageRow.size > 0) {
                    addImagesRow(dateRow, imageRow, itemList, imagePicker)
                }

                itemList.add(PadRow(imagePicker.context, imagePicker.safePadding.bottom + 96f))

                imagePicker.recycler?.style(TransparentStyle)

                // A copy is passed so that later changes to itemList do not alter the adapter's
                // items.
                imagePicker.adapter.setItems(itemList.toList())
                imagePicker.adapter.dataSetChanged()

                imagePicker.recycler?.layout?.let {
                    val fadeInRecycler = ObjectAnimator.ofPropertyValuesHolder(it, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))
                    fadeInRecycler.startDelay = Navigation.TRANSITION_ANIMATION_DURATION / 2
                    fadeInRecycler.duration = Navigation.TRANSITION_ANIMATION_DURATION
                    fadeInRecycler.start()
                }
            }

}
