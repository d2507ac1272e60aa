/*
 * Shows a content screen for an article. For each ConfiguratorData item it lays out an image pane
 * and a column of Creole-formatted texts, sets the navigation header title and footer label from
 * the first item, and floats a green button that opens the Configurator. Both constructors copy
 * their arguments into the four private fields and register the screen with Domain.Routes, keeping
 * the returned routeId. The mount block builds the fixed container, while the render block builds
 * the item content either at once, when the view is already laid out with no layout pending, or
 * from a one-shot layout listener. The render lambdas read the fields when they run, and the
 * button reads the ids and image set again at tap time, so both see whatever the fields hold at
 * those moments.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productcontent

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.ContinueFooter
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.sections.articleselection.configurator.Configurator
import com.caltabex.designerapp.utils.hasImmersive
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.isLandscape
import com.caltabex.designerapp.utils.isSmallDevice

/**
 * Screen section built on SectionWithHeader. The inherited navHeader is cast to NavigationHeader
 * whenever the title is set, so it must be that type or the build throws ClassCastException.
 */
class ContentView : SectionWithHeader {

    /**
     * Items to show. The first element supplies the header title and both forward labels, so a
     * non-null array must hold at least one item: data[0] throws ArrayIndexOutOfBoundsException on
     * an empty array. Null skips the title, content and button label updates.
     */
    private var viewData: Array<ConfiguratorData>? = null
    /**
     * categoryId, articleId and imageSet are never drawn here; they are only handed on to
     * Configurator.Model when the action button is tapped, and this class accepts null for each.
     */
    private var categoryId: String? = null
    private var articleId: String? = null
    private var imageSet: Set<String>? = null

    /**
     * Property initializers run after the superclass constructor, so context here is the inherited
     * view context, not a constructor parameter. This class only sets the footer's text, from the
     * first item's ForwardLabel.
     */
    private val footer = ContinueFooter(context)
    /**
     * Holds the floating continue button created during the build; each build replaces it with a
     * new block.
     */
    private var actionButton: UIBlock? = null
    /**
     * White flex-1 container added to content in mount. Every item's image pane and text column
     * are rendered into it, and its direction and padding depend on orientation.
     */
    private val scrollWrapper = UIBlock(context)

