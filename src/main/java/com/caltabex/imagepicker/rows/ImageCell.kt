/*
 * Builds one image cell by adding children in a fixed order. The thumbnail comes first, then a
 * thumbnail overlay only if the image is unreadable, then the check mark and the overlay. A count
 * badge is added last, only if the image is used. The check mark and overlay blocks are written
 * into the caller's references, so they can be reached after the cell is built.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.ImageController
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref

internal class ImageCell(
    private val image: ImageController,
    private val checkMark: Ref.ObjectRef<UIBlock>,
    private val overlay: Ref.ObjectRef<UIBlock>,
    private val ui: ImagesRow.ImagesRowUI
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.ImageBlock(ThumbnailImageConfig(image = image))

        if (image.unreadable) {
            block.UIBlock(ThumbnailOverlay(ui = ui))
        }

        // Each call overwrites the references, so they hold the blocks of the most recently built
        // cell.
        checkMark.element = block.UIBlock(CheckMarkBlock(ui = ui, image = image))
        overlay.element = block.UIBlock(OverlayBlock(ui = ui))

        if (image.used) {
            block.UIBlock(UsedBadge(image = image))
        }
    }
}
