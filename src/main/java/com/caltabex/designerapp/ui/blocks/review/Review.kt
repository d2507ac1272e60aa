/*
 * Shows a bottom review panel above the current screen: a dimmed backdrop, a tap-catching blocker,
 * and a wrapper that holds a header row and a scrolling list of review items. render fills the
 * list from viewData, skipping error-label groups, and passes each item's boolean result to
 * callback. Tapping the blocker or the header flips reviewPanelToggle and animates the wrapper's
 * height between header-only and half the root's height. open attaches the block to the current
 * navigation target and either animates it in or snaps it visible. Both paths register a back
 * capture that calls close, which fades out and then detaches the block.
 */
package com.caltabex.designerapp.ui.blocks.review

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerItemToolGroup
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerItemToolGroupType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.GridScrollBlock
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.navigation.Navigation.Companion.TRANSITION_ANIMATION_DURATION
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * Review
 *
 * The following block wraps the Review Screen inside the Interface.
 * It lists the item tool groups of the current design, leaving out
 * the error labels.
 */
class Review(context: Context,
             private val projectData: Domain.ProjectData?,
             internal val callback: ((action: Boolean) -> Unit)?) : UIBlock(context) {

    /**
     * Shown in the header on render; when it is null the header's text is left as it was.
     */
    var title by UIBlockProperty<String?>(null)
    /**
     * Groups listed on render; when it is null the list is cleared and stays empty.
     */
    var viewData by UIBlockProperty<Array<DesignerItemToolGroup>?>(null)

    /**
     * Dimming layer at 50% black; its height is set to 100% when the panel opens and 0% when it
     * closes.
     */
    private val background = UIBlock(context)
    /**
     * Full-size tap target whose taps toggle the panel; at 0% height it covers no area.
     */
    private val blocker = UIBlock(context)
    private val wrapper = UIBlock(context)
    internal val header = TextBlock(context)
    internal val icon = Vector(context)

    /**
     * True means expanded, which matches the wrapper's starting 50% height; it is flipped before
     * openPanel or closePanel is chosen.
     */
    internal var reviewPanelToggle = true
    private var itemList = GridScrollBlock(context)

    /**
     * List padding on the left and right; the top gets half of it, so 16 gives 8.
     */
    internal val paddingReview = 16f

    /**
     * Elements from our Shadow Drawables.
     */
    private val shadowColors = intArrayOf(0xff000000.toInt(), 0x00000000)
    /**
     * With BOTTOM_TOP the opaque end of shadowColors sits at the bottom and fades to transparent
     * upward; it is drawn as a 3-high strip above the header.
     */
    internal val topShadow = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors)

    /**
     * Custom Mount.
     */
    init {
        mount {
            // The root is absolute and pinned on all sides, and its flex-end justify pushes the
            // wrapper to the bottom.
            style {
                setFlex(1f)
                setElevation(128f)
                setPositionType(YogaPositionType.ABSOLUTE)
                setAlignContent(YogaAlign.FLEX_END)
                setJustifyContent(YogaJustify.FLEX_END)
                setPositionAll(0f)
                // The right safe-area inset is used as padding on both sides.
                setPaddingHorizontal(Global.SafeArea.right)
            }

            blocker.style {
                setPositionType(YogaPositionType.ABSOLUTE)
                setPositionAll(0f)
                setHeightPercent(100f)
            }.also {

                // Only a plain TAP toggles; this logic is repeated for the header below.
                blocker.doOnTap {
                    if (it == TouchType.TAP) {
                        reviewPanelToggle = !reviewPanelToggle

                        when (reviewPanelToggle) {
                            true -> openPanel()
                            false -> closePanel()
                        }
                    }
                }
            }

            background.style {
                setPositionType(YogaPositionType.ABSOLUTE)
                setPositionAll(0f)
                setHeightPercent(100f)
                setBackgroundColor(Colors.background.BLACK)
                setAlpha(0.5f)
            }

            wrapper.style {
                setFlexDirection(YogaFlexDirection.COLUMN)
                setJustifyContent(YogaJustify.FLEX_START)

                setWidthPercent(100f)
                // Starting height of the expanded state; openPanel and closePanel later replace it
                // with absolute heights.
                setHeightPercent(50f)

                setMarginBottom(0f)
                // The bottom inset is converted with getDp so that the list ends above the system
                // area.
                setPaddingBottom(getDp(Global.SafeArea.bottom))
            }.also {
                wrapper.UIBlock {
                    style {
                        setBackgroundGradient(topShadow)
                        setWidthPercent(100f)
                        setHeight(3f) // Shadow View.
                        setAlpha(0.25f)
                    }
                }

                wrapper.UIBlock {
                    style {
                        setBackgroundColor(Colors.foreground.BLUE)
                        setAlignContent(YogaAlign.FLEX_START)
                        setJustifyContent(YogaJustify.FLEX_START)
                        setFlexDirection(YogaFlexDirection.ROW)
                        setWidthPercent(100f)
                        setHeight(48f) // Header Title.
                    }

                    icon.style {
                        setMinWidth(40f)
                        setMinHeight(40f)
                        setAlignContent(YogaAlign.CENTER)
                        setJustifyContent(YogaJustify.CENTER)
                        setAlignSelf(YogaAlign.CENTER)
                    }.also {
                        // Sets the icon's first shape; openPanel and closePanel swap it later.
                        Vector(icon) {
                            setSize(21f)
                            setColor(Color.WHITE)
                            setShape(R.drawable.arrow_down)
                            setCenter(true)
                        }
                    }

                    with(header) {
                        style {
                            setSize(16f)
                            setColor(Color.WHITE)
                            setFamily(CustomFonts.sourceSansProRegular)
                            setAlignContent(YogaAlign.FLEX_START)
                            setJustifyContent(YogaJustify.FLEX_START)
                            setAlignSelf(YogaAlign.CENTER)
                        }
                    }

                    // Same toggle as the blocker, so tapping the header collapses or expands the
                    // panel.
                    doOnTap {
                        if (it == TouchType.TAP) {
                            reviewPanelToggle = !reviewPanelToggle

                            when (reviewPanelToggle) {
                                true -> openPanel()
                                false -> closePanel()
                            }
                        }
                    }

                    add(icon)
                    add(header)
                }

                itemList.style {
                    setFlex(1f)
                    setAlignContent(YogaAlign.FLEX_START)
                    setJustifyContent(YogaJustify.FLEX_START)
                    setFlexDirection(YogaFlexDirection.COLUMN)
                    setBackgroundColor(Colors.background.WHITE)

                    setMarginTop(0f)

                    setPaddingRight(paddingReview)
                    setPaddingLeft(paddingReview)
                    setPaddingTop(paddingReview / 2)
                }.also {
                    // The list is added after the header and takes the rest of the wrapper's
                    // height through flex 1.
                    wrapper.add(itemList)
                }
            }

            // Children are added in this order, so the wrapper sits above the backdrop and the
            // backdrop sits above the blocker.
            add(blocker)
            add(background)
            add(wrapper)

            // White strip with the height of the bottom inset, filling the area below the panel
            // content.
            UIBlock {
                style {
                    setBackgroundColor(Colors.background.WHITE)
                    setPositionType(YogaPositionType.ABSOLUTE)
                    setHeight(getDp(Global.SafeArea.bottom))
                    setWidthPercent(100f)
                }
            }
        }

        // Rebuilds the header text and the whole item list from title and viewData.
        render {
            header.apply {
                title?.let { setText(it) }
            }

            // The list is cleared first so that repeated renders do not add the same items twice;
            // finishContent closes each build.
            itemList.clearContent()
            viewData?.let {
                // Error-label groups never appear as rows.
                it.filter {
                    it.Type != DesignerItemToolGroupType.ERROR_LABEL
                }.forEach {
                    // Each row gets the group's label, items and type plus the project data, and
                    // its boolean result is passed straight to callback.
                    val item = ReviewItem(context, it.Label, it.Items, it.Type, projectData) {
                        callback?.invoke(it)
                    }
                    itemList.addContent(item)
                }
            }
            itemList.finishContent()
        } /** End of Render */
    }

    /**
     * The following method opens the panel
     *  for us.
     */
    internal fun openPanel() {
        // An open panel shows the down arrow, and a collapsed one shows the warning icon.
        icon.setShape(R.drawable.arrow_down)

        blocker.style {
            setHeightPercent(100f)
        }

        background.style {
            setHeightPercent(100f)
        }

        // Animates from the collapsed height (48 header converted to px, plus the bottom inset) to
        // half the root's laid-out height. For example, at 3x density with a 60 px inset and an
        // 1800 px root, it goes from 204 to 900; each frame sets the height and requests layout.
        ValueAnimator.ofFloat(getPx(48f) + Global.SafeArea.bottom, style.layoutHeight / 2).apply {
            addUpdateListener {
                wrapper.style.setHeight(it.animatedValue as Float); layout.requestLayout()
            }
        }.apply {
            // The same half-length duration is used by closePanel, so both directions take equal
            // time.
            duration = TRANSITION_ANIMATION_DURATION / 2
            start()
        }
    }

    /**
     * The following method closes the panel
     *  for us.
     */
    internal fun closePanel() {
        // The collapsed state shows the warning icon in place of the arrow.
        icon.setShape(R.drawable.warning)

        blocker.style {
            setHeightPercent(0f)
        }

        background.style {
            setHeightPercent(0f)
        }

        // Mirror of openPanel: from half the root's height down to the header height plus the
        // bottom inset.
        ValueAnimator.ofFloat(style.layoutHeight / 2, getPx(48f) + Global.SafeArea.bottom).apply {
            addUpdateListener {
                wrapper.style.setHeight(it.animatedValue as Float); layout.requestLayout()
            }
        }.apply {
            duration = TRANSITION_ANIMATION_DURATION / 2
            start()
        }
    }

    /**
     * Open Method.
     *
     * This method opens up the modal with or without
     * navigation animation.
     */
    fun open(isSnap: Boolean = false) {
        (MainActivity.navigation.current as? UIBlock)?.add(this)

        // A snap shows the panel at once; otherwise it fades and scales in.
        when (isSnap) {
            true -> snap()
            false -> navigateIn()
        }
    }

    /**
     * Closes the view by navigating out and then removing it
     * from the current navigation target.
     */
    private fun close() {
        // The block is removed only from onAnimationEnd of the fade-out.
        navigateOut {
            (MainActivity.navigation.current as? UIBlock)?.remove(this)
        }
    }

    /**
     * Animates the view in and captures the back navigation
     * to close it.
     */
    private fun navigateIn() {
        // Fades the root from its current alpha, so an open that interrupts a fade resumes from
        // that point.
        ObjectAnimator.ofFloat(layout, "alpha", layout.alpha, 1f).apply {
            duration = TRANSITION_ANIMATION_DURATION / 3
            start()
        }

        // The start scale follows the current alpha: alpha 0 starts at 0.9 and alpha 0.5 starts at
        // 0.95. Because of the 1/6 delay, the wrapper finishes at 1/6 + 1/3, which is half the
        // transition duration.
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f + layout.alpha * 0.1f, 1f).let { scaleX ->
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f + layout.alpha * 0.1f, 1f).let { scaleY ->
                PropertyValuesHolder.ofFloat(View.ALPHA, layout.alpha, 1f).let { alpha ->
                    ObjectAnimator.ofPropertyValuesHolder(wrapper.layout, scaleX, scaleY, alpha)
                }
            }
        }.apply {
            startDelay = TRANSITION_ANIMATION_DURATION / 6
            duration = TRANSITION_ANIMATION_DURATION / 3
            start()
        }

        // A back press then runs close rather than the usual navigation.
        MainActivity.navigation.captureBack {
            close()
        }
    }

    /**
     * It snaps without using any animations.
     */
    private fun snap() {
        // Sets the end values of navigateIn directly, with no animators.
        layout.let {
            it.alpha = 1f
        }

        wrapper.let {
            it.layout.let {
                it.alpha = 1f
                it.scaleX = 1f
                it.scaleY = 1f
            }
        }

        dispatchUpdate()

        MainActivity.navigation.captureBack {
            close()
        }
    }


    /**
     * Animates the view out and invokes the callback once
     * the fade-out has ended.
     */
    private fun navigateOut(callback: (() -> Unit)?) {
        // Removing and re-adding the blocker's view makes it the last child, so it is drawn above
        // the others and gets touches first while the fade-out runs.
        layout.removeView(blocker.layout)

        layout.addView(blocker.layout)

        // Only onAnimationEnd acts, so a cancelled fade never runs the callback and the block is
        // not removed.
        ObjectAnimator.ofFloat(layout, "alpha", layout.alpha, 0f).apply {
            duration = TRANSITION_ANIMATION_DURATION / 2
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    callback?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }
            })
        }.also {
            it.start()
        }

        // The wrapper shrinks toward 0.9 and fades out, starting from a scale derived from the
        // current alpha, as in navigateIn.
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f + layout.alpha * 0.1f, 0.9f).let { scaleX ->
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f + layout.alpha * 0.1f, 0.9f).let { scaleY ->
                PropertyValuesHolder.ofFloat(View.ALPHA, layout.alpha, 0f).let { alpha ->
                    ObjectAnimator.ofPropertyValuesHolder(wrapper.layout, scaleX, scaleY, alpha)
                }
            }
        }.apply {
            duration = TRANSITION_ANIMATION_DURATION / 2
            start()
        }

    }

} /** End of Class */
