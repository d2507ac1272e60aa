/*
 * Callback that goes back one step in MainActivity's navigation when invoked.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.ui.MainActivity

object NavigateBack : () -> Unit {
    
    override fun invoke() {
        MainActivity.navigation.back()
    }
    
}
