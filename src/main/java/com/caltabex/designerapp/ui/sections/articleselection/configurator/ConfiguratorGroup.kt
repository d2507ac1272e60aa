/*
 * Builds a collapsible section of the configurator screen: a tappable header with an arrow and a
 * title, a one-line summary of the current choice with a call-to-action label, and a wrapping
 * container of option views built from the children of a ConfiguratorData. Each render runs after
 * layout and matches the option list against the views built last time, reusing views while their
 * kinds line up and rebuilding the rest. Option taps write into the shared ConfiguratorSetting and
 * pass it to the callback given to doOnUpdate, and expanding passes it to the callback given to
 * doOnExpand. Expanding and collapsing animate a single progress value between 0 and 1, which
 * drives the arrow rotation, the fade between summary and options, and the block height.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.YogaWrap
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataState
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.GROUP_DESCRIPTION
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.INDIVIDUAL_QUANTITY
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.INDIVIDUAL_SIZE
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.INDIVIDUAL_SIZE_HEIGHT
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.INDIVIDUAL_SIZE_WIDTH
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.LABEL
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.RADIO
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.SHOW_ALL
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.SHOW_LESS
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.TRI_STATE_CHECK
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType.WARNING_LABEL
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.utils.isTablet
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.calculateColumns
import com.caltabex.uiblocks.utils.isLandscape
import kotlin.math.max
import kotlin.math.min

/**
 * Owns the header, summary and option views, and keeps the open state, the remembered individual
 * values and the reusable option views from one render to the next.
 */
class ConfiguratorGroup(context: Context): UIBlock(context) {
    /**
     * Data for the whole group; the render block reads it after layout, and a null value leaves
     * the views as they are.
     */
    var content: ConfiguratorData? by UIBlockProperty(null)
    /**
     * Selection state handed to both callbacks; each option tap writes one or more of its fields
     * and then calls updateSetting.
     */
    var setting = ConfiguratorSetting()

    /**
     * Container for the option views; it starts fully transparent, and the toggle animation fades
     * it in.
     */
    internal var children = UIBlock(context)
    private val titleBlock = UIBlock(context)
    private val arrow = Vector(context)
    internal val titleLabel = TextBlock(context)
    private val summaryBlock = UIBlock(context)
    private val summaryLabel = TextBlock(context)
    internal val ctaLabel = TextBlock(context)

    /**
     * Only one callback of each kind is kept, so a later doOnExpand or doOnUpdate call replaces
     * the earlier one.
     */
    private var onExpandCallback: ((ConfiguratorSetting) -> Unit)? = null
    private var onUpdateCallback: ((ConfiguratorSetting) -> Unit)? = null

    /**
     * Quantity bounds copied from the last INDIVIDUAL_QUANTITY grandchild seen during render; they
     * become null when that entry has none.
     */
    internal var minQty: Int? = 0
    internal var maxQty: Int? = 0
    /**
     * True while the group is expanded; toggle flips or forces it, and every render ends by
     * applying it again.
     */
    private var toggleState = false
    /**
     * Recomputed for each entry during render: true only for an entry whose view is not a radio
     * without image when exactly one radio without image has come before it.
     */
    internal var mixedContent = false
    /**
     * Option views from the previous render in display order; render takes them from the front and
     * then replaces the list with the views it used.
     */
    internal var items: MutableList<UIBlock> = mutableListOf()
    /**
     * Preferences named after the package; setItem reads the infoPopupOpen and infoPopupId keys
     * from it to open the info popup again on the matching option.
     */
    private val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    /**
     * Last non-empty width, height and quantity found among nested INDIVIDUAL_* entries; the
     * individual option callbacks copy them into setting when that option gets selected.
     */
    internal var previousWidth: String? = null
    internal var previousHeight: String? = null
    internal var previousQuantity: Int? = null

