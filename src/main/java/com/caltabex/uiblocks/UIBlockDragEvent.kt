/*
 * What onDrag listeners receive: the drag action, the label and the payload.
 */
package com.caltabex.uiblocks

class UIBlockDragEvent (
     val action: Action, val label: String?, val payload: Any? = null){

    enum class Action {
        STARTED,
        ENTERED,
        DROP,
        EXITED,
        ENDED,
        MOVE
    }
}
