package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import com.caltabex.uiblocks.UIBlock

fun<Model> UIBlock.Carousel(
    adapter: CarouselAdapter<Model>,
    config: Carousel<Model>.() -> Unit
) = addIndexed(Carousel(context, adapter)).apply(config).apply {
    // Runs after config, so the first update sees the caller's settings.
    dispatchUpdate()
}