    /**
     * Builds the screen from a Model, such as the one this class passes to Domain.Routes.push. All
     * Model fields are nullable, so a null viewData yields the container and a button with no
     * label.
     */
    constructor(context: Context, model: Model) : super(context) {
        // Static part: the section stacks its children vertically and fills its parent with flex
        // 1, the content area gets a gray background, and the white scrollWrapper becomes its
        // flex-1 child.
        mount {
            style.flexDirection = YogaFlexDirection.COLUMN
            style.flex = 1f
            content.layout.setBackgroundColor(Colors.background.GRAY)
            scrollWrapper.style.flex = 1f
            scrollWrapper.layout.setBackgroundColor(Colors.background.WHITE)
            content.add(scrollWrapper)
        }
        render {
            // Build the content only once the layout has been measured
            if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
                // Title and footer label come only from the first item. A null ForwardLabel
                // becomes an empty string, while a null Text becomes the literal text "null"
                // through the string template.
                viewData?.let { data ->
                    footer.text = data[0].ForwardLabel ?: ""
                    (navHeader as NavigationHeader).text = "${data[0].Text}"
                }
                // Every item is built into the same scrollWrapper, so its style is reassigned with
                // the same orientation-based values once per item.
                viewData?.let { data ->
                    data.forEach { item ->
                        println(item.Content)
                        scrollWrapper.apply {
                            style {
                                // In landscape the image and text sit side by side, and the right
                                // padding clears the right safe area: getDp of the right inset
                                // plus 32, so an inset for which getDp returns 16 yields 48.
                                if(isLandscape()) {
                                    flexDirection = YogaFlexDirection.ROW
                                    paddingRight = getDp(Global.SafeArea.right).toFloat() + 32f
                                }
                                else {
                                    // In portrait the bottom padding is getDp of the bottom inset
                                    // plus 52, so an inset for which getDp returns 24 yields 76.
                                    paddingBottom = getDp(Global.SafeArea.bottom).toFloat() + 52f
                                }
                            }
                            renderChildren {
                                // Image pane with flex 1, which shares space with the text column
                                // below, over a light blue background.
                                UIBlock {
                                    style {
                                        flex = 1f
                                        backgroundColor = Colors.background.BLUE_LIGHT
                                    }
                                    ImageBlock(this) {
                                        style {
                                            // In portrait the image takes at least a third of the
                                            // height, matching its flex 1 against the text
                                            // column's flex 2; in landscape it fills the full
                                            // height of the row.
                                            minHeightPercent = if(isLandscape()) 100.0f else 33.0f
                                        }
                                        // The URL goes through a string template, so a null
                                        // Content or ImageURL reaches setUrl as the text "null"
                                        // rather than as a null value.
                                        setUrl("${item.Content?.ImageURL}")
                                        setResizeMode(ImageBlock.Resize.COVER)
                                    }
                                }
                                VerticalScrollBlock {
                                    style {
                                        // Flex split between pane and text column. In landscape 1
                                        // to 1 gives each half the width. In portrait 1 to 2 gives
                                        // the text two thirds of the free height; for example, 600
                                        // free pixels split into 200 for the image and 400 for the
                                        // text.
                                        flex = if(isLandscape()) 1.0f else 2.0f
                                        marginHorizontal = 16f
                                        marginTop = 16f
                                        paddingBottom = if(isLandscape()) 0f else 32f
                                    }
                                    // A missing Content or Texts leaves the column empty;
                                    // otherwise each text entry adds one TextBlock through its own
                                    // renderChildren call.
                                    item.Content?.Texts?.let { textArray ->
                                        textArray
                                            .forEach { arrayData ->
                                                renderChildren {
                                                    TextBlock(this) {
                                                        // Each entry's text is read as Creole markup and
                                                        // limited to 100 lines.
                                                        setCreole(arrayData.Text)
                                                        setMaxLines(100)
                                                        style {
                                                            flex = 1f
                                                            alignContent = YogaAlign.FLEX_START
                                                            alignItems = YogaAlign.FLEX_START
                                                            alignSelf = YogaAlign.FLEX_START
                                                            justifyContent = YogaJustify.FLEX_START
                                                            // Full width, with every alignment at FLEX_START,
                                                            // keeps paragraphs at the top left. The bottom
                                                            // padding, 80 in landscape and 64 in portrait,
                                                            // separates consecutive paragraphs and leaves space
                                                            // under the last one.
                                                            widthPercent = 100.0f
                                                            paddingBottom = if(isLandscape()) 80f else 64f
                                                        }
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }
                }

                // The button is positioned absolutely, so it floats over the content instead of
                // taking space in the column; it is created anew on every build.
                actionButton = UIBlock {
                    render {
                        style {
                            positionType = YogaPositionType.ABSOLUTE
                            // The bottom offset is the sum of two terms. The first adds 48 only in
                            // portrait on a non-small device with immersive mode; the second is 24
                            // on small devices, else 32 with immersive mode, else 20. Traced:
                            // portrait, normal size, immersive gives 48 + 32 = 80; landscape
                            // immersive gives 0 + 32 = 32; any small device gives 0 + 24 = 24;
                            // non-immersive normal size gives 0 + 20 = 20.
                            bottom = (if (!isLandscape() && !isSmallDevice() && hasImmersive(context)) 48f else 0f) +
                                (if (isSmallDevice()) 24f else if (hasImmersive(context)) 32f else 20f)
                            height = 48f
                            elevation = 4f
                            alignSelf = YogaAlign.CENTER
                            paddingHorizontal = 32f
                        }
                        // mutate gives this drawable its own state, so the green tint does not
                        // spread to other users of rounded_shape. The !! throws if the resource
                        // cannot be loaded.
                        val drawable = DrawableCompat.wrap(
                            AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
                        )
                        DrawableCompat.setTint(drawable, Colors.background.GREEN)
                        layout.background = drawable
                        renderChildren {
                            TextBlock(this) {
                                // White label with the same ForwardLabel as the footer; with
                                // viewData null no text is set.
                                setColor(Colors.background.FORCE_WHITE)
                                viewData?.let { setText(it[0].ForwardLabel ?: "") }
                                style {
                                    heightPercent = 100f
                                    // Width follows the label's single-line width plus 8, and the
                                    // button adds 32 padding on each side, so a label measuring
                                    // 100 gives a button 100 + 8 + 64 = 172 wide.
                                    width = singleLineWidth + 8f
                                }
                            }
                        }
                        // Only a plain TAP navigates; other touch types reported to this callback
                        // are ignored.
                        doOnTap {
                            if (it == UIBlock.TouchType.TAP) {
                                // Each tap builds a new Configurator from the field values at that
                                // moment and pushes it through MainActivity.navigation; viewData
                                // is not passed on.
                                MainActivity.navigation.forward(
                                    Configurator(
                                        context, Configurator.Model(
                                            articleId = articleId,
                                            categoryId = categoryId,
                                            imageSet = imageSet
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                // Not yet laid out, or a layout is pending: wait for the next layout pass and
                // build then.
                layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire once. Without this, every
                        // later resize or relayout would rebuild the content and create another
                        // button.
                        view.removeOnLayoutChangeListener(this)
                        // Same build as the immediate branch, now run after the view has its
                        // bounds.
                        viewData?.let { data ->
                            footer.text = data[0].ForwardLabel ?: ""
                            (navHeader as NavigationHeader).text = "${data[0].Text}"
                        }
                        viewData?.let { data ->
                            data.forEach { item ->
                                println(item.Content)
                                scrollWrapper.apply {
                                    style {
                                        if(isLandscape()) {
                                            flexDirection = YogaFlexDirection.ROW
                                            paddingRight = getDp(Global.SafeArea.right).toFloat() + 32f
                                        }
                                        else {
                                            paddingBottom = getDp(Global.SafeArea.bottom).toFloat() + 52f
                                        }
                                    }
                                    renderChildren {
                                        UIBlock {
                                            style {
                                                flex = 1f
                                                backgroundColor = Colors.background.BLUE_LIGHT
                                            }
                                            ImageBlock(this) {
                                                style {
                                                    minHeightPercent = if(isLandscape()) 100.0f else 33.0f
                                                }
                                                setUrl("${item.Content?.ImageURL}")
                                                setResizeMode(ImageBlock.Resize.COVER)
                                            }
                                        }
                                        VerticalScrollBlock {
                                            style {
                                                flex = if(isLandscape()) 1.0f else 2.0f
                                                marginHorizontal = 16f
                                                marginTop = 16f
                                                paddingBottom = if(isLandscape()) 0f else 32f
                                            }
                                            item.Content?.Texts?.let { textArray ->
                                                textArray
                                                    .forEach { arrayData ->
                                                        renderChildren {
                                                            TextBlock(this) {
                                                                setCreole(arrayData.Text)
                                                                setMaxLines(100)
                                                                style {
                                                                    flex = 1f
                                                                    alignContent = YogaAlign.FLEX_START
                                                                    alignItems = YogaAlign.FLEX_START
                                                                    alignSelf = YogaAlign.FLEX_START
                                                                    justifyContent = YogaJustify.FLEX_START
                                                                    widthPercent = 100.0f
                                                                    paddingBottom = if(isLandscape()) 80f else 64f
                                                                }
                                                            }
                                                        }
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        actionButton = UIBlock {
                            render {
                                style {
                                    positionType = YogaPositionType.ABSOLUTE
                                    // The listener's own Int parameter named bottom shadows the
                                    // style property and cannot be assigned, so this.bottom is
                                    // needed to set the style value.
                                    this.bottom = (if (!isLandscape() && !isSmallDevice() && hasImmersive(context)) 48f else 0f) +
                                        (if (isSmallDevice()) 24f else if (hasImmersive(context)) 32f else 20f)
                                    height = 48f
                                    elevation = 4f
                                    alignSelf = YogaAlign.CENTER
                                    paddingHorizontal = 32f
                                }
                                val drawable = DrawableCompat.wrap(
                                    AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
                                )
                                DrawableCompat.setTint(drawable, Colors.background.GREEN)
                                layout.background = drawable
                                renderChildren {
                                    TextBlock(this) {
                                        setColor(Colors.background.FORCE_WHITE)
                                        viewData?.let { setText(it[0].ForwardLabel ?: "") }
                                        style {
                                            heightPercent = 100f
                                            width = singleLineWidth + 8f
                                        }
                                    }
                                }
                                doOnTap {
                                    if (it == UIBlock.TouchType.TAP) {
                                        MainActivity.navigation.forward(
                                            Configurator(
                                                context, Configurator.Model(
                                                    articleId = articleId,
                                                    categoryId = categoryId,
                                                    imageSet = imageSet
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
        // Fields are assigned after the mount and render blocks are registered. The lambdas read
        // them when they run, not when they are created.
        viewData = model.viewData
        categoryId = model.categoryId
        articleId = model.articleId
        imageSet = model.imageSet

        // Registers this screen under CONTENTVIEW with a fresh Model of the same four values and
        // keeps the returned id in the inherited routeId.
        routeId = Domain.Routes.push(Domain.Routes.Targets.CONTENTVIEW,
            Model(
                model.viewData,
                model.categoryId,
                model.articleId,
                model.imageSet
            )
        )
    }

    /**
     * Same screen built from separate arguments. The parameters share the property names, so the
     * lambdas qualify every field with this@ContentView; an unqualified name would capture the
     * constructor argument instead of reading the property.
     */
    constructor(context: Context, viewData: Array<ConfiguratorData>, categoryId: String?, articleId: String?, imageSet: Set<String>?) : super(context) {
        mount {
            style.flexDirection = YogaFlexDirection.COLUMN
            style.flex = 1f
            content.layout.setBackgroundColor(Colors.background.GRAY)
            scrollWrapper.style.flex = 1f
            scrollWrapper.layout.setBackgroundColor(Colors.background.WHITE)
            content.add(scrollWrapper)
        }
        render {
            // Build the content only once the layout has been measured
            if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
                // The qualified read goes to the nullable property, not to the non-null viewData
                // parameter, so the null check still guards the build.
                this@ContentView.viewData?.let { data ->
                    footer.text = data[0].ForwardLabel ?: ""
                    (navHeader as NavigationHeader).text = "${data[0].Text}"
                }
                this@ContentView.viewData?.let { data ->
                    data.forEach { item ->
                        println(item.Content)
                        scrollWrapper.apply {
                            style {
                                if(isLandscape()) {
                                    flexDirection = YogaFlexDirection.ROW
                                    paddingRight = getDp(Global.SafeArea.right).toFloat() + 32f
                                }
                                else {
                                    paddingBottom = getDp(Global.SafeArea.bottom).toFloat() + 52f
                                }
                            }
                            renderChildren {
                                UIBlock {
                                    style {
                                        flex = 1f
                                        backgroundColor = Colors.background.BLUE_LIGHT
                                    }
                                    ImageBlock(this) {
                                        style {
                                            minHeightPercent = if(isLandscape()) 100.0f else 33.0f
                                        }
                                        setUrl("${item.Content?.ImageURL}")
                                        setResizeMode(ImageBlock.Resize.COVER)
                                    }
                                }
                                VerticalScrollBlock {
                                    style {
                                        flex = if(isLandscape()) 1.0f else 2.0f
                                        marginHorizontal = 16f
                                        marginTop = 16f
                                        paddingBottom = if(isLandscape()) 0f else 32f
                                    }
                                    item.Content?.Texts?.let { textArray ->
                                        textArray
                                            .forEach { arrayData ->
                                                renderChildren {
                                                    TextBlock(this) {
                                                        setCreole(arrayData.Text)
                                                        setMaxLines(100)
                                                        style {
                                                            flex = 1f
                                                            alignContent = YogaAlign.FLEX_START
                                                            alignItems = YogaAlign.FLEX_START
                                                            alignSelf = YogaAlign.FLEX_START
                                                            justifyContent = YogaJustify.FLEX_START
                                                            widthPercent = 100.0f
                                                            paddingBottom = if(isLandscape()) 80f else 64f
                                                        }
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }
                }

                // Same absolute green button as in the Model constructor, labelled from the first
                // item's ForwardLabel and offset by the same bottom formula.
                actionButton = UIBlock {
                    render {
                        style {
                            positionType = YogaPositionType.ABSOLUTE
                            bottom = (if (!isLandscape() && !isSmallDevice() && hasImmersive(context)) 48f else 0f) +
                                (if (isSmallDevice()) 24f else if (hasImmersive(context)) 32f else 20f)
                            height = 48f
                            elevation = 4f
                            alignSelf = YogaAlign.CENTER
                            paddingHorizontal = 32f
                        }
                        val drawable = DrawableCompat.wrap(
                            AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
                        )
                        DrawableCompat.setTint(drawable, Colors.background.GREEN)
                        layout.background = drawable
                        renderChildren {
                            TextBlock(this) {
                                setColor(Colors.background.FORCE_WHITE)
                                // Qualified for the same reason: the label comes from the property
                                // at build time.
                                this@ContentView.viewData?.let { setText(it[0].ForwardLabel ?: "") }
                                style {
                                    heightPercent = 100f
                                    width = singleLineWidth + 8f
                                }
                            }
                        }
                        // Only TAP opens the Configurator. The qualified ids and image set are
                        // read at tap time, so they reflect the properties rather than the
                        // arguments captured when the lambda was made.
                        doOnTap {
                            if (it == UIBlock.TouchType.TAP) {
                                MainActivity.navigation.forward(
                                    Configurator(
                                        context, Configurator.Model(
                                            articleId = this@ContentView.articleId,
                                            categoryId = this@ContentView.categoryId,
                                            imageSet = this@ContentView.imageSet
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                // One-shot listener, used when the view has no settled layout yet, as in the other
                // constructor.
                layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Self-removal keeps this a single build for this render call, even if
                        // layout changes again.
                        view.removeOnLayoutChangeListener(this)
                        this@ContentView.viewData?.let { data ->
                            footer.text = data[0].ForwardLabel ?: ""
                            (navHeader as NavigationHeader).text = "${data[0].Text}"
                        }
                        this@ContentView.viewData?.let { data ->
                            data.forEach { item ->
                                println(item.Content)
                                scrollWrapper.apply {
                                    style {
                                        if(isLandscape()) {
                                            flexDirection = YogaFlexDirection.ROW
                                            paddingRight = getDp(Global.SafeArea.right).toFloat() + 32f
                                        }
                                        else {
                                            paddingBottom = getDp(Global.SafeArea.bottom).toFloat() + 52f
                                        }
                                    }
                                    renderChildren {
                                        UIBlock {
                                            style {
                                                flex = 1f
                                                backgroundColor = Colors.background.BLUE_LIGHT
                                            }
                                            ImageBlock(this) {
                                                style {
                                                    minHeightPercent = if(isLandscape()) 100.0f else 33.0f
                                                }
                                                setUrl("${item.Content?.ImageURL}")
                                                setResizeMode(ImageBlock.Resize.COVER)
                                            }
                                        }
                                        VerticalScrollBlock {
                                            style {
                                                flex = if(isLandscape()) 1.0f else 2.0f
                                                marginHorizontal = 16f
                                                marginTop = 16f
                                                paddingBottom = if(isLandscape()) 0f else 32f
                                            }
                                            item.Content?.Texts?.let { textArray ->
                                                textArray
                                                    .forEach { arrayData ->
                                                        renderChildren {
                                                            TextBlock(this) {
                                                                setCreole(arrayData.Text)
                                                                setMaxLines(100)
                                                                style {
                                                                    flex = 1f
                                                                    alignContent = YogaAlign.FLEX_START
                                                                    alignItems = YogaAlign.FLEX_START
                                                                    alignSelf = YogaAlign.FLEX_START
                                                                    justifyContent = YogaJustify.FLEX_START
                                                                    widthPercent = 100.0f
                                                                    paddingBottom = if(isLandscape()) 80f else 64f
                                                                }
                                                            }
                                                        }
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        actionButton = UIBlock {
                            render {
                                style {
                                    positionType = YogaPositionType.ABSOLUTE
                                    // this.bottom again targets the style property, because the
                                    // read-only Int parameter bottom shadows it inside
                                    // onLayoutChange.
                                    this.bottom = (if (!isLandscape() && !isSmallDevice() && hasImmersive(context)) 48f else 0f) +
                                        (if (isSmallDevice()) 24f else if (hasImmersive(context)) 32f else 20f)
                                    height = 48f
                                    elevation = 4f
                                    alignSelf = YogaAlign.CENTER
                                    paddingHorizontal = 32f
                                }
                                val drawable = DrawableCompat.wrap(
                                    AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
                                )
                                DrawableCompat.setTint(drawable, Colors.background.GREEN)
                                layout.background = drawable
                                renderChildren {
                                    TextBlock(this) {
                                        setColor(Colors.background.FORCE_WHITE)
                                        this@ContentView.viewData?.let { setText(it[0].ForwardLabel ?: "") }
                                        style {
                                            heightPercent = 100f
                                            width = singleLineWidth + 8f
                                        }
                                    }
                                }
                                doOnTap {
                                    if (it == UIBlock.TouchType.TAP) {
                                        MainActivity.navigation.forward(
                                            Configurator(
                                                context, Configurator.Model(
                                                    articleId = this@ContentView.articleId,
                                                    categoryId = this@ContentView.categoryId,
                                                    imageSet = this@ContentView.imageSet
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
        // Copies the shadowing parameters into the properties that the render lambdas and the tap
        // handler read.
        this.viewData = viewData
        this.categoryId = categoryId
        this.articleId = articleId
        this.imageSet = imageSet

        // The Model holds the same four values, so passing it to the Model constructor sets the
        // same fields again.
        routeId = Domain.Routes.push(Domain.Routes.Targets.CONTENTVIEW,
            Model(
                viewData,
                categoryId,
                articleId,
                imageSet
            )
        )
    }

    /**
     * Plain holder of the four screen values, all nullable. As a regular class rather than a data
     * class, two instances compare by identity, not by field values.
     */
    class Model (val viewData: Array<ConfiguratorData>?, val categoryId: String?, val articleId: String?, val imageSet: Set<String>?)

}
