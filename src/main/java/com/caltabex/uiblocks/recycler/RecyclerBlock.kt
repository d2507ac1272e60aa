package com.caltabex.uiblocks.recycler

import com.caltabex.uiblocks.UIBlock

fun <Model : ItemController> UIBlock.RecyclerBlock(adapter: UIBlockAdapter<Model>, config: RecyclerBlock<Model>.() -> Unit): RecyclerBlock<Model> {
    // Unchecked cast back to the generic type; config runs only after the block is added.
    val recyclerBlock = addIndexed(RecyclerBlock(context, adapter)) as RecyclerBlock<Model>
    recyclerBlock.config()
    return recyclerBlock
}

/**
 * Same as above, but passes extraSpace to the RecyclerBlock constructor.
 */
fun <Model : ItemController> UIBlock.RecyclerBlock(adapter: UIBlockAdapter<Model>, extraSpace : Float, config: RecyclerBlock<Model>.() -> Unit): RecyclerBlock<Model> {
    val recyclerBlock = addIndexed(RecyclerBlock(context, adapter, extraSpace)) as RecyclerBlock<Model>
    recyclerBlock.config()
    return recyclerBlock
}
