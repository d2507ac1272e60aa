package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenuItem
import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

fun UIBlock.serviceMenuClientAccountId() {
    UIBlock {
        style {
            marginTop = 8f
        }

        render {

            // the stored account id is read off the main thread
            CoroutinesHelper.background {

                persistent(context) {
                    // Children are rendered on the UI thread, only after the stored value is
                    // available.
                    val p = this
                    CoroutinesHelper.ui { renderChildren {
                        // Falls back to "not set" when no account id is stored, so the row still
                        // appears.
                        addIndexed(HamburgerMenuItem(
                            context,
                            "Client Account Id",
                            p.get(PersistenceKey.ClientAccountId(), "not set"),
                            null,
                            null,
                            null
                        ))
                    } }
                }

            }

        }
    }
}
