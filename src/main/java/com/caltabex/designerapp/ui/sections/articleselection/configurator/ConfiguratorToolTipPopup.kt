/*
 * Shows a popup card with a close icon, a description text, an optional image and a green confirm
 * button, and writes a true "infoPopupOpen" flag to shared preferences while it is open. Both the
 * icon and the button write false before navigating. The init block first mounts the fixed tree,
 * then registers a render pass that fills in the description and image. That pass waits until the
 * view has a measured width, because the description's minimum height is computed from it. When no
 * image is given, the image slot is shrunk to zero and the layout is forced into a column.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.isLandscape

/**
 * The description is set as creole markup and the image string is used as an ImageBlock url;
 * either may be null. A null closeLabel makes the button fall back to a localized label.
 */
class ConfiguratorToolTipPopup(
    context: Context,
    description: String?,
    image: String?,
    closeLabel: String? = null
) : UIBlock(context) {

    /**
     * This preferences file is named after the app package and is opened privately; only the
     * "infoPopupOpen" key is written here.
     */
    private val sharedPref: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Holds the description and the image slot, side by side or stacked depending on orientation.
     */
    private val wrapper = UIBlock(context)

    private val toolTipBlock = UIBlock(context)
    val toolTipDescription = TextBlock(context)
    /**
     * This is an empty container at mount time; an ImageBlock is added to it during render only
     * when an image string exists.
     */
    val toolTipImage = UIBlock(context)

    init {
        mount {
            // The flag is set both here at mount and again on each render, so it reads true
            // whenever the popup has been drawn.
            sharedPref.edit().putBoolean("infoPopupOpen", true).apply()
            autosize = true
            style {
                paddingHorizontal = 8.0f
                paddingVertical = 8.0f
                widthPercent = 100.0f
            }

            // Children are added in this order: the close-icon row, the content wrapper, then the
            // button row.
            toolTipBlock.apply {
                style {
                    backgroundColor = UIConstants.Colors.background.WHITE
                }
                UIBlock {
                    style {
                        alignItems = YogaAlign.FLEX_END
                        backgroundColor = UIConstants.Colors.background.WHITE
                    }
                    renderChildren {
                        Vector {
                            style {
                                width = 24.0f
                                height = 24.0f
                            }
                            shape = R.drawable.close
                            size = 24.0f
                            color = UIConstants.Colors.foreground.BLACK
                            center = true

                            // Only TouchType.TAP clears the flag and navigates back; every other
                            // touch type is ignored.
                            doOnTap { touchType ->
                                if (touchType == TouchType.TAP) {
                                    sharedPref.edit().putBoolean("infoPopupOpen", false).apply()
                                    MainActivity.navigation.back()
                                }
                            }

                        }
                    }
                }

                wrapper.apply {
                    style {
                        // A row in landscape puts the image and text next to each other; portrait
                        // stacks them.
                        flexDirection = if (isLandscape()) YogaFlexDirection.ROW else YogaFlexDirection.COLUMN
                    }
                    toolTipDescription.apply {
                        style {
                            // Right padding only in landscape separates the text from the image
                            // beside it; in portrait the image sits below, so no horizontal gap is
                            // needed.
                            paddingRight = if (isLandscape()) 16.0f else 0.0f
                            paddingTop = 8.0f
                        }
                        maxLines = 100
                        color = UIConstants.Colors.foreground.BLACK
                        size = 16.0f
                    }

                    toolTipImage.apply {
                        style {
                            alignSelf = if (isLandscape()) YogaAlign.FLEX_START else YogaAlign.CENTER
                            minHeight = 150.0f
                            minWidth = 150.0f
                            paddingTop = 16.0f
                        }
                    }
                    // The order of add calls decides placement: in landscape the image comes first
                    // (left of the text), in portrait the text comes first (above the image).
                    if (isLandscape()) {
                        add(toolTipImage)
                        add(toolTipDescription)
                    } else {
                        add(toolTipDescription)
                        add(toolTipImage)
                    }
                }
                add(wrapper)

                UIBlock {
                    style {
                        alignItems = YogaAlign.FLEX_END
                        backgroundColor = UIConstants.Colors.background.WHITE
                        paddingTop = 16.0f
                        minHeight = 48.0f
                    }
                    renderChildren {
                        UIBlock {
                            render {
                                style {
                                    height = 48.0f
                                    alignSelf = YogaAlign.CENTER
                                    paddingHorizontal = 32.0f
                                }
                                // mutate() gives this drawable its own state, so tinting it green
                                // does not change other users of the same resource.
                                val orderButtonBackground = AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
                                val wrappedDrawable = DrawableCompat.wrap(orderButtonBackground)
                                DrawableCompat.setTint(wrappedDrawable, UIConstants.Colors.background.GREEN)
                                layout.background = wrappedDrawable
                                TextBlock {
                                    color = UIConstants.Colors.background.FORCE_WHITE
                                    // The label is closeLabel if given, otherwise the localized
                                    // "ok" string, otherwise an empty string.
                                    val buttonText = closeLabel ?: Localization.getLocalization("ok") ?: ""
                                    text = buttonText
                                    style {
                                        heightPercent = 100.0f
                                        // The width is the text's single-line measured width plus
                                        // 8, so the label fits on one line inside the rounded
                                        // background.
                                        width = singleLineWidth + 8.0f
                                    }
                                }
                                // Unlike the close icon, which only calls back(), this button
                                // clears the flag and then calls both back() and popBack(false).
                                doOnTap { touchType ->
                                    if (touchType == UIBlock.TouchType.TAP) {
                                        sharedPref.edit().putBoolean("infoPopupOpen", false).apply()
                                        MainActivity.navigation.back()
                                        MainActivity.navigation.popBack(false)
                                    }
                                }

                            }
                        }
                    }
                }

            }
            add(toolTipBlock)
        }

        render {
            sharedPref.edit().putBoolean("infoPopupOpen", true).apply()

            val layoutView: View = layout
            // Content is filled immediately only when the view is laid out and has no pending
            // layout request. Otherwise the same work waits for the next layout change, because
            // the width used for the description height would not be ready yet.
            if (ViewCompat.isLaidOut(layoutView) && !layoutView.isLayoutRequested) {
                renderChildren {
                    description?.let {
                        toolTipDescription.apply {
                            style {
                                this.flex = 1.0f
                                creole = it
                                // getExpandedSize gets the width converted with getDp. Its second
                                // component is used as the height and passed through getDp again
                                // before it becomes minHeight.
                                minHeight = getExpandedSize(layoutView.width.getDp()).component2().getDp()
                            }
                        }
                    }

                    // apply returns toolTipImage, so finalImageBlock is non-null exactly when
                    // image is non-null. For example, image = null skips this block, and
                    // finalImageBlock stays null.
                    val finalImageBlock = image?.let {
                        wrapper.apply {
                            style {
                                // The direction is set again from the current orientation so that
                                // it undoes the column forced by a previous image-less render.
                                flexDirection = if (isLandscape()) YogaFlexDirection.ROW else YogaFlexDirection.COLUMN
                            }
                        }
                        toolTipImage.apply {
                            style {
                                height = 150.0f
                                width = 150.0f
                            }
                            ImageBlock {
                                style {
                                    height = 150.0f
                                    width = 150.0f
                                }
                                resizeMode = ImageBlock.Resize.CONTAIN
                                url = it
                            }
                        }
                    }

                    // Without an image, a column layout and a 0×0 slot leave the description the
                    // full width, instead of reserving the 150×150 area.
                    if (finalImageBlock == null) {
                        wrapper.apply {
                            style {
                                flexDirection = YogaFlexDirection.COLUMN
                            }
                        }
                        toolTipImage.apply {
                            style {
                                height = 0.0f
                                width = 0.0f
                            }
                        }
                    }
                }
            } else {
                layoutView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so the content is built once, on the
                        // first layout, and not again on every later layout change.
                        view.removeOnLayoutChangeListener(this)

                        renderChildren {
                            description?.let {
                                toolTipDescription.apply {
                                    style {
                                        this.flex = 1.0f
                                        creole = it
                                        // This uses the callback's view, whose width has now been
                                        // measured, instead of the layout captured before layout
                                        // happened.
                                        minHeight = getExpandedSize(view.width.getDp()).component2().getDp()
                                    }
                                }
                            }

                            val finalImageBlock = image?.let {
                                wrapper.apply {
                                    style {
                                        flexDirection = if (isLandscape()) YogaFlexDirection.ROW else YogaFlexDirection.COLUMN
                                    }
                                }
                                toolTipImage.apply {
                                    style {
                                        height = 150.0f
                                        width = 150.0f
                                    }
                                    ImageBlock {
                                        style {
                                            height = 150.0f
                                            width = 150.0f
                                        }
                                        resizeMode = ImageBlock.Resize.CONTAIN
                                        url = it
                                    }
                                }
                            }

                            if (finalImageBlock == null) {
                                wrapper.apply {
                                    style {
                                        flexDirection = YogaFlexDirection.COLUMN
                                    }
                                }
                                toolTipImage.apply {
                                    style {
                                        height = 0.0f
                                        width = 0.0f
                                    }
                                }
                            }
                        }
                    }

                })
            }
            // This runs right after either branch. In the deferred branch, it runs before the
            // listener has filled the content.
            updateLayout()
        }

    }
}