    init {
        mount {
            style {
                backgroundColor = UIConstants.Colors.background.BLOCK
                widthPercent = 100f
                // Tablets in landscape get a narrower maximum width than other layouts.
                maxWidth = if (isLandscape() && isTablet()) 500f else 692f
                marginBottom = 8f
            }

            arrow.apply {
                shape = R.drawable.next
                size = 24f
                color = UIConstants.Colors.foreground.GRAY_DARK
                center = true
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    top = 15f
                    left = 7f
                    width = 24f
                    height = 24f
                }
            }

            titleLabel.apply {
                family = CustomFonts.sourceSansProBold
                size = 18f
                color = UIConstants.Colors.foreground.LABEL
                lineHeight = 24f
                style {
                    alignItems = YogaAlign.FLEX_START
                    positionType = YogaPositionType.ABSOLUTE
                    top = 14f
                    left = 32f
                    right = 8f
                    height = 24f
                }
            }

            // Header strip covering the top headerSize (76) of the block; only taps in this strip
            // open or close the group.
            titleBlock.apply {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    top = 0f
                    left = 0f
                    right = 0f
                    height = headerSize
                }

                add(arrow)
                add(titleLabel)
            }

            summaryLabel.apply {
                size = 16f
                color = UIConstants.Colors.foreground.BLACK
                lineHeight = 20f
                maxLines = 20
                style {
                    alignItems = YogaAlign.FLEX_START
                    marginLeft = 32f
                    height = 20f
                    flex = 1f
                }
            }

            ctaLabel.apply {
                size = 16f
                color = UIConstants.Colors.foreground.ACTIONLINK
                lineHeight = 20f
                style {
                    marginHorizontal = 16f
                    height = 20f
                }
            }

            // The summary row sits at 76 - 38 = 38 from the top, inside the collapsed area, so it
            // shows under the title while closed and fades out as the group opens.
            summaryBlock.apply {
                style {
                    flexDirection = YogaFlexDirection.ROW
                    positionType = YogaPositionType.ABSOLUTE
                    top = headerSize - 38f
                    left = 0f
                    right = 0f
                    height = 20f
                }

                add(summaryLabel)
                add(ctaLabel)
            }

            // Only a plain TAP toggles; doOnTap may report other touch types, and those are
            // ignored.
            titleBlock.doOnTap {
                if (it == UIBlock.TouchType.TAP) {
                    toggle()
                }
            }

            children.apply {
                style {
                    wrap = YogaWrap.WRAP
                    flexDirection = YogaFlexDirection.COLUMN
                    flexDirection = YogaFlexDirection.ROW
                    justifyContent = YogaJustify.FLEX_START
                    paddingAll = 4f
                    paddingTop = 8f
                    alpha = 0f
                }
                // Options start at 76 - 32 = 44, overlapping the summary row; the height formula
                // in toggleAnimationUpdate subtracts the same 32.
                layout.setY(getPx(headerSize - 32f))
            }

