/*
 * Lets a view expose one read-write model whose type implements the Model marker interface.
 */
package com.caltabex.designerapp.ui.support

interface ViewModel<ModelType> where ModelType : ViewModel.Model {

    interface Model

    var model: ModelType
}
