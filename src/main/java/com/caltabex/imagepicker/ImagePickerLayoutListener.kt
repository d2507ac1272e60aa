/*
 * Builds the image picker's interface only once the host view has a measured width, since the
 * column layout depends on that width. The listener detaches itself, stores the column count and
 * width on ImagePickerView, calls updateImages, then renders the block tree into the mount. Each
 * block it creates (header, recycler, action button, message box, overlay, progress and warning
 * boxes) is assigned to a field on the view. Other code reaches these blocks through the view, so
 * those fields stay unset until this first layout callback has run.
 */
package com.caltabex.imagepicker

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.ProgressBox
import com.caltabex.uiblocks.components.WarningBox
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.recycler.UIBlockAdapter
import com.caltabex.uiblocks.utils.calculateColumns
import timber.log.Timber

class ImagePickerLayoutListener(private val view: ImagePickerView, private val mount: UIBlock, private val context: Context) : View.OnLayoutChangeListener {

    override fun onLayoutChange(layout: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Detaching first makes the build run once; otherwise every later layout pass of this view
        // would render the whole tree again.
        layout.removeOnLayoutChangeListener(this)

        // The pixel width is converted with getDp before the call, and the horizontal safe padding
        // plus 4 is passed with it; the returned pair is destructured into the column count and
        // the column width.
        val (cols, colWidth) = calculateColumns(148f, view.safePadding.horizontal + 4F, getDp(layout.width), 4F)
        view.numColumns = cols
        view.columnWidth = colWidth
        Timber.d("ImagePickerView >> $cols")

        // Runs after numColumns and columnWidth are assigned, so updateImages sees the newly
        // computed column values.
        view.updateImages()

        mount.render {
            renderChildren {
                view.header = ImagePickerHeader(HeaderConfig(view))
                UIBlock {
                    style(FlexWhiteStyle)
                    renderChildren {
                        UIBlock(ProviderRow(view))
                        UIBlock(SortOptionsRow(view))
                        // The cast throws if the adapter is not a UIBlockAdapter. recycler must be
                        // assigned here so the next line can attach the scroll-percent callback to
                        // it.
                        view.recycler = RecyclerBlock(this, view.adapter as UIBlockAdapter<RowController>, RecyclerSetup(view))
                        view.recycler?.onScrollGetPercent(view.onScrollPercentChange)
                        // In single image mode no action button is rendered and actionButton is
                        // not assigned by this method.
                        if (!view.singleImageMode) {
                            view.actionButton = UIBlock(ActionButtonBlock(view, context))
                        }
                        view.messageBox = ImagePickerMessageBox(MessageBoxSetup(view))
                        UIBlock(ScrimSetup(view))
                        // PROVIDERS AND GALLERIES
                        // ------------------------------------------------------------------------
                        view.providersAndGalleries = UIBlock {
                            style(ShadowStyle)
                            setRipple = false
                            doOnTap(NoOpTouchListener)
                            val lay = this.layout
                            // Apply the layout-dependent style once the block has been laid out
                            if (ViewCompat.isLaidOut(lay) && !lay.isLayoutRequested) {
                                style(HeaderTranslationStyle(view, lay))
                            } else {
                                lay.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(layout: View, left: Int, top: Int, right: Int, bottom: Int,
                                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                        // Removing the listener inside its own callback applies
                                        // HeaderTranslationStyle just once, on the overlay's first
                                        // layout.
                                        layout.removeOnLayoutChangeListener(this)
                                        style(HeaderTranslationStyle(view, layout))
                                    }
                                })
                            }
                            renderChildren {
                                view.sourcesRecycler = RecyclerBlock(this, view.sourcesAdapter as UIBlockAdapter<RowController>) {
                                    style {
                                        flex = 1F
                                        backgroundColor = UIConstants.Colors.background.WHITE
                                        marginHorizontal = view.safePadding.horizontal
                                    }
                                }
                            } // renderChildren.
                        } // UIBlock.
                    } // renderChildren.
                } // UIBlock.
                view.progressBox = ProgressBox(this) {
                    // When no localized string exists for the key, the literal English label is
                    // used.
                    setLabel(Localization.getLocalization("progressWindow_checkingImages") ?: "Checking images")
                    setSafeSpaceHorizontal(view.safePadding.horizontal)
                }
                view.warningBox = WarningBox(this) {
                    safeSpaceHorizontal = view.safePadding.horizontal
                }
            } // renderChildren.

        } // mount.render.
    } // onLayoutChange.
}