            add(titleBlock)
            add(summaryBlock)
            add(children)
        }

        render {
            // The column count below depends on layout.width, so the rebuild waits until the block
            // has been laid out.
            layout.doOnLayout {
                content?.let { content ->

                    ctaLabel.creole = content.ExpandButton?.Label
                    content.Text?.let { titleLabel.text = it }

                    // Remember the last individual size and quantity values of the nested options
                    content.Children?.forEach { item ->
                        item.Children?.forEach { child ->
                            when (child.Type) {
                                // Only non-empty texts overwrite the remembered width and height,
                                // so an empty field keeps the value from an earlier entry or
                                // render.
                                INDIVIDUAL_SIZE_HEIGHT -> {
                                    if (!child.Text.isNullOrEmpty()) {
                                        previousHeight = child.Text
                                    }
                                }
                                INDIVIDUAL_SIZE_WIDTH -> {
                                    if (!child.Text.isNullOrEmpty()) {
                                        previousWidth = child.Text
                                    }
                                }
                                INDIVIDUAL_QUANTITY -> {
                                    // The bounds are copied as given, including null, but the
                                    // quantity is kept only when present.
                                    minQty = child.QuantityMin
                                    maxQty = child.QuantityMax
                                    if (child.Quantity != null) {
                                        previousQuantity = child.Quantity
                                    }
                                }
                                else -> {}
                            }
                        }
                    }

                    // landscapeIndex counts consecutive radios without image, and an entry gets a
                    // separator once that count reaches the column count. Landscape starts the
                    // count at 1, so with 2 columns the separators begin at the second radio
                    // instead of the third.
                    var landscapeIndex = 0
                    var landscapeColumns = 1
                    content.Children?.let { contentChildren ->

                        var radioWithoutImageCount = 0
                        val newItems: MutableList<UIBlock> = mutableListOf()

                        if (isLandscape()) {
                            landscapeIndex = 1
                        }

                        // Only the first value of the pair that calculateColumns returns for the
                        // current width in dp is used, as the column count.
                        val columns = calculateColumns(402f, 12f, getDp(layout.width), 8f).first
                        landscapeColumns = columns

                        // Matching goes by position: each entry is compared only with the front of
                        // the old list, so views are reused only while the kinds keep the same
                        // order.
                        contentChildren.forEach { child ->

                            var item: UIBlock? = items.firstOrNull()?.let {
                                if (matchType(it, child)) it else null
                            }

                            if (item != null) {
                                items.remove(item)
                            } else {
                                item = createItem(child).also {
                                    // A new view is filled once here without separator or mixed
                                    // flags; the call below fills it again with the real separator
                                    // flag.
                                    setItem(it, child, false, false)
                                    children.add(it)
                                }

                                items.forEach {
                                    children.remove(it)
                                }
                                items.clear()
                            }

                            if (item is ConfiguratorGroupRadioWithoutImage) radioWithoutImageCount++
                            mixedContent = !(item is ConfiguratorGroupRadioWithoutImage) && radioWithoutImageCount == 1
                            items.remove(item)
                            newItems.add(item)
                            setItem(item, child, landscapeIndex >= landscapeColumns, false)
                            // Any other kind of view resets the run to 0, even in landscape, so
                            // separators restart after it.
                            landscapeIndex = if (item is ConfiguratorGroupRadioWithoutImage) {
                                landscapeIndex + 1
                            } else 0

                            if (mixedContent) {
                                setItem(item, child, false, mixedContent = true)
                            }
                        }

                        // Old views left over after all entries are placed are detached, and the
                        // views just used become the list for the next render.
                        items.forEach {
                            children.remove(it)
                        }

                        items = newItems
                    }

                    // Applies the current open state again without flipping it, so the height is
                    // recomputed for the new options and the expand callback fires again if the
                    // group is open.
                    toggle(toggleState)
                }
            }
        }
    }

    /**
     * The state first flips, and a non-null forceValue then overrides it. Each direction animates
     * from the arrow's current rotation divided by 90, so a toggle during a running animation
     * carries on from there; for example, a rotation of 45 starts at 0.5.
     */
    fun toggle(forceValue: Boolean? = null) {

        toggleState = !toggleState
        forceValue?.let { toggleState = it }
        if (toggleState) { onExpandCallback?.invoke(setting) }

        if (toggleState) {
            arrow.color = UIConstants.Colors.foreground.ACTIONLINK

            // Options are moved back into view before animating; a collapse moves them out to the
            // left only when its animation ends.
            children.layout.setX(0f)
            val animator = ValueAnimator.ofFloat(arrow.layout.rotation / 90, 1f).apply {
                addUpdateListener { this@ConfiguratorGroup.toggleAnimationUpdate(it.animatedValue as Float) }
                duration = Navigation.TRANSITION_ANIMATION_DURATION / 2
            }
            animator.start()
        } else {
            arrow.color = UIConstants.Colors.foreground.GRAY_DARK

            children.layout.setX(0f)
            val animator = ValueAnimator.ofFloat(arrow.layout.rotation / 90, 0f).apply {
                addUpdateListener { this@ConfiguratorGroup.toggleAnimationUpdate(it.animatedValue as Float) }
                duration = Navigation.TRANSITION_ANIMATION_DURATION / 2
            }
            animator.start()
            // The end handler checks toggleState again, so if the group is reopened during the
            // collapse the options stay in place.
            animator.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    if (!toggleState) {
                        // After the collapse, the hidden options are shifted left by the block
                        // width, outside the block's area.
                        children.layout.setX(getPx(-layout.width.toFloat()))
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
    }

    /**
     * Maps progress onto the views. The summary fades out over the first half (0.25 gives alpha
     * 0.5) and the options fade in over the second half (0.75 gives 0.5), while the arrow turns
     * from 0 to 90 degrees. The height grows from the header size to the header plus the options
     * height minus 32, so halfway adds half of that extra.
     */
    private fun toggleAnimationUpdate(value : Float) {
        summaryBlock.layout.setAlpha(max(0f, 1f - 2 * value))
        children.layout.setAlpha(min(1f, 2 * value - 1f))
        arrow.layout.setRotation(90 * value)

        // The height is written to the block's style and layout is requested on every frame, so
        // the surrounding layout follows the animation.
        style.setHeight(getPx(headerSize) + (children.layout.height - getPx(32f)) * value)
        layout.requestLayout()
        updateLayout()
    }

    /**
     * Stores the one receiver for setting after an option changes it.
     */
    fun doOnUpdate(callback: ((ConfiguratorSetting) -> Unit)) {
        onUpdateCallback = callback
    }

    /**
     * Called by toggle whenever the group ends up open, including the toggle that ends each
     * render.
     */
    fun doOnExpand(callback: ((ConfiguratorSetting) -> Unit)) {
        onExpandCallback = callback
    }

    /**
     * Sends the current setting to the update callback; does nothing until doOnUpdate has been
     * called.
     */
    fun updateSetting() {
        onUpdateCallback?.invoke(setting)
    }

    /**
     * Fills one option view from its data entry and wires its taps. item is cast to the class that
     * createItem picks for the entry's Type, so it must come from createItem or pass matchType for
     * the same entry. Selected options write their title into the summary line. previousIsSibling
     * becomes the separator flag and mixedContent the mixed flag on the views that have them.
     */
    internal fun setItem(item: UIBlock, child: ConfiguratorData, previousIsSibling: Boolean, mixedContent: Boolean) {

        when (child.Type) {

            RADIO, null -> {

                // Whether Image is non-empty picks the radio view class; matchType and createItem
                // use the same test.
                if (!child.Image.isNullOrEmpty()) {
                    val radioWithImage = item as ConfiguratorGroupRadioWithImage

                    radioWithImage.apply {
                        selected = child.Selected ?: false
                        imageUrl = child.Image
                        title = child.Text
                        price = child.Price
                        tooltipText = child.ToolTipText
                        tooltipImage = child.ToolTipImage
                        priceOriginal = child.PriceOriginal
                        enabled = child.Disabled != true

                        // The tap handler is set only while this option is not selected; a tap on
                        // an enabled option stores its Id as the selection and reports the
                        // setting.
                        if (!selected) doOnTap {
                            if (it == UIBlock.TouchType.TAP && enabled) {
                                setting.Selection = child.Id
                                updateSetting()
                            }
                        }

                        dispatchUpdate()
                    }

                    if (radioWithImage.selected) {
                        summaryLabel.text = radioWithImage.title ?: ""
                    }
                    // While the stored flag says a popup is open, the option whose tooltip text
                    // equals the stored id opens its info popup again after being rebuilt.
                    if (sharedPref.getBoolean("infoPopupOpen", false)) {
                        if (radioWithImage.tooltipText == sharedPref.getString("infoPopupId", "")) {
                            radioWithImage.openInfo = true
                        }
                    }
                } else {
                    val radio = item as ConfiguratorGroupRadioWithoutImage

                    radio.apply {
                        selected = child.Selected ?: false
                        type = child.Type
                        title = child.Text
                        price = child.Price
                        priceOriginal = child.PriceOriginal
                        tooltipText = child.ToolTipText
                        tooltipImage = child.ToolTipImage
                        enabled = child.Disabled != true
                        children = child.Children
                        separator = previousIsSibling
                        mixed = mixedContent
                        // This handler is always set, and the selected check runs inside it, so
                        // tapping the current choice sends nothing.
                        doOnTap {
                            if (it == UIBlock.TouchType.TAP && enabled) {
                                if (!selected) {
                                    setting.Selection = child.Id
                                    updateSetting()
                                }
                            }
                        }
                        dispatchUpdate()
                    }

                    if (radio.selected) {
                        summaryLabel.text = radio.title ?: ""
                    }
                    if (sharedPref.getBoolean("infoPopupOpen", false)) {
                        if (radio.tooltipText == sharedPref.getString("infoPopupId", "")) {
                            radio.openInfo = true
                        }
                    }
                }
            }

            GROUP_DESCRIPTION -> {
                val description = item as ConfiguratorGroupDescription
                child.Text?.let { description.text = it }
            }

            TRI_STATE_CHECK -> {
                val checkbox = item as ConfiguratorCheckbox
                checkbox.text = child.Text
                // Only SELECTED shows as checked; UNSELECTED and every other state show as
                // unchecked.
                checkbox.selected = child.State == ConfiguratorDataState.SELECTED

                checkbox.doOnTap {
                    if (it == UIBlock.TouchType.TAP) {
                        // The next state comes from the entry's State at the time setItem ran, not
                        // from the checkbox. UNSELECTED and any unknown state move to SELECTED,
                        // and SELECTED moves to UNSELECTED.
                        when (child.State) {
                            ConfiguratorDataState.UNSELECTED -> {
                                setting.State = ConfiguratorDataState.SELECTED
                                checkbox.selected = true
                            }
                            ConfiguratorDataState.SELECTED -> {
                                setting.State = ConfiguratorDataState.UNSELECTED
                                checkbox.selected = false
                            }
                            else -> {
                                setting.State = ConfiguratorDataState.SELECTED
                                checkbox.selected = true
                            }
                        }
                        updateSetting()
                    }
                }

                // A checkbox always overwrites the summary and clears it when unchecked, while
                // radios write it only when selected.
                if (checkbox.selected) {
                    summaryLabel.text = checkbox.text ?: ""
                } else {
                    summaryLabel.text = ""
                }

                checkbox.dispatchUpdate()
            }

            LABEL -> {
                val label = item as ConfiguratorGroupLabel
                child.Text?.let { label.text = it }
            }

            WARNING_LABEL -> {
                val label = item as ConfiguratorGroupWarning
                child.Text?.let { label.text = it }
            }

            // Both actions share one view class; the Type decides whether a tap asks for all
            // options or for fewer.
            SHOW_ALL, SHOW_LESS -> {
                val action = item as ConfiguratorGroupAction
                child.Text?.let { action.text = it }
                if (child.Type == SHOW_ALL) {
                    action.doOnTap {
                        if (it == UIBlock.TouchType.TAP) {
                            setting.ShowAll = true
                            updateSetting()
                        }
                    }
                } else {
                    action.doOnTap {
                        if (it == UIBlock.TouchType.TAP) {
                            setting.ShowAll = false
                            updateSetting()
                        }
                    }
                }
            }

            INDIVIDUAL_QUANTITY, INDIVIDUAL_SIZE, INDIVIDUAL_SIZE_WIDTH, INDIVIDUAL_SIZE_HEIGHT -> {
                val radio = item as ConfiguratorGroupRadioIndividual

                radio.apply {
                    selected = child.Selected ?: false
                    type = child.Type
                    title = child.Text
                    price = child.Price
                    priceOriginal = child.PriceOriginal
                    minQuantity = child.QuantityMin
                    maxQuantity = child.QuantityMax
                    quantity = child.Quantity
                    enabled = child.Disabled != true
                    children = child.Children
                    separator = previousIsSibling
                    // Stores the selection even when this option is already selected, together
                    // with the remembered width, height and quantity.
                    reSelectCallback = {
                        setting.Selection = child.Id
                        setting.Width = previousWidth
                        setting.Height = previousHeight
                        setting.Quantity = previousQuantity
                        updateSetting()
                    }
                    // Like reSelectCallback, but only for an enabled option that is not selected
                    // yet; the tap handler below also calls it.
                    selectCallback = {
                        if (enabled) {
                            if (!selected) {
                                setting.Selection = child.Id
                                setting.Width = previousWidth
                                setting.Height = previousHeight
                                setting.Quantity = previousQuantity
                                updateSetting()
                            }
                        }
                    }
                    // Only the values the view passes as non-null are applied, and qty goes
                    // through toInt before it is stored; the setting is reported afterwards.
                    individualCallback = { width, height, qty ->
                        width?.let { setting.Width = it }
                        height?.let { setting.Height = it }
                        qty?.let { setting.Quantity = it.toInt() }
                        updateSetting()
                    }
                    doOnTap {
                        if (it == UIBlock.TouchType.TAP) {
                            selectCallback?.invoke()
                        }
                    }
                    dispatchUpdate()
                }

                if (radio.selected) {
                    summaryLabel.text = radio.title ?: ""
                }
            }

            else -> {
                UIBlock(context)
            }
        }
    }

    /**
     * Decides whether an existing view can be reused for an entry. It has to agree with createItem
     * for every Type, because setItem casts without checking. Unknown types never match, so their
     * views are always rebuilt.
     */
    internal fun matchType(item: UIBlock, child: ConfiguratorData): Boolean {
        return when (child.Type) {
            RADIO, null -> {
                if (!child.Image.isNullOrEmpty()) {
                    item is ConfiguratorGroupRadioWithImage && item !is ConfiguratorGroupRadioIndividual
                } else {
                    item is ConfiguratorGroupRadioWithoutImage && item !is ConfiguratorGroupRadioIndividual
                }
            }
            GROUP_DESCRIPTION -> item is ConfiguratorGroupDescription
            TRI_STATE_CHECK -> item is ConfiguratorCheckbox
            LABEL -> item is ConfiguratorGroupLabel
            WARNING_LABEL -> item is ConfiguratorGroupWarning
            SHOW_ALL, SHOW_LESS -> item is ConfiguratorGroupAction
            INDIVIDUAL_QUANTITY, INDIVIDUAL_SIZE, INDIVIDUAL_SIZE_WIDTH, INDIVIDUAL_SIZE_HEIGHT -> return item is ConfiguratorGroupRadioIndividual
            else -> false
        }
    }

    /**
     * Picks the view class by Type, and for RADIO or a missing Type by whether Image is non-empty;
     * unknown types get a plain UIBlock that setItem does not fill.
     */
    internal fun createItem(child: ConfiguratorData): UIBlock {
        return when (child.Type) {
            RADIO, null -> {
                if (!child.Image.isNullOrEmpty()) {
                    ConfiguratorGroupRadioWithImage(context)
                } else {
                    ConfiguratorGroupRadioWithoutImage(context)
                }
            }
            GROUP_DESCRIPTION -> ConfiguratorGroupDescription(context)
            TRI_STATE_CHECK -> ConfiguratorCheckbox(context)
            LABEL -> ConfiguratorGroupLabel(context)
            WARNING_LABEL -> ConfiguratorGroupWarning(context)
            SHOW_ALL, SHOW_LESS -> ConfiguratorGroupAction(context)
            INDIVIDUAL_QUANTITY, INDIVIDUAL_SIZE, INDIVIDUAL_SIZE_WIDTH, INDIVIDUAL_SIZE_HEIGHT -> ConfiguratorGroupRadioIndividual(context)
            else -> UIBlock(context)
        }
    }

    companion object {
        /**
         * Collapsed height of the group, in the units that getPx converts; the summary offset, the
         * options offset and the animated height are all derived from it.
         */
        const val headerSize = 76f
    }
}
