/*
 * Runs the designer's save-project flow. It fetches the save view from the design API, records the
 * pending save, and routes the user by action type. The three suspend queries send the same
 * request and differ in one part: nothing extra, checkout content, or the discard flag. Each query
 * holds a navigation busy token while the call runs. saveProject stores its params and response in
 * shared fields so saveAfterLogin can repeat the save later. It then builds, on an IO coroutine, a
 * block whose tap dispatches the params' action type.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetSaveProjectViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetSaveProjectViewResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SaveProjectController {

  /**
   * Snapshot of a pending save, copied into the ProductDesigner's properties before updateRoute is
   * called.
   */
  data class State(
    val params: Params,
    val response: GetSaveProjectViewResponse
  )

  /**
   * Inputs for the save view; a null projectKey or actionType goes into the request unchanged.
   */
  class Params(
    val projectKey: String?,
    val actionType: ActionType?,
    val resetBackHandler: ()->Unit
  )

  var untransmutate: (()->Unit)? = null
  /**
   * Last params and response passed to saveProject; saveAfterLogin repeats the save only when both
   * are non-null.
   */
  var paramsCallback: Params? = null
  var responseCallback: GetSaveProjectViewResponse? = null
  /**
   * Does nothing until saveProject has stored both fields, then calls it again with them.
   */
  fun saveAfterLogin(context: Context) {
    paramsCallback?.let {
      responseCallback?.let {
        saveProject(context, paramsCallback!!, responseCallback!!)
      }
    }
  }

  /**
   * Requests the save view with neither content nor the discard flag; the busy token taken first
   * is released once the call returns.
   */
  suspend fun staticQuery(params: Params): GetSaveProjectViewResponse {
    val uuid = MainActivity.navigation.busy
    val getSaveProjectViewFuture = Design.apiDesignerGetSaveProjectViewPOST((GetSaveProjectViewRequest(
      Language = "1",
      ProjectKey = params.projectKey,
      SourceActionType = params.actionType
    )))
    MainActivity.navigation.releaseBusy(uuid)
    return getSaveProjectViewFuture
  }
  
  /**
   * Same request as staticQuery, plus the checkout content to be saved.
   */
  internal suspend fun getViewDataSave(params: Params, content: Array<CheckoutGroupContent>): GetSaveProjectViewResponse {
    val uuid = MainActivity.navigation.busy
    val getSaveProjectViewFuture = Design.apiDesignerGetSaveProjectViewPOST((GetSaveProjectViewRequest(
      Language = "1",
      ProjectKey = params.projectKey,
      SourceActionType = params.actionType,
      Content = content
    )))
    MainActivity.navigation.releaseBusy(uuid)
    return getSaveProjectViewFuture
  }
  
  /**
   * Same request as staticQuery, with Discard set to true instead of content.
   */
  internal suspend fun getViewDataDiscard(params: Params): GetSaveProjectViewResponse {
    val uuid = MainActivity.navigation.busy
    val getSaveProjectViewFuture = Design.apiDesignerGetSaveProjectViewPOST((GetSaveProjectViewRequest(
      Language = "1",
      ProjectKey = params.projectKey,
      SourceActionType = params.actionType,
      Discard = true
    )))
    MainActivity.navigation.releaseBusy(uuid)
    return getSaveProjectViewFuture
  }

  /**
   * Maps an action type to one navigation step. Only VALIDATE_PROJECT uses callback, which runs
   * when validation completes; null and unlisted types do nothing.
   */
  internal fun handlActionType(context: Context, params: Params, action: ActionType?, callback: ()->Unit) {
    when(action){
      // Sign-in is started with VALIDATE_PROJECT passed along as its action.
      ActionType.SIGN_IN ->
        AccountsInteractor.SignIn.navigateInto(context, ActionType.VALIDATE_PROJECT)
      ActionType.CLOSE ->
        MainActivity.navigation.back()
      ActionType.VALIDATE_PROJECT ->
        DesignerController.validate(context, params.projectKey) {
          callback()
        }
      ActionType.ARTICLE_SELECTION ->
        MainActivity.navigation.forward(Categories(context, Categories.Model()), true)
      // Both types open the shopping cart from the current screen.
      ActionType.SHOPPING_CART, ActionType.CHECKOUT ->
        ShoppingCart.navigateFrom(MainActivity.navigation.current)
      ActionType.PROJECTS ->
        ProjectsInteractor.navigateInto(context)
      else -> {}
    }
  }

  fun saveProject(context: Context, params: Params, response: GetSaveProjectViewResponse) {
    (MainActivity.navigation.current as? ProductDesigner)?.apply {
      properties = properties.copy(saveState = State(params, response))
      updateRoute()
    }
    // Kept so that saveAfterLogin can repeat this call with the same arguments.
    paramsCallback = params
    responseCallback = response
    CoroutinesHelper.io {
      // Checked again inside the coroutine; if no designer is showing, the flow goes back and
      // stops.
      val designer = MainActivity.navigation.current as? ProductDesigner
      if (designer == null) {
        BackAction()
        return@io
      }
      // Runs the response-first saveProject overload on the main dispatcher, and suspends until it
      // ends before the block is built.
      withContext(Dispatchers.Main) { saveProject(response, context, params) }
      // Builds a flex-filling block holding a close button and a padded child whose tap dispatches
      // params.actionType.
      UIBlock(context).apply {
        style(FlexStyle)
        UIBlock(CloseButtonBlock)
        UIBlock {
          style(PaddedStyle)
          doOnTap { tap ->
            if (tap == UIBlock.TouchType.TAP)
              // With NoOpAction as the callback, a completed VALIDATE_PROJECT validation triggers
              // nothing further.
              handlActionType(context, params, params.actionType, NoOpAction)
          }
        }
      }
    }
  }
}
