/*
 * Builds one full-width entry for the hamburger menu from optional parts: a bold name, body text,
 * an underlined link label, and a list of switch rows. Only the parts that are non-null are
 * rendered, and they are stacked top to bottom in that order. If the link has a URL, tapping the
 * entry opens it in an EmbeddedWeb pushed onto the shared navigation. Each switch stores its state
 * as a boolean in the app's private SharedPreferences, keyed by its LinkItem's Data. Toggling a
 * switch saves the model, then rebuilds the navigation and the screen content.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu

import android.content.Context
import android.view.ViewGroup

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItemType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MenuItem
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.SwitchWithLabelBlock
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts

open class HamburgerMenuItem
constructor(
    context: Context,
    val name: String?,
    val text: String?,
    val item: UIBlock? = null,
    val linkItem: LinkItem? = null,
    val items: Array<MenuItem>? = null
) : UIBlock(context) {

    // This is the same preferences file named after the package. It is read when each switch is
    // built and written by that switch's callback, so the two always agree on the key.
    private val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    init {
        render {
            layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            style {
                alignContent = YogaAlign.FLEX_START
                justifyContent = YogaJustify.FLEX_START
                flexDirection = YogaFlexDirection.COLUMN
                widthPercent = 100f
                paddingAll = 16f
                backgroundColor = UIConstants.Colors.background.WHITE
            }
            // If name, text and linkItem are all null, the entry is just an empty white block with
            // 16 padding.
            if (this@HamburgerMenuItem.name != null) {
                UIBlock {
                    TextBlock {
                        style {
                            text = this@HamburgerMenuItem.name
                            size = 18f
                            family = CustomFonts.sourceSansProBold
                            color = UIConstants.Colors.foreground.BLACK
                            alignItems = YogaAlign.FLEX_START
                            paddingBottom = 8f
                            // Long titles are cut to two lines; the body text below has no such
                            // cap.
                            maxLines = 2
                        }
                    }
                }
            }
            if (this@HamburgerMenuItem.text != null) {
                UIBlock {
                    TextBlock {
                        style {
                            text = this@HamburgerMenuItem.text
                            size = 16f
                            family = CustomFonts.sourceSansProRegular
                            color = UIConstants.Colors.foreground.BLACK
                            alignItems = YogaAlign.FLEX_START
                            paddingBottom = 4f
                        }
                    }
                }
            }
            if (this@HamburgerMenuItem.linkItem != null) {
                // The label row and the tap handler are checked separately. A link with a Url but
                // no Label still makes the entry tappable, with no visible link text.
                if (linkItem.Label != null) {
                    UIBlock {
                        TextBlock {
                            style {
                                text = linkItem.Label!!
                                size = 16f
                                color = UIConstants.Colors.foreground.ACTIONLINK
                                underline = true
                                family = CustomFonts.sourceSansProRegular
                                alignItems = YogaAlign.FLEX_START
                                paddingBottom = 4f
                            }
                        }
                    }
                }
                if (linkItem.Url != null) {
                    // The handler is attached to the whole entry, not just the label row. Touch
                    // types other than TAP are ignored.
                    doOnTap { touch ->
                        if (touch == UIBlock.TouchType.TAP) {
                            CoroutinesHelper.ui {
                                // MainActivity.navigation is read when the tap happens, so after a
                                // switch rebuilds it, taps go to the new instance.
                                MainActivity.navigation.forward(
                                    EmbeddedWeb(
                                        context,
                                        linkItem.Url!!
                                    ).apply {
                                        retainPreviousValue = true
                                    })
                            }
                        }
                    }
                }
            }
            if (this@HamburgerMenuItem.items != null) {
                // Only items whose LinkItem has type SWITCH produce a row. Other types, and items
                // with no LinkItem, add nothing but still advance the index.
                items.forEachIndexed { index, menuItem ->
                    if (menuItem.LinkItem != null) {
                        when (menuItem.LinkItem!!.Type) {
                            LinkItemType.SWITCH -> {
                                SwitchWithLabelBlock {
                                    // Only the item at the last index gets no bottom margin. With
                                    // 3 switch items the margins are 4, 4, 0. If the last item is
                                    // not a switch, every switch keeps 4.
                                    style { marginBottom = if (index == items.size - 1) 0f else 4f }
                                    label = menuItem.LinkItem!!.Label
                                    mode =
                                        if (sharedPref.getBoolean(menuItem.LinkItem!!.Data, true)) {
                                            SwitchWithLabelBlock.Status.ON
                                        } else {
                                            SwitchWithLabelBlock.Status.OFF
                                        }
                                    // Toggle the stored flag, then rebuild the navigation so the change applies
                                    callback = {
                                        if (sharedPref.getBoolean(menuItem.LinkItem!!.Data, true)) {
                                            sharedPref.edit()
                                                .putBoolean(menuItem.LinkItem!!.Data, false).apply()
                                        } else {
                                            sharedPref.edit()
                                                .putBoolean(menuItem.LinkItem!!.Data, true).apply()
                                        }
                                        (context as MainActivity).model.savePersistentData()
                                        MainActivity.navigation = Navigation(context, context.model)
                                        context.model.parseRoute()
                                        context.setContent(MainActivity.navigation.view)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
