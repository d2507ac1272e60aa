/*
 * Builds a full-screen diagnostic panel that lists details about the running client: the OS name,
 * version info, locale, screen width and height in dp and px, the network token, the RESELLER
 * identifier and the package name, followed by a green close button. The whole tree is built once
 * in the init block through nested UIBlock and TextBlock builders, so every value is read and
 * concatenated into its text during construction, and nothing here updates it afterwards. The
 * arrangement depends on isLandscape() at that moment. The constructor's callback runs only when
 * the close button receives a tap, so the owner decides what closing does.
 */
package com.caltabex.designerapp.utils

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.atomic.CircleProgressBar
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * Sandbox view class
 * shows textblocks with information about the client
 */
class Sandbox(context: Context, callback: () -> Unit): UIBlock(context){

    /**
     * Public ConstraintLayout created with the view's context; the layout built in init never adds
     * it to the tree.
     */
    val image = ConstraintLayout(context)

    /**
     * Created with the same context as the view and kept private; the init block below does not
     * place it in the layout.
     */
    private var progressBar = CircleProgressBar(context)
    private var progressBar2 = CircleProgressBar(context)

    /**
     * All layout and content are set up here, so the values displayed are those current when the
     * Sandbox is constructed.
     */
    init{
        // Root style: block background, children centred on both axes, and top and bottom padding
        // taken from the safe area.
        style {
            backgroundColor = UIConstants.Colors.background.BLOCK
            justifyContent = YogaJustify.CENTER
            alignItems = YogaAlign.CENTER
            // The safe area insets go through getDp before being used as padding, the same
            // conversion applied to the screen width and height below.
            paddingTop = Global.SafeArea.top.getDp()
            paddingBottom = Global.SafeArea.bottom.getDp()
        }

        // dp dimensions are scaled to match the users screen
        val screenWidthDP = getDimensions().first.getDp()
        // getDimensions() is called once per value; its first component is used as the width and
        // its second as the height.
        val screenHeightDP = getDimensions().second.getDp()

        // pixel dimensions are actual size on users screen
        val screenWidthPX = getDimensions().first.getPx()
        // The same dimensions converted with getPx, so each size row can show both units side by
        // side.
        val screenHeightPX = getDimensions().second.getPx()

        // Outer container fills the whole root (flex 1 plus 100% width and height) and stacks its
        // children vertically.
        UIBlock {

            style {
                flex = 1f
                heightPercent = 100f
                widthPercent = 100f
                flexDirection = YogaFlexDirection.COLUMN
            }

            // Gives the content 16 units of horizontal padding so the rows do not touch the screen
            // edges.
            UIBlock {
                style {
                    flex = 1f
                    paddingHorizontal = 16f
                }

                UIBlock {
                    style {
                        flex = 1f 
                        flexDirection = YogaFlexDirection.COLUMN
                    }

                    // This container's alignment switches with orientation. In landscape the
                    // content is centred, and in portrait it starts at the top-left.
                    UIBlock {
                        style {
                            flex = 1f

                            // isLandscape() is checked only while this style block runs, so the
                            // arrangement reflects the orientation at construction time.
                            if(isLandscape()) {
                                justifyContent = YogaJustify.CENTER
                                alignContent = YogaAlign.CENTER
                            } else {
                                alignContent = YogaAlign.FLEX_START
                                justifyContent = YogaJustify.FLEX_START
                            }
                        }

                        // Holds every info row and the close button. In landscape they are laid
                        // out as a centred row, and in portrait as a column, so the rows read top
                        // to bottom.
                        UIBlock {
                            style {
                                if (isLandscape()) {
                                    flexDirection = YogaFlexDirection.ROW
                                    justifyContent = YogaJustify.CENTER
                                }else {
                                    flexDirection = YogaFlexDirection.COLUMN
                                }
                            }

                            // Each info row repeats this wrapper: full width, 6 units of side
                            // padding and 16 units of bottom margin, which supplies the gap
                            // between rows.
                            UIBlock {
                                style {
                                    justifyContent = YogaJustify.FLEX_START
                                    alignContent = YogaAlign.CENTER
                                    marginBottom = 16f
                                    paddingHorizontal = 6f
                                    widthPercent = 100f
                                }

                                // Each row's TextBlock takes the full width of its wrapper and
                                // uses the same colour, font family and 16-unit size, so all rows
                                // look alike.
                                TextBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_START
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        widthPercent = 100f
                                    }

                                    // Fixed text. It is not read from the device, unlike the rows
                                    // that follow.
                                    text = "System name: Android"
                                    color = UIConstants.Colors.foreground.BLACK
                                    // A limit of 15 lines lets long values wrap instead of being
                                    // cut to one line.
                                    maxLines = 15
                                    family = CustomFonts.sourceSansPro
                                    size = 16f
                                }
                            }

                            UIBlock {
                                style {
                                    justifyContent = YogaJustify.FLEX_START
                                    alignContent = YogaAlign.CENTER
                                    marginBottom = 16f
                                    paddingHorizontal = 6f
                                    widthPercent = 100f
                                }

                                TextBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_START
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        widthPercent = 100f
                                    }

                                    // The newline puts the label on its own line and the value
                                    // from SystemInfo.ClientInfo.versionInfo on the next.
                                    text = "Version info:\n" + SystemInfo.ClientInfo.versionInfo
                                    color = UIConstants.Colors.foreground.BLACK
                                    maxLines = 15
                                    family = CustomFonts.sourceSansPro
                                    size = 16f
                                }
                            }

                            UIBlock {
                                style {
                                    justifyContent = YogaJustify.FLEX_START
                                    alignContent = YogaAlign.CENTER
                                    marginBottom = 16f
                                    paddingHorizontal = 6f
                                    widthPercent = 100f
                                }

                                TextBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_START
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        widthPercent = 100f
                                    }

                                    // Same label-then-newline layout as the version row, showing
                                    // SystemInfo.ClientInfo.systemLanguage.
                                    text = "Locale info:\n" + SystemInfo.ClientInfo.systemLanguage
                                    color = UIConstants.Colors.foreground.BLACK
                                    maxLines = 15
                                    family = CustomFonts.sourceSansPro
                                    size = 16f
                                }
                            }

