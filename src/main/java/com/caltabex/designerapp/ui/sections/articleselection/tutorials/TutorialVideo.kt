package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import com.caltabex.uiblocks.UIBlock

fun UIBlock.TutorialVideo(config: TutorialVideo.() -> Unit): TutorialVideo {
    val video = addIndexed(TutorialVideo(context))
    video.config()
    // Runs only after config, so the update sees the configured values.
    video.dispatchUpdate()
    return video
}
