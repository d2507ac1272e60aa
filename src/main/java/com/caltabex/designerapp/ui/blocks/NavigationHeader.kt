/*
 * Builds a top navigation bar with a back arrow, a title, an optional notification bell with an
 * unread-count badge, a menu icon and an optional labelled button. The mount block creates every
 * child with its starting style, and those with zero width take no room until the render block
 * widens them. Each render reads allowBack, allowMenu, allowNotifications, blueButton and text,
 * then restyles the children, sets their tap handlers and updates the title. The unread count is
 * fetched from NotificationsState on every render and decides the bell shape and whether the badge
 * is built. The four navigation animation hooks hide and show the bar and the title, playing push
 * or pop sounds on some transitions.
 */
package com.caltabex.designerapp.ui.blocks

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.sections.notifications.NotificationsState
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CustomFonts

class NavigationHeader(context: Context) : UIBlock(context) {

    /**
     * Child references stay null until mount assigns them, which is why render reaches them
     * through safe calls.
     */
    var notifications: Vector? = null
    var menu: Vector? = null
    var back: Vector? = null
    var backSpace: UIBlock? = null
    var blueButtonTextBlock: TextBlock? = null
    /**
     * Set again at the start of each render, so the bell and badge always follow the latest count
     * from NotificationsState.
     */
    internal var notificationsNotRead: Int? = null
    var text: String by UIBlockProperty("")

    /**
     * These flags are read on every render, so changing one changes which slots are widened and
     * which tap handlers are set.
     */
    var allowBack: Boolean by UIBlockProperty(true)
    var allowMenu: Boolean by UIBlockProperty(false)
    var allowNotifications: Boolean by UIBlockProperty(false)

    /**
     * The first value is the button label and the second is the action run when the button is
     * tapped.
     */
    var blueButton: Pair<String, () -> Unit>? by UIBlockProperty(null)

