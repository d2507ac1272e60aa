package com.caltabex.designerapp.clean.interactors

/**
 * Marker interface with no members; each interactor object in this package tree implements it.
 */
interface Interactor
