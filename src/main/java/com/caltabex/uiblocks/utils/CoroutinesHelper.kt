package com.caltabex.uiblocks.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Coroutine helper object
 */
object CoroutinesHelper {
    /**
     * Spawns a [Job]
     */
    fun ui(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.Main).launch(block = block)

    /**
     * Spawns a [Job]
     */
    fun io(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.IO).launch(block = block)

    /**
     * Spawns a [Job]
     */
    fun background(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.Default).launch(block = block)

    /**
     * Spawns a [Job]
     */
    fun <R> uiAsync(block: suspend CoroutineScope.() -> R): Deferred<R> = CoroutineScope(Dispatchers.Main).async(block = block)

    /**
     * Spawns a [Job]
     */
    fun <R> ioAsync(block: suspend CoroutineScope.() -> R): Deferred<R> = CoroutineScope(Dispatchers.IO).async(block = block)

    /**
     * Spawns a [Job]
     */
    fun <R> backgroundAsync(block: suspend CoroutineScope.() -> R): Deferred<R> =
        CoroutineScope(Dispatchers.Default).async(block = block)
}
