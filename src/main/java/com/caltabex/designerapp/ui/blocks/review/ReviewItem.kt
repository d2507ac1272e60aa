/*
 * Builds one block of a review list: a full-width column whose contents are rebuilt on each render
 * from the group type, title and item array held in the constructor properties. An order-button
 * group shows a single button that reports true through callback. An error-label group shows
 * nothing, and an error-resolve group shows the title as small regular text. Any other type, null
 * included, shows a bold heading followed, for each item, by an optional label, a button and, from
 * the second item on, a separator. Item buttons act on their ActionType, either posting the
 * ignore-empty-pages request or selecting an object through DesignerController, and then report
 * false through callback.
 */
package com.caltabex.designerapp.ui.blocks.review

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BaseDesignRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerItemToolGroup
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerItemToolGroupType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The properties are read only inside render, so changing them takes effect on the next render
 * pass. callback receives true from the order button and false after either item action has run;
 * when it is null, taps still run their actions but nothing is reported.
 */
class ReviewItem constructor(
    context: Context,
    var title: String?,
    var items: Array<DesignerItemToolGroup>?,
    private var type: DesignerItemToolGroupType?,
    var projectData: Domain.ProjectData?,
    var callback: ((Boolean) -> Unit)?
) : UIBlock(context) {

    /**
     * Single column container that each render pass refills; the outer block itself only sets its
     * width and holds this column.
     */
    private val wrapper = UIBlock(context)

    init {
        // Styles this block to full width and attaches wrapper as its child; render below fills
        // wrapper, not this block.
        mount {
            style {
                setWidthPercent(100F)
            }

            wrapper.style {
                setFlexDirection(YogaFlexDirection.COLUMN)
                setAlignContent(YogaAlign.FLEX_START)
                setJustifyContent(YogaJustify.FLEX_START)
            }

            add(wrapper)
        }

        // skipFirstLine is declared inside render, so each pass starts again with no separator for
        // its first item.
        render {

            // the first item gets no separator line
            var skipFirstLine = true
            // Reads the mutable type once into a local so the when below works on one stable value
            // for the whole pass.
            val toolGroupType = type

            // renderChildren rebuilds wrapper's children from this lambda, and exactly one branch
            // of the when below supplies the content.
            wrapper.renderChildren {
                when (toolGroupType) {
                    // Only this branch passes true to callback; title becomes the button label and
                    // the label is left unset when title is null.
                    DesignerItemToolGroupType.ORDER_BUTTON -> {
                        UIBlock {
                            style {
                                setAlignContent(YogaAlign.FLEX_START)
                                setJustifyContent(YogaJustify.FLEX_START)
                                setWidthPercent(100F)
                                setPaddingBottom(16F)
                            }
                            renderChildren {
                                ReviewButton {
                                    title?.let {
                                        label = it
                                    }
                                    // Inside this builder, this is the button, so the line sets
                                    // the button's own type, not ReviewItem's private type.
                                    this.type = DesignerItemToolGroupType.ORDER_BUTTON
                                    // Only TAP reaches callback; any other TouchType is ignored.
                                    doOnTapCallback = {
                                        when (it) {
                                            TouchType.TAP -> {
                                                callback?.invoke(true)
                                            }
                                            else -> {}
                                        }
                                    }
                                }
                            }
                        }
                    }
                    DesignerItemToolGroupType.ERROR_LABEL -> {
                        // error labels render nothing
                    }
                    // Same row layout as the default heading, but at size 14, regular weight and
                    // no top margin, with no item rows, so items is not used here.
                    DesignerItemToolGroupType.ERROR_RESOLVE -> {
                        UIBlock {
                            style {
                                setPaddingTop(4F)
                                setWidthPercent(100F)
                                setFlexDirection(YogaFlexDirection.ROW)
                                setAlignItems(YogaAlign.FLEX_START)
                            }

                            renderChildren {
                                TextBlock(this) {

                                    title?.let {
                                        setText(it)
                                    }

                                    setSize(14F)
                                    setColor(UIConstants.Colors.background.BLACK)
                                    setFamily(CustomFonts.sourceSansProRegular)
                                    setMaxLines(5)

                                    style {
                                        setFlex(1F)
                                        setAlignItems(YogaAlign.FLEX_START)
                                        setAlignSelf(YogaAlign.FLEX_START)
                                        setAlignContent(YogaAlign.FLEX_START)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Reached for every other type and for null. The heading is 18 bold with a
                        // top margin of 16 and up to 5 lines; a null title leaves the text unset,
                        // but the row is still added.
                        UIBlock {
                            style {
                                setPaddingTop(4F)
                                setWidthPercent(100F)
                                setFlexDirection(YogaFlexDirection.ROW)
                                setAlignItems(YogaAlign.FLEX_START)
                            }

                            renderChildren {
                                TextBlock(this) {

                                    title?.let {
                                        setText(it)
                                    }

                                    setSize(18F)
                                    setColor(UIConstants.Colors.background.BLACK)
                                    setFamily(CustomFonts.sourceSansProBold)
                                    setMaxLines(5)

                                    style {
                                        setFlex(1F)
                                        setAlignItems(YogaAlign.FLEX_START)
                                        setAlignSelf(YogaAlign.FLEX_START)
                                        setAlignContent(YogaAlign.FLEX_START)
                                        setMarginTop(16F)
                                    }
                                }
                            }
                        }

                        // Each item adds up to three children in order: a label row when Label is
                        // not null, the button row, and a separator from the second item on. With
                        // null items only the heading shows.
                        items?.forEach { item ->

                            item.Label?.let { label ->
                                UIBlock {
                                    style {
                                        setPaddingTop(4F)
                                        setWidthPercent(100F)
                                        setFlexDirection(YogaFlexDirection.ROW)
                                    }

                                    renderChildren {
                                        TextBlock(this) {

                                            setText(label)
                                            setSize(16F)
                                            setColor(UIConstants.Colors.background.BLACK)
                                            setFamily(CustomFonts.sourceSansProRegular)
                                            setMaxLines(15)

                                            style {
                                                setFlex(1F)
                                                // Label alignment follows the item's type: centered
                                                // for CHECK_PROJECT_ITEM, flex start for other
                                                // types, and no alignment set when Type is null, so
                                                // the layout defaults apply.
                                                when (item.Type) {
                                                    DesignerItemToolGroupType.CHECK_PROJECT_ITEM -> {
                                                        setAlignItems(YogaAlign.CENTER)
                                                        setAlignSelf(YogaAlign.CENTER)
                                                        setAlignContent(YogaAlign.CENTER)
                                                    }
                                                    null -> {}
                                                    else -> {
                                                        setAlignItems(YogaAlign.FLEX_START)
                                                        setAlignSelf(YogaAlign.FLEX_START)
                                                        setAlignContent(YogaAlign.FLEX_START)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Button row with bottom padding 16; the button inside takes full
                            // width and flex 1.
                            UIBlock {
                                style {
                                    setFlex(1F)
                                    setAlignContent(YogaAlign.FLEX_START)
                                    setJustifyContent(YogaJustify.FLEX_START)
                                    setFlexDirection(YogaFlexDirection.ROW)
                                    setPaddingBottom(16F)
                                }

                                renderChildren {
                                    ReviewButton {
                                        style {
                                            setWidthPercent(100F)
                                            setFlex(1F)
                                        }

                                        // The button label comes from LabelCheckButton and stays
                                        // unset when that is null; the value is also printed to
                                        // standard output.
                                        item.LabelCheckButton?.let {
                                            label = it
                                            println(it)
                                        }
                                        // The item's Type is copied to the button only when it is
                                        // not null; otherwise the button keeps the type it starts
                                        // with.
                                        item.Type?.let {
                                            this.type = it
                                        }

                                        doOnTapCallback = {
                                            when (it) {
                                                TouchType.TAP -> {
                                                    // An item with a null ActionType, or with any action
                                                    // other than the two below, does nothing on tap and
                                                    // does not call callback.
                                                    item.ActionType?.let {
                                                        when (it) {
                                                            ActionType.IGNORE_EMPTY_PAGES -> {
                                                                // The POST runs on an IO coroutine, with the project
                                                                // key passed even when null. callback(false) is
                                                                // invoked only after the call returns, and it is
                                                                // switched to Dispatchers.Main so it runs on the
                                                                // main thread. If the call throws, the lines after
                                                                // it are skipped and callback is not invoked.
                                                                CoroutinesHelper.io {
                                                                    Design.apiDesignerIgnoreEmptyPagesPOST(
                                                                        request = BaseDesignRequest(
                                                                            ProjectKey = projectData?.projectKey
                                                                        )
                                                                    )
                                                                    withContext(Dispatchers.Main) {
                                                                        callback?.invoke(false)
                                                                    }
                                                                }
                                                            }
                                                            ActionType.SELECT_OBJECT -> {
                                                                // PageIndex is converted with toInt, and selectText
                                                                // runs only when PageIndex is present; ObjectId and
                                                                // the project key are passed through even if null.
                                                                item.PageIndex?.toInt()?.let { pageIndex ->
                                                                    DesignerController.selectText(
                                                                        context = context,
                                                                        sourceId = item.ObjectId,
                                                                        projectKey = projectData?.projectKey,
                                                                        pageIndex = pageIndex
                                                                    )
                                                                }
                                                                // Called whether or not selectText ran, so a missing
                                                                // PageIndex still reports false. Unlike the ignore
                                                                // branch, this runs directly in the tap handler with
                                                                // no dispatcher switch.
                                                                callback?.invoke(false)
                                                            }
                                                            else -> {

                                                            }
                                                        }
                                                    }
                                                }
                                                else -> {}
                                            }
                                        }
                                    }
                                }
                            }

                            // The flag flips after the first item, so separators follow items two
                            // onward. With three items, items 2 and 3 each get a separator after
                            // their button, giving two in total.
                            if (skipFirstLine) {
                                skipFirstLine = false
                            } else {
                                // The separator is a full-width bar of height 1 with a margin of
                                // 16 above and 8 below. It is built directly with context and
                                // attached with add rather than in the builder form used for the
                                // other children.
                                add(UIBlock(context).apply {

                                    style {
                                        setHeight(1F)
                                        setWidthPercent(100f)
                                        setBackgroundColor(UIConstants.Colors.foreground.SEPARATOR)
                                        setMarginBottom(8F)
                                        setMarginTop(16F)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}
