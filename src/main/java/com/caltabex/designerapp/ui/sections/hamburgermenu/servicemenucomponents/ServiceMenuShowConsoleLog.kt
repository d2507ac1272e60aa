/*
 * Builds a service-menu row with a switch for the show-console-log setting. The stored value is
 * read on a background coroutine, and it defaults to on when nothing is stored. The switch is then
 * added on the UI thread with a matching initial state. Tapping it inverts the stored value, saves
 * the model's persistent data and restarts the activity.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.SwitchWithLabelBlock
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenuSwitchItem
import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

fun UIBlock.serviceMenuShowConsoleLog() = UIBlock() {
    style { marginTop = 8f }

    render {
        CoroutinesHelper.background {

            persistent(this@render.context) {
                // The outer persistence receiver is kept as p so it stays reachable inside the
                // nested lambdas below.
                val p = this
                // Views are touched on the UI thread only.
                CoroutinesHelper.ui { this@render.renderChildren {
                    addIndexed(
                        HamburgerMenuSwitchItem(
                            context,
                            "Show console logs",
                            text = null,
                            state =
                            if (p.get(PersistenceKey.ShowConsole(), true))
                                SwitchWithLabelBlock.Status.ON
                            else
                                SwitchWithLabelBlock.Status.OFF
                        ) {
                            // The toggle re-reads the stored value instead of using the switch
                            // state, so a stored true or a missing value becomes false.
                            persistent(this@renderChildren.context) {
                                put(
                                    PersistenceKey.ShowConsole(),
                                    !get(
                                        PersistenceKey.ShowConsole(),
                                        true
                                    )
                                )

                                (this@renderChildren.context as MainActivity).let { context ->
                                    context.model.savePersistentData()
                                    // The model's data is saved before the restart, and the cast
                                    // above throws if the context is not a MainActivity.
                                    context.restartActivity()
                                }
                            }
                        }
                    )
                } }
            }
        }
    }
}
