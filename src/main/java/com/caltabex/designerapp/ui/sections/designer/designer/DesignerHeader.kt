/*
 * Builds the designer screen's top bar in two phases. mount sets the fixed bar style and creates
 * the back arrow and title text once. render applies the current title, the back arrow's
 * visibility and tap behaviour, an optional add-page button and the tool menu each time it runs.
 * The UIBlockProperty fields hold the state that render reads. The handler fields are plain vars
 * that the owner replaces to receive menu actions, and a save request goes to
 * SaveProjectController on an IO coroutine.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.controllers.SaveProjectController
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItemType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.toolmenu.ToolMenu
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.CoroutinesHelper

class DesignerHeader(context: Context) : UIBlock(context) {
    var title: String by UIBlockProperty("")
    var menuItems: Array<LinkItem>? by UIBlockProperty(null)
    /**
     * Defaults to NotAllowed, so the add-page button appears only after the owner sets Allowed.
     */
    var isAddAllowed: IsAddAllowed by UIBlockProperty(IsAddAllowed.NotAllowed)
    /**
     * When false the arrow is hidden with alpha 0 but keeps its 48-wide slot, so the title does
     * not shift.
     */
    var allowBack: Boolean by UIBlockProperty(true)

    /**
     * Assigned in mount and reused by render, which reaches it through safe calls because it is
     * null until mount runs.
     */
    var back: Vector? = null

    var managePagesHandler: (String) -> Unit = { _ -> }
    /**
     * Both the add-page button and the ADD_PAGE menu entry call this field with null.
     */
    var addPageHandler: (Int?) -> Unit = { _ -> }
    var settingsHandler: () -> Unit = {}
    var changeArticleHandler: (String) -> Unit = { _ -> }
    /**
     * Passed as projectKey in the save parameters and stays null unless the owner sets it.
     */
    var isProjectKey: String? = null

    init {
        var title: TextBlock? = null

        mount {
            this.style {
                backgroundColor = (Colors.background.WHITE)

                widthPercent = (100F)
                elevation = (4F)

                // The top padding equals the safe-area inset, so 48 of the height is left for
                // content; an inset of 24 gives a bar 72 tall.
                height = (getDp(Global.SafeArea.top) + 48F)
                paddingTop = (getDp(Global.SafeArea.top))
                paddingHorizontal = (getDp(Global.SafeArea.horizontal))

                alignContent = (YogaAlign.CENTER)
                justifyContent = (YogaJustify.CENTER)
                flexDirection = (YogaFlexDirection.ROW)
            }

            back = Vector {
                style {
                    width = (48F)
                }
                shape = (R.drawable.arrow_left)
                size = (32F)
                color = (Colors.foreground.GRAY_DARK)
                center = (true)
            }

            title = TextBlock {
                style {
                    flex = (1F)
                    alignContent = (YogaAlign.CENTER)
                    // Matches the 48-wide back arrow on the left.
                    marginRight = 48F
                    this@TextBlock.color = (Colors.foreground.LABEL)
                }
            }
        }

        render {
            title?.creole = this@DesignerHeader.title

            this@render.renderChildren {
                if (allowBack) {
                    back?.also { vector ->
                        vector.style {
                            alpha = (1F)
                        }
                        vector.doOnTap {
                            when (it) {
                                // Only a plain tap navigates back; every other touch type is
                                // ignored.
                                TouchType.TAP -> MainActivity.navigation.back()
                                else -> {}
                            }
                        }
                    }
                } else {
                    back?.also { vector ->
                        vector.style {
                            alpha = (0F)
                        }
                        // Replacing the tap handler and then clearing touch handling stops the
                        // invisible arrow from still navigating.
                        vector.doOnTap {}
                    }
                    back?.clearTouchHandling()
                }

                if (isAddAllowed == IsAddAllowed.Allowed) {
                    // Created inside renderChildren, so the button exists only on renders where
                    // isAddAllowed is Allowed.
                    Vector {
                        this@Vector.shape = (R.drawable.add_page)
                        this@Vector.size = (32F)
                        this@Vector.color = (Colors.foreground.GRAY_DARK)
                        this@Vector.center = true
                        style {
                            width = (48F)
                        }
                        this@Vector.doOnTap {
                            when (it) {
                                TouchType.TAP -> {
                                    // The handler is consumed by the first tap
                                    addPageHandler(null)
                                    // The ADD_PAGE menu entry calls the same field, so after this
                                    // tap it also does nothing until the owner assigns a new
                                    // handler.
                                    addPageHandler = {}
                                }
                                else -> {}
                            }
                        }

                    }
                }

                ToolMenu {
                    style {
                        marginTop = 4F
                        marginRight = 4F
                    }

                    // Each divider becomes a null entry and every other item becomes a Triple of
                    // label (empty if null), icon resource and callback; a null menuItems gives an
                    // empty list.
                    this@ToolMenu.items = menuItems?.map { item ->
                        if (item.Type == LinkItemType.DIVIDER) {
                            null
                        } else {
                            // Only six action types get an icon. The two extra settings types have
                            // actions below but a null icon.
                            val icon = when (item.ActionType) {
                                ActionType.ADD_PAGE -> {
                                    R.drawable.add_page
                                }
                                ActionType.MANAGE_PAGES -> {
                                    R.drawable.manage_pages
                                }
                                ActionType.PROJECT_SETTINGS -> {
                                    R.drawable.rename
                                }
                                ActionType.SAVE_PROJECT -> {
                                    R.drawable.save
                                }
                                ActionType.CLOSE -> {
                                    R.drawable.close
                                }
                                ActionType.EXECUTE_CHANGE_ARTICLE -> {
                                    R.drawable.change_article
                                }
                                else -> {
                                    null
                                }
                            }

                            // The callback reads the handler fields only when tapped, so a handler
                            // the owner replaces after render is still the one invoked.
                            Triple(item.Label ?: "", icon) {
                                when (item.ActionType) {
                                    ActionType.ADD_PAGE -> {
                                        addPageHandler(null)
                                    }
                                    ActionType.MANAGE_PAGES -> {
                                        managePagesHandler(item.Label ?: "")
                                    }
                                    ActionType.AUTO_LAYOUT_PROJECT_SETTINGS -> {
                                        settingsHandler()
                                    }
                                    ActionType.ONE_MINUTE_PROJECT_SETTINGS -> {
                                        settingsHandler()
                                    }
                                    ActionType.PROJECT_SETTINGS -> {
                                        settingsHandler()
                                    }
                                    ActionType.SAVE_PROJECT -> {
                                        // The query and the save run off the main thread, and both
                                        // use the same params object. The menu action SAVE_PROJECT
                                        // is sent as SAVE_PROJECT_AND_BACK with an empty trailing
                                        // callback.
                                        CoroutinesHelper.io {
                                            val saveParams: SaveProjectController.Params = SaveProjectController.Params(projectKey = isProjectKey, actionType = ActionType.SAVE_PROJECT_AND_BACK) {
                                            }
                                            val saveResponse = SaveProjectController.staticQuery(saveParams)
                                            SaveProjectController.saveProject(context, saveParams, saveResponse)
                                        }

                                    }
                                    // CLOSE has an icon but no action here.
                                    ActionType.CLOSE -> {}
                                    ActionType.EXECUTE_CHANGE_ARTICLE -> {
                                        changeArticleHandler(item.Label ?: "")
                                    }
                                    else -> {}
                                }
                            }
                        }
                    } ?: emptyList()
                }
            }
        }
    }

    /**
     * Only Allowed adds the add-page button to the bar.
     */
    enum class IsAddAllowed {
        Allowed,
        NotAllowed
    }
}
