package com.caltabex.uiblocks

/**
 * Removing children, which UIBlock and its scroll wrappers implement.
 */
interface UIBlockInterface {
  fun remove(child: UIBlock?)
  fun removeAll()
}