                            UIBlock {
                                style {
                                    justifyContent = YogaJustify.FLEX_START
                                    alignContent = YogaAlign.CENTER
                                    marginBottom = 16f
                                    paddingHorizontal = 6f
                                    widthPercent = 100f
                                }

                                TextBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_START
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        widthPercent = 100f
                                    }

                                    // Concatenation gives the form "Width: <dp>dp, <px>px", using
                                    // the two width values computed at the top of init.
                                    text = "Width: " + screenWidthDP + "dp, " + screenWidthPX +"px"
                                    color = UIConstants.Colors.foreground.BLACK
                                    maxLines = 15
                                    family = CustomFonts.sourceSansPro
                                    size = 16f
                                }
                            }

                            UIBlock {
                                style {
                                    justifyContent = YogaJustify.FLEX_START
                                    alignContent = YogaAlign.CENTER
                                    marginBottom = 16f
                                    paddingHorizontal = 6f
                                    widthPercent = 100f
                                }

                                TextBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_START
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        widthPercent = 100f
                                    }

                                    // Same format as the width row, built from the second
                                    // component of getDimensions().
                                    text = "Height: " + screenHeightDP + "dp, " + screenHeightPX +"px"
                                    color = UIConstants.Colors.foreground.BLACK
                                    maxLines = 15
                                    family = CustomFonts.sourceSansPro
                                    size = 16f
                                }
                            }

                            UIBlock {
                                style {
                                    justifyContent = YogaJustify.FLEX_START
                                    alignContent = YogaAlign.CENTER
                                    marginBottom = 16f
                                    paddingHorizontal = 6f
                                    widthPercent = 100f
                                }

                                TextBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_START
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        widthPercent = 100f
                                    }
                            
                                    // Network.token is read once at construction, so a token set
                                    // later is not shown unless a new Sandbox is built.
                                    text = "Token: " + Network.token
                                    color = UIConstants.Colors.foreground.BLACK
                                    maxLines = 15
                                    family = CustomFonts.sourceSansPro
                                    size = 16f
                                }
                            }

                            UIBlock {
                                style {
                                    justifyContent = YogaJustify.FLEX_START
                                    alignContent = YogaAlign.CENTER
                                    marginBottom = 16f
                                    paddingHorizontal = 6f
                                    widthPercent = 100f
                                }

                                TextBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_START
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        widthPercent = 100f
                                    }

                                    // Shows Network.RESELLER under the label "Identifier".
                                    text = "Identifier: " + Network.RESELLER
                                    color = UIConstants.Colors.foreground.BLACK
                                    maxLines = 15
                                    family = CustomFonts.sourceSansPro
                                    size = 16f
                                }
                            }

                            UIBlock {
                                style {
                                    justifyContent = YogaJustify.FLEX_START
                                    alignContent = YogaAlign.CENTER
                                    marginBottom = 16f
                                    paddingHorizontal = 6f
                                    widthPercent = 100f
                                }

                                TextBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_START
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        widthPercent = 100f
                                    }

                                    // context.packageName is the constructor's Context, the same
                                    // one passed to UIBlock.
                                    text = "Package name: " + context.packageName
                                    color = UIConstants.Colors.foreground.BLACK
                                    maxLines = 15
                                    family = CustomFonts.sourceSansPro
                                    size = 16f
                                }
                            }

                            // The close button is a fixed-height bar with a green background and
                            // its label centred on both axes. It keeps the same full width and
                            // bottom margin as the info rows.
                            UIBlock {
                                style {
                                    // A height of 44 with 8 units of padding on every side leaves
                                    // 28 units vertically for the label.
                                    height = 44f
                                    marginBottom = 16f
                                    paddingAll = 8f
                                    widthPercent = 100f
                                    backgroundColor = UIConstants.Colors.background.GREEN
                                    alignItems = YogaAlign.CENTER
                                    justifyContent = YogaJustify.CENTER
                                }

                                // FORCE_WHITE keeps the label readable on the green background.
                                // Family and size are not set here, unlike the info rows.
                                TextBlock {
                                    color = UIConstants.Colors.foreground.FORCE_WHITE
                                    // The label is assigned through creole instead of text, unlike
                                    // every info row above.
                                    creole = "Close Sandbox"
                            
                                }

                                // The tap handler is attached to the whole green bar, so a touch
                                // anywhere on the button counts, not only on its label.
                                doOnTap {
                                    // Only TAP touch types reach the callback; any other touch
                                    // type delivered here is ignored.
                                    if (it == UIBlock.TouchType.TAP) {
                                        // Invokes the constructor's callback with no arguments.
                                        // This view does not remove or hide itself, so closing
                                        // depends entirely on what the caller does.
                                        callback()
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
