package com.caltabex.uiblocks

/**
 * Declares no members.
 */
interface UIBlockInterface {
}
