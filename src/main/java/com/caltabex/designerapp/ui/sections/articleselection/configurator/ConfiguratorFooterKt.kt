/*
 * Adds a ConfiguratorFooter built from this block's context, runs config on it, and returns it.
 */
@file:JvmName("ConfiguratorFooterKt")

package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ConfiguratorFooter(config: ConfiguratorFooter.() -> Unit): ConfiguratorFooter =
    addIndexed(ConfiguratorFooter(context)).also { config(it) }
