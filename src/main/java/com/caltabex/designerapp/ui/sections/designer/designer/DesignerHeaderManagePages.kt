/*
 * Draws a page-management header bar with a back icon, a title and, when allowed, an add-page
 * icon. The mount block sets the bar style, the back icon and the title TextBlock, and keeps that
 * TextBlock in a local that render later writes to. Each render copies title into it and rebuilds
 * the add-page icon from isAddAllowed. Tapping the add icon calls addPageHandler, then resets it
 * to a no-op, so callers must assign it again before each tap.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.dp

class DesignerHeaderManagePages constructor(context: Context) : UIBlock(context) {
    var title: String? by UIBlockProperty(null)
    /**
     * Only Allowed shows the add-page icon; the NotAllowed default hides it.
     */
    var isAddAllowed: DesignerHeader.IsAddAllowed by UIBlockProperty(DesignerHeader.IsAddAllowed.NotAllowed)
    var addPageHandler : () -> Unit = { }

    init {
        // Shared by the mount and render lambdas; it stays null until mount assigns it, so render
        // writes through a null check.
        var titleBlock: TextBlock? = null

        mount {
            style {
                elevation = 4f
                backgroundColor = UIConstants.Colors.background.WHITE
                widthPercent = 100F
                // The height adds 48 to the top safe-area inset, which paddingTop then reserves;
                // with a 24 dp inset, the bar is 72 tall with 48 left for content.
                height = Global.SafeArea.top.dp + 48F
                paddingTop = Global.SafeArea.top.dp
                paddingHorizontal = Global.SafeArea.horizontal.dp

                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
                flexDirection = YogaFlexDirection.ROW
            }

            Vector {
                shape = R.drawable.steps_summary
                size = 32F
                color = UIConstants.Colors.foreground.GRAY_DARK
                center = true

                style {
                    width = 48F
                }

                // Only the TAP touch type navigates back; other touch types are ignored.
                doOnTap { touchType ->
                    if (touchType == UIBlock.TouchType.TAP) {
                        MainActivity.navigation.back()
                    }
                }
            }

            titleBlock = TextBlock {
                style {
                    flex = 1F
                    alignContent = YogaAlign.CENTER
                    // Matches the 48-wide back icon on the left.
                    marginRight = 48F
                    // Qualified so the color goes to the TextBlock, not the style receiver.
                    this@TextBlock.color = UIConstants.Colors.foreground.LABEL
                }
            }
        }

        render {
            titleBlock?.creole = title

            renderChildren {
                if (isAddAllowed == DesignerHeader.IsAddAllowed.Allowed) {
                    Vector {
                        shape = R.drawable.add_page
                        size = 32F
                        color = UIConstants.Colors.foreground.GRAY_DARK
                        center = true

                        style {
                            width = 48F
                        }

                        doOnTap { touchType ->
                            if (touchType == UIBlock.TouchType.TAP) {
                                // The handler runs once per assignment
                                addPageHandler()
                                // The reset runs after the call, so a handler that assigns a new
                                // addPageHandler itself has it overwritten here.
                                addPageHandler = { }
                            }
                        }
                    }
                }
            }
        }
    }
}
