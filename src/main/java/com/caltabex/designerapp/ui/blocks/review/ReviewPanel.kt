/*
 * Shows a review list inside a bottom sheet dialog: a white wrapper holds a blue header with an
 * icon and title, above a scrolling grid with one ReviewItem per tool group in viewData. Mounting
 * builds the block tree, hands the wrapper's view to the dialog and shows it, while rendering
 * refills the grid and pins the wrapper's minimum height to its measured height. Tapping the
 * header flips reviewPanelToggle and collapses the wrapper to header height or restores the height
 * saved at the last collapse. Children added to the panel go into the wrapper.
 */
package com.caltabex.designerapp.ui.blocks.review

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerItemToolGroup
import com.caltabex.designerapp.ui.blocks.atomic.GridScrollBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts

class ReviewPanel(context: Context, title: String?, viewData: Array<DesignerItemToolGroup>?, projectData: Domain.ProjectData?,
                    validateCallback: (() -> Unit)?) : UIBlock(context) {

    /**
     * Grid that receives one ReviewItem per tool group each time the panel renders.
     */
    private val itemList = GridScrollBlock(context)

    /**
     * The dialog's content view is the wrapper's layout, so the whole panel lives in this sheet.
     */
    private val bottomSheet: BottomSheetDialog = BottomSheetDialog(context)

    /**
     * Header height in layout units; also the collapsed height of the wrapper.
     */
    private val headerReviewPanel = 48f
    private val paddingReviewPanel = 16f
    var wrapper = UIBlock(context)
    private val header = UIBlock(context)
    private val closeBlock = UIBlock(context)
    private val icon = Vector(context)
    private val headerTitle = TextBlock(context)
    /**
     * True while expanded; each header tap flips it before choosing openPanel or closePanel.
     */
    var reviewPanelToggle = true
    /**
     * Height that openPanel restores; closePanel saves the measured height here, and until then it
     * equals the header height.
     */
    private var expandedHeight = headerReviewPanel

    /**
     * The mount and render lambdas read these fields rather than the constructor parameters.
     */
    private var title: String? = null
    private var viewData: Array<DesignerItemToolGroup>? = null
    private var projectData: Domain.ProjectData? = null
    private var validateCallback: (() -> Unit)? = null

    init {
        mount {
            wrapper.UIBlock {
                style {
                    backgroundColor = Color.WHITE
                    alignContent = YogaAlign.FLEX_START
                    justifyContent = YogaJustify.FLEX_START
                    // The sheet content stays between a quarter and half of the parent's height.
                    maxHeightPercent = 50f
                    minHeightPercent = 25f
                }
            }

            header.style {
                // Absolute, so the header sits on top of the wrapper and the list is moved down by
                // its own margin instead.
                positionType = YogaPositionType.ABSOLUTE
                backgroundColor = UIConstants.Colors.foreground.BLUE
                flexDirection = YogaFlexDirection.ROW
                widthPercent = 100f
                height = headerReviewPanel
            }
            header.doOnTap { tap ->
                if (tap == UIBlock.TouchType.TAP) {
                    reviewPanelToggle = !reviewPanelToggle
                    if (reviewPanelToggle) {
                        openPanel()
                    } else {
                         closePanel()
                    }
                }
            }

            closeBlock.style {
                minWidth = 40f
                minHeight = 40f
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
                alignSelf = YogaAlign.CENTER
            }

            icon.also {
                it.shape = if(reviewPanelToggle) R.drawable.arrow_down else R.drawable.warning
            }.style {
                icon.apply {
                    size = 21f
                    color = Color.WHITE
                    shape = R.drawable.arrow_down
                    center = true
                }
            }

            headerTitle.also {
                it.creole = this@ReviewPanel.title
            }.style {
                headerTitle.apply {
                    size = 16f
                    color = Color.WHITE
                    family = CustomFonts.sourceSansProRegular
                }
                alignContent = YogaAlign.FLEX_START
                justifyContent = YogaJustify.FLEX_START
                alignSelf = YogaAlign.CENTER
            }

            itemList.style {
                positionType = YogaPositionType.ABSOLUTE
                heightPercent = 100f
                // Clears the header plus half the padding: 48 + 16 / 2 = 56.
                marginTop = headerReviewPanel + paddingReviewPanel / 2
                flexDirection = YogaFlexDirection.COLUMN
                backgroundColor = Color.WHITE
                paddingLeft = paddingReviewPanel
                paddingRight = paddingReviewPanel
            }

            closeBlock.add(icon)
            header.add(closeBlock)
            header.add(headerTitle)
            wrapper.add(header)
            wrapper.add(itemList)
            // The dialog is shown as soon as the panel mounts.
            bottomSheet.setContentView(wrapper.layout)
            bottomSheet.show()
        }

        render {
            // Clearing first means a second render does not duplicate the items.
            itemList.clearContent()

            this@ReviewPanel.viewData?.forEach { data ->
                val item = ReviewItem(
                        context = this.context, title = data.Label, items =data.Items,
                        type = data.Type, projectData = this@ReviewPanel.projectData) {
                    System.out.println("PRESSED")
                }
                itemList.addContent(item)
            }

            // Called once after all items are added.
            itemList.finishContent()

            // Pins the minimum height to the current measured height, so the wrapper does not
            // shrink below it.
            wrapper.style {
                minHeight = wrapper.style.layoutHeight
            }

        }

        this.title = title
        this.viewData = viewData
        this.projectData = projectData
        this.validateCallback = validateCallback
    }

    /**
     * Queues a width reset and a relayout of the wrapper on the UI thread, then runs the base
     * update.
     */
    override fun updateLayout() {
        CoroutinesHelper.ui {
            wrapper.style { widthAuto() }
            wrapper.layout.requestLayout()
        }
        super.updateLayout()
    }

    /**
     * Restores the height measured while the panel was last open.
     */
    fun openPanel() {
        // If called before any collapse, expandedHeight is still 48, so this sets the wrapper to
        // header height only.
        icon.shape = R.drawable.arrow_down
        wrapper.style {
            minHeight = expandedHeight
            height = expandedHeight
        }
    }

    /**
     * Switches the icon and shrinks the wrapper to the 48-unit header strip.
     */
    fun closePanel() {
        icon.shape = R.drawable.warning
        // Must run before the height change below, otherwise the saved value would be the
        // collapsed 48.
        expandedHeight = wrapper.style.layoutHeight
        wrapper.style {
            minHeight = headerReviewPanel
            height = headerReviewPanel
        }
    }

    /**
     * Adding, removing and clearing all go to the wrapper, so children appear inside the sheet.
     */
    override fun add(childBlock: UIBlock?, index: Int?) {
        wrapper.add(childBlock, index)
    }

    override fun remove(child: UIBlock?) {
        wrapper.remove(child)
    }

    override fun removeAll() {
        wrapper.removeAll()
    }
}
