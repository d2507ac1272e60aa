/*
 * Runs a block of preference reads and edits on the IO dispatcher, then applies the edits;
 * persistentAsync returns a Deferred of the context, persistent a Job.
 */
package com.caltabex.persistence

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun persistentAsync(context: Context, config: PersistenceContext.() -> Unit) = CoroutineScope(Dispatchers.IO).async {
  PersistenceContext(context).apply {
    config()
    commit()
  }
}

fun persistent(context: Context, config: PersistenceContext.() -> Unit) = CoroutineScope(Dispatchers.IO).launch {
  PersistenceContext(context).apply {
    config()
    commit()
  }
}
