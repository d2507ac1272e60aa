@file:JvmName("ErrorAlertKt")

package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlock

//DSL
fun UIBlock.ErrorAlert(config: ErrorAlert.() -> Unit): ErrorAlert
        = addIndexed(
            ErrorAlert(context)).also(config);
