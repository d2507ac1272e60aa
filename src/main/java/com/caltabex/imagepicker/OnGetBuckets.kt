/*
 * Rebuilds the picker's row list from fetched buckets: one folder row per bucket, each bumping the
 * shared folder counter, then the current bucket's images are counted and an info row is added
 * when both counters are zero. Image rows come from ProviderImagesCallback, which receives the
 * item list, an image buffer, the date text and a current DateRow, all held in Ref holders. The
 * top-level functions manage DateRow selection: rowOnTap changes which linked images are selected,
 * rowRaiseUpdate syncs the row and view afterwards, and addImagesRow flushes buffered images into
 * one ImagesRow.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.Bucket
import com.caltabex.imagepicker.rows.DateRow
import com.caltabex.imagepicker.rows.FolderRow
import com.caltabex.imagepicker.rows.ImagesRow
import com.caltabex.imagepicker.rows.InfoTextRow
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.ImagesCache
import kotlin.jvm.internal.Ref

class OnGetBuckets(
    private val itemList: MutableList<RowController>,
    private val view: ImagePickerView,
    private val images: Ref.IntRef,
    private val folders: Ref.IntRef) : (List<Bucket>) -> Unit {

    override fun invoke(buckets: List<Bucket>) {
        itemList.clear()
        buckets.forEach {
            itemList.add(FolderRow(view.context, it.name, SelectBucketAction(view, it)))
            folders.element++
        }
        view.currentBucket?.getImages(CountImagesAction(images))
        if (images.element == 0 && folders.element == 0) {
            view.noImages?.let {
                itemList.add(InfoTextRow(view.context, it))
            }
        }

        val imageDate = Ref.ObjectRef<String>()
        imageDate.element = ""

        // Buffer for the next ImagesRow; it shadows the counter field, which is why the callback
        // below is given this.images.
        val images = mutableListOf<ImageController>()

        // The starting date row has empty text and is unselected; its handlers capture the row
        // itself, so taps and updates act on its own linked images.
        var currentRow = Ref.ObjectRef<DateRow?>()
        currentRow.element = DateRow(view.context, "", false)
        currentRow.element!!.apply {
            onTap = { rowOnTap(view, this) }
            raiseUpdate = { rowRaiseUpdate(view, this) }
        }

        view.scrollToPosition = null

        view.currentBucket?.getImages(
            ProviderImagesCallback(images, itemList, view, this.images, imageDate, currentRow))
    }
}

    /**
     * In single-image mode it acts only once, the first time the selection holds exactly one id;
     * singleImageModeFired blocks later repeats.
     */
    fun rowRaiseUpdate(view: ImagePickerView, row: DateRow) {
        if (view.singleImageMode) {
            if (view.selection.size == 1 && !view.singleImageModeFired) {
                view.singleImageModeFired = true
                view.updateSelectedProvidersItems()
                view.providerHeader?.dispatchUpdate()
                view.onSelectionChange(view.selection)
            }
        } else {
            if (view.selection.size >= view.maximumSelection) {
                view.messageBox?.show(
                    Localization.getLocalization("maximumAmountImages") ?: "Maximum amount of images reached.")
            } else {
                view.messageBox?.hide()
            }

            // A row counts as selected when none of its linked images is unselected, so a row with
            // no linked images is selected.
            val selected = row.linkedImages.find { !it.selected } == null
            if (row.selected != selected) {
                row.selected = selected
                if (view.adapter.itemCount > 0) {
                    for (i in 0..view.adapter.itemCount - 1) {
                        if (view.adapter.items[i] == row) {
                            view.adapter.notifyItemChanged(i)
                            break
                        }
                    }
                }
            }

            view.updateSelectedProvidersItems()
            view.providerHeader?.dispatchUpdate()
            view.actionButton?.dispatchUpdate()

            view.onSelectionChange(view.selection)
        }
    }

    /**
     * Does nothing in single-image mode. Tapping a selected row deselects all its images, and
     * tapping an unselected row while the selection is full also deselects them.
     */
    fun rowOnTap(view: ImagePickerView, row: DateRow) {
        if (!view.singleImageMode) {
            if (row.selected) {
                row.linkedImages.forEach {
                    view.selection.remove(it.id)
                    it.selected = false
                }
            } else {
                if (view.selection.size == view.maximumSelection) {
                    row.linkedImages.forEach {
                        view.selection.remove(it.id)
                        it.selected = false
                    }
                } else {
                    // Adds readable images until the maximum is hit: with maximum 5, three already
                    // selected and four new readable images, only the first two are added and
                    // marked.
                    row.linkedImages.forEach {
                        if (view.selection.size < view.maximumSelection && !it.unreadable) {
                            if (!view.selection.contains(it.id)) {
                                view.selection.add(it.id)
                            }
                            it.selected = true
                        }
                    }

                    // Deselect images whose thumbnails cannot be cached
                    CoroutinesHelper.background {
                        // Every readable linked image is checked, not only those just added; when
                        // cacheThumbnail returns false the image becomes unreadable and leaves the
                        // selection.
                        var update = false
                        row.linkedImages.forEach {
                            if (!it.unreadable) {
                                if (!ImagesCache.cacheThumbnail(view.context, it.thumbnail)) {
                                    it.selected = false
                                    it.unreadable = true
                                    view.selection.remove(it.id)
                                    update = true
                                }
                            }
                        }
                        if (update) {
                            CoroutinesHelper.ui { DateRowUpdateJob(row, view)() }
                        }
                    }
                }
            }
        }
    }

    fun addImagesRow(
        currentRow: Ref.ObjectRef<DateRow?>,
        images: MutableList<ImageController>,
        itemList: MutableList<RowController>,
        view: ImagePickerView) {
        // The current DateRow must be set; the !! below throws if it is null.
        val row = currentRow.element
        // Snapshot copy, so clearing the buffer afterwards leaves the new row's images intact.
        val listImages = images.toList()
        itemList.add(ImagesRow(
            view.context,
            view.providers,
            view.provider.id,
            listImages,
            view.columnWidth,
            view.navigation,
            MaximumSelectionCheck(view),
            SelectImagesAction(listImages, row!!, view)))
        images.clear()
    }
