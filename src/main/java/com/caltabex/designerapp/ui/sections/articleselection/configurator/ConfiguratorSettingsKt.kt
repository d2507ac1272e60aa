/*
 * Adds a ConfiguratorSettings as an indexed child, then runs the config block on it.
 */
@file:JvmName("ConfiguratorSettingsKt")

package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ConfiguratorSettings(config: ConfiguratorSettings.() -> Unit) : ConfiguratorSettings = addIndexed(ConfiguratorSettings(context)).also {
    config(it)
}
