/*
 * Builds an offline notice screen as a UIBlock tree. After the root layout is laid out, it styles
 * the root and nests Yoga flex blocks holding a large illustration, a connection-error icon, a
 * localized title and message, and a green retry button. The isLandscape and isSmallDevice flags,
 * plus the converted dimensions.first value, choose between a portrait column and a landscape row,
 * and set icon sizes, margins and font sizes. Tapping the retry button is the only path that calls
 * the constructor's callback.
 */
package com.caltabex.designerapp.ui.sections.offline

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.utils.dimensions
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.designerapp.utils.isSmallDevice
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * The callback is stored only in the retry button's tap handler, so the caller decides what
 * retrying means.
 */
class Offline(context: Context, callback: () -> Unit) : UIBlock(context) {
    val image = ConstraintLayout(context)

    init {
      // Build the content once the layout has been measured
      layout.doOnLayout {
        //Background
        style {
          backgroundColor = Colors.background.BLOCK
          justifyContent = YogaJustify.CENTER
          alignItems = YogaAlign.CENTER
        }

        //Definitions
        val dimension = getDp(dimensions.first)
        // One spacing value serves three places: body horizontal padding, body vertical margin in
        // wide portrait, and the title's bottom margin.
        val marginOffline = if(isSmallDevice) 16f else 48f
        // isSmallDevice is checked first, so small devices get 48 whatever their orientation.
        // Otherwise, portrait with dimension 360 gives 52, portrait with 411 gives 128, and
        // landscape gives 48.
        val imageSize = when {
          isSmallDevice -> 48f
          !isLandscape -> {
            when {
              dimension <= 360f -> 52f
              else -> 128f
            }
          }
          else -> 48f
        }

        UIBlock {
          style {
            flex = 1f
            heightPercent = 100f
            widthPercent = 100f
            // A row in landscape puts the illustration and the body side by side, and each is
            // capped at half the width.
            flexDirection = when {
              isLandscape -> YogaFlexDirection.ROW
              else -> YogaFlexDirection.COLUMN
            }
          }

          //Image
          UIBlock {
            style {
              when {
                // In portrait the illustration takes the top third of the height. In landscape it
                // takes the full height of the left half.
                !isLandscape -> {
                  maxWidthPercent = 100f
                  heightPercent = 33f
                }
                else -> {
                  maxWidthPercent = 50f
                  heightPercent = 100f
                }
              }
            }

            Vector {
              style { heightPercent = 100f }
              shape = R.drawable.offline
              center = true
              size = dimension
            }
          }

          //Body
          UIBlock {
            style {
              flex = 1f
              paddingHorizontal = marginOffline
              // Portrait only gets the vertical margin when dimension exceeds 360, the same
              // cut-off that picks the 128 icon size. At 360 or below there is no vertical margin.
              if (isLandscape) maxWidthPercent = 50f
              else if (dimension > 360f)
                marginVertical = marginOffline
            }

            //Wrapper
            UIBlock {
              style {
                flex = 1f
                flexDirection = YogaFlexDirection.COLUMN
              }

              //Title Container
              UIBlock {
                style {
                  flex = 1f
                  when {
                    isLandscape -> {
                      justifyContent = YogaJustify.CENTER
                      alignContent = YogaAlign.CENTER
                      // The safe-area value is converted with getDp and applied on the side facing
                      // the screen edge: right in landscape, bottom in portrait.
                      paddingRight = getDp(Global.SafeArea.right)
                    }
                    else -> {
                      alignContent = YogaAlign.FLEX_END
                      justifyContent = YogaJustify.FLEX_END
                      paddingBottom = getDp(Global.SafeArea.bottom)
                    }
                  }
                }

                // This block groups the error icon and the title. It is a row in landscape and a
                // column in portrait.
                UIBlock {
                  style {
                    when {
                      isLandscape -> {
                        flexDirection = YogaFlexDirection.ROW
                        justifyContent = YogaJustify.CENTER
                        marginBottom = marginOffline
                      }
                      else -> {
                        flexDirection = YogaFlexDirection.COLUMN
                      }
                    }
                  }

                  //Image Connection Error
                  UIBlock {
                    style {
                      // Flex 1 here against the title's flex 2 gives the icon one third of the
                      // landscape row.
                      if (isLandscape) flex = 1f
                      justifyContent = YogaJustify.CENTER
                    }

                    Vector {
                      style {
                        justifyContent = YogaJustify.CENTER
                        alignSelf = YogaAlign.CENTER
                      }

                      shape = R.drawable.connection_error
                      size = imageSize
                      center = true
                      color = Colors.foreground.GRAY_MID
                    }
                  }

                  // Landscape places the title beside the icon. Portrait places it full width
                  // below the icon, and adds top and bottom margins only on larger devices.
                  if (isLandscape) {
                    //Title
                    UIBlock {

                      style {
                        flex = 2f
                      }

                      TextBlock {
                        creole = Localization.getLocalization("offline_title")
                        color = Colors.foreground.GRAY_DARK
                        family = CustomFonts.sourceSansProBold
                        size = when {
                          isSmallDevice -> 18f
                          else -> 24f
                        }
                        maxLines = 3
                      }

                    }
                  } else {
                    UIBlock {
                      style {
                        widthPercent = 100f
                        // Small devices centre the title block instead of relying on the
                        // full-width stretch.
                        if (isSmallDevice) alignSelf = YogaAlign.CENTER
                      }

                      //Title
                      TextBlock {
                        color = Colors.foreground.GRAY_DARK
                        size = if (isSmallDevice) 18f else 24f
                        family = CustomFonts.sourceSansProBold
                        maxLines = 3
                        creole = Localization.getLocalization("offline_title")
                        style {
                          if(!isSmallDevice) {
                            marginTop = 24f
                            marginBottom = marginOffline
                          }
                        }
                      }
                    }
                  }
                }

                //Body container
                UIBlock {
                  style {
                    justifyContent = YogaJustify.FLEX_START
                    alignContent = YogaAlign.CENTER
                    marginBottom = 16f
                    paddingHorizontal = 6f
                    widthPercent = 100f
                  }

                  //Message
                  TextBlock {
                    style {
                      justifyContent = YogaJustify.FLEX_START
                      alignContent = YogaAlign.CENTER
                      alignItems = YogaAlign.CENTER
                      widthPercent = 100f
                    }

                    creole = Localization.getLocalization("offline_message")
                    color = Colors.foreground.BLACK
                    // Up to 15 lines lets a long localized message wrap rather than be cut short.
                    // The 16 size is fixed for all devices.
                    maxLines = 15
                    family = CustomFonts.sourceSansPro
                    size = 16f
                  }
                }

                //Button Container
                UIBlock {
                  style {
                    // The fixed 44 height with 8 padding on every side leaves the label 28 of
                    // vertical room.
                    height = 44f
                    marginBottom = 16f
                    paddingAll = 8f
                    widthPercent = 100f
                    backgroundColor = Colors.background.GREEN
                    alignItems = YogaAlign.CENTER
                    justifyContent = YogaJustify.CENTER
                  }

                  //Retry Message
                  TextBlock {
                    color = Colors.foreground.FORCE_WHITE
                    creole = Localization.getLocalization("retry")
                  }

                  // Only TouchType.TAP fires the callback and other touch types are ignored.
                  // Nothing here blocks repeated taps, so each tap calls the callback again.
                  doOnTap { tap ->
                    if (tap == UIBlock.TouchType.TAP) callback()
                  }
                }
              }
            }
          }
        }
      }
    }
}