    init {
        // Kept as a local so the animation hooks at the end of init can reach the title; it stays
        // null until mount runs.
        var title: TextBlock? = null

        this.mount {
            // Checked when mounting, so notification state is cleaned up and read notifications
            // are loaded before the first render reads the unread count.
            if (allowNotifications) {
                NotificationsState.cleanup()
                NotificationsState.getReadNotifications()
            }

            style {
                elevation = 4f
                // The bar starts fully transparent; the navigate-into and return animations below
                // end by showing it.
                alpha = 0f
                backgroundColor = UIConstants.Colors.background.NAVBAR
                widthPercent = 100f
                // Adds the top safe-area inset to a 48dp row, and paddingTop pushes the row below
                // the inset: a 24dp inset gives a 72dp bar.
                height = Global.SafeArea.top.getDp() + 48f
                paddingTop = Global.SafeArea.top.getDp()
                paddingHorizontal = Global.SafeArea.horizontal.getDp()
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
                flexDirection = YogaFlexDirection.ROW
            }

            // Starts 48 wide; render shrinks it to 0 when allowBack is false.
            back = Vector(this) {
                style {
                    width = 48f
                }
                shape = R.drawable.arrow_left
                size = 32f
                color = UIConstants.Colors.foreground.GRAY_DARK
                center = true
            }

            // A zero-width spacer that render widens to 36 only when both the menu and
            // notifications are allowed.
            backSpace = this.UIBlock {
                style {
                    width = 0f
                }
            }

            title = TextBlock(this) {
                style {
                    flex = 1f
                    alignContent = YogaAlign.CENTER
                    this@TextBlock.color = UIConstants.Colors.foreground.BLACK
                }
            }


            // The bell and menu start at zero width and are hidden until render widens them.
            notifications = Vector(this) {
                style {
                    width = 0f
                }
                shape = R.drawable.bell
                size = 28f
                color = UIConstants.Colors.foreground.GRAY_DARK
                center = true
            }

            menu = Vector(this) {
                style {
                    width = 0f
                }
                shape = R.drawable.menu
                size = 28f
                color = UIConstants.Colors.foreground.GRAY_DARK
                center = true
            }

            // Takes 96 of width plus an 8 left margin whether or not blueButton is set; render
            // only colours it, labels it and sets its tap handler.
            blueButtonTextBlock = TextBlock(this) {
                style {
                    width = 96f
                    height = 48f
                    alignContent = YogaAlign.CENTER
                    marginLeft = 8f
                }
                color = UIConstants.Colors.foreground.BLACK
            }

        }

        this.render {
            notificationsNotRead = NotificationsState.unReadNotifications()

            title?.creole = text

            if (allowBack) {
                back?.style {
                    width = 48f
                    height = 48f
                    alignContent = YogaAlign.CENTER
                }
                back?.doOnTap {
                    Navigation.back()
                }
            } else {
                back?.style {
                    this.width = 0f
                }
                // Sets a handler that does nothing, then clears touch handling, so the back arrow
                // does nothing while allowBack is false.
                back?.doOnTap { }
                back?.clearTouchHandling()
            }

            if (allowMenu) {
                if (allowNotifications) {
                    notifications?.style {
                        width = 48f
                        height = 48f
                        alignContent = YogaAlign.CENTER
                    }

                    backSpace?.let {
                        it.style {
                            this.width = 36f
                        }
                    }

                    // Badge width grows with the number of digits of the unread counter
                    val toastWidth = notificationsNotRead.toString()
                        .count() * 6 + 10
                    notifications?.let { notifications ->
                        notifications.style {
                            width = 0f
                            height = 0f
                        }
                        // Cleans up notification state before running the notifications tap
                        // handler with the tapped block.
                        notifications.doOnTap {
                            NotificationsState.cleanup()
                            NavigationHeaderNotificationsTap(context)(it)
                        }
                        // Any count other than zero switches to the ringing bell and builds the
                        // badge block.
                        if (notificationsNotRead != 0 ) {
                            this@NavigationHeader.notifications?.shape = R.drawable.bell_ringing
                            UIBlock {
                                style {
                                    this.width = toastWidth.getDp()
                                    height = 26f.getDp()
                                    // Moves the badge left 2 for each extra digit: one digit gives
                                    // 28-2-2 = 24 and two digits give 28-4-2 = 22.
                                    this.left = (28 - notificationsNotRead.toString().count() * 2 - 2).getDp()
                                    this.bottom = 20.getDp()
                                    borderRadius = 10f
                                    paddingHorizontal = (notificationsNotRead.toString().count() * 2).getDp()
                                    justifyContent = YogaJustify.CENTER
                                    alignContent = YogaAlign.CENTER
                                    alignItems = YogaAlign.CENTER
                                }
                                // Tapping the badge runs the same steps as tapping the bell.
                                doOnTap {
                                    NotificationsState.cleanup()
                                    NavigationHeaderNotificationsTap(context)(it)
                                }

                                Vector(this) {
                                    style {
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        paddingTop = 4f
                                    }

                                    shape = R.drawable.bell
                                    size = 20f
                                    color = UIConstants.Colors.foreground.FORCE_WHITE
                                    center = true
                                }
                                TextBlock(this) {
                                    style {
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                        paddingTop = 3f
                                    }

                                    text = notificationsNotRead.toString()
                                    color = UIConstants.Colors.foreground.FORCE_WHITE
                                    family = CustomFonts.sourceSansProBold
                                    size = 12f
                                }
                            }
                        } else {
                            // Sets the plain bell again once the unread count is zero.
                            this@NavigationHeader.notifications?.shape = R.drawable.bell
                        }
                    }
                } else {
                    // With the menu allowed but notifications off, the bell slot is shown with
                    // side margins and tapping it goes back.
                    notifications?.style {
                        width = 48f
                        height = 48f
                        marginRight = 4f
                        marginLeft = 4f
                        alignContent = YogaAlign.CENTER
                    }
                    notifications?.doOnTap {
                        Navigation.back()
                    }
                }
                menu?.style {
                    width = 48f
                    height = 48f
                    alignContent = YogaAlign.CENTER
                }
                // A LoadMenuOnTap built with this context is passed in as the tap handler.
                menu?.doOnTap(LoadMenuOnTap(context))
            } else {
                // With the menu off, both the menu and the bell get zero width and no touch
                // handling.
                menu?.style {
                    width = 0f
                }
                menu?.clearTouchHandling()
                notifications?.style {
                    width = 0f
                }
                notifications?.clearTouchHandling()
            }


            blueButton?.let { button ->
                blueButtonTextBlock?.apply {
                    style {
                        backgroundColor = UIConstants.Colors.background.BLUE_LIGHT
                        borderRadius = 24f
                    }
                    // Uses the pair's label, then the localized "apply" string, then an empty
                    // string.
                    text = button.first ?: Localization.getLocalization("apply") ?: ""

                    // With the menu off, the zero-width menu slot is widened to 96, while its
                    // touch handling stays cleared.
                    if (!allowMenu) {
                        menu?.style {
                            width = 96f
                        }
                    }

                    doOnTap { button.second() }
                }
            }
        }

        // The title is hidden at once. The bar hides over 100, then after 500 shows again with the
        // push sound, with the hook's argument passed to its play. Then the title fades in over
        // 500.
        this.animateNavigateInto {
            (title)?.animations(animationDuration = 0f)?.hide()?.play()
            this.animations(animationDuration = 100f)
                .hide().next(500f)
                .show().sound(R.raw.push)
                .play(it)
            (title)?.animations(animationDuration = 500f)
                ?.show()
                ?.play()
        }

        // The bar hides over 500, passing the hook's argument to play, and the title hides over
        // 100.
        this.animateNavigateOut {
            this.animations(animationDuration = 500f).hide().play(it)
            (title)?.animations(animationDuration = 100f)?.hide()?.play()
        }

        // The title is hidden at once, then the bar hides over 500 with no delay while the pop
        // sound plays.
        this.animateNavigateLeave {
            (title)?.animations(animationDuration = 0f)?.hide()?.play()
            this.animations(delay = 0f, animationDuration = 500f)
                .hide()
                .sound(R.raw.pop)
                .play(it)
        }

        // Same order as navigating into the screen, but no sound is played.
        this.animateNavigateReturn {
            this.animations(animationDuration = 100f).hide().next(500f).show().play(it)
            (title)?.animations(animationDuration = 500f)?.show()?.play()
        }
    }
}
