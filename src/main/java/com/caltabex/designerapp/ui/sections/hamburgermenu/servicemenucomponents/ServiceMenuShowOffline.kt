/*
 * Adds a tappable row that builds an Offline screen and shows it in MainActivity, giving Offline a
 * callback that restores the navigation view. Both content swaps go through CoroutinesHelper.ui,
 * and the safe casts skip them when context is not a MainActivity.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import android.view.ViewGroup
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.offline.Offline
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

fun UIBlock.serviceMenuShowOffline() {
    UIBlock {
        
        style {
            height = 48f
            minWidth = 300f
            backgroundColor = UIConstants.Colors.background.BLUE_LIGHT
            marginTop = 8f
        }
        
        TextBlock {
            
            style {
                // Flex 1 lets the label fill the row's remaining width.
                flex = 1f
            }
            
            color = UIConstants.Colors.foreground.FORCE_BLACK
            creole = "Show Offline Window"
            
        }
        
        // A new Offline instance is built on every tap.
        doOnTap {
            
            // Closing the offline window returns to the navigation view
            val offline = Offline(context) {
                
                // This runs only when Offline invokes the callback it was given.
                CoroutinesHelper.ui {
                    (context as? MainActivity)?.setContent(MainActivity.navigation.view)
                }
                
            }
    
            // The layout is cast to ViewGroup without a check, so any other layout type throws
            // here.
            CoroutinesHelper.ui {
                (context as? MainActivity)?.setContent(offline.layout as ViewGroup)
            }
            
        }
        
    }
}
