/*
 * Sends a validation request for a project and routes the user according to the next action
 * returned by the server. The current busy marker is captured first and released once the response
 * arrives, whatever its status. Only an OK response clears the stored "failedImage" preference and
 * dispatches on NextActionType. Any other status just prints a message. The shopping cart and
 * upgrade branches cast context to MainActivity, so they require that activity.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ValidateProjectRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.articleselection.productupgrade.UpgradeProduct
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import java.util.UUID
import timber.log.Timber

suspend fun validateCoroutine(projectKey: String?, context: Context, invalidCallback: () -> Unit) {
    // Read once before the network call so the marker released below is the one active when
    // validation started.
    val busyId: UUID? = MainActivity.navigation.busy
    // The constructor is positional and only four of its seventeen arguments are set: 2 third,
    // projectKey tenth, and true fourteenth and seventeenth. Reordering them would change what is
    // sent.
    val request =
        ValidateProjectRequest(
            null,
            null,
            2,
            null,
            null,
            null,
            null,
            null,
            null,
            projectKey,
            null,
            null,
            null,
            true,
            null,
            null,
            true
        )
    val result = Design.apiDesignerValidateProjectPOST(request)
    Timber.d("Upgrade >> getUpgrades: result: %s", result)
    // Released before branching, so it is freed on failure too and before any follow-up
    // navigation.
    MainActivity.navigation.releaseBusy(busyId)
    if (result.S != ResponseStatus.OK) {
        println("other options")
    } else {
        // Removes the key from the app-private preferences file named after the package; apply
        // writes it asynchronously.
        context
            .getSharedPreferences(
                context.packageName,
                Context.MODE_PRIVATE
            ).edit()
            .remove("failedImage")
            .apply()
        // Other action types, and a null value, fall to the empty else and do nothing.
        when (result.NextActionType) {
            ActionType.SHOPPING_CART -> {
                // Throws ClassCastException if context is not a MainActivity.
                val activity: MainActivity = context as MainActivity
                activity.model.savePersistentData()
                // The route stack is emptied and a Categories screen is created before
                // navigateFrom reads navigation.current.
                Domain.Routes.emptyStack()
                Categories(context, Categories.Model())
                ShoppingCart.navigateFrom(MainActivity.navigation.current)
            }
            ActionType.GET_UPGRADES -> {
                Timber.d("Upgrade >> getUpgrades: projectKey: %s", result.ProjectKey)
                val activity: MainActivity = context as MainActivity
                activity.model.savePersistentData()
                // Uses the project key returned in the response, not the projectKey argument.
                MainActivity.navigation.forward(UpgradeProduct(activity, result.ProjectKey))
            }
            ActionType.SAVE_PROJECT -> {
                // Passes VALIDATE_PROJECT with an empty callback. The staticQuery result is then
                // handed to saveProject together with the same params.
                val para = SaveProjectController.Params(projectKey, ActionType.VALIDATE_PROJECT, {})
                val resultPara = SaveProjectController.staticQuery(para)
                SaveProjectController.saveProject(context, para, resultPara)
            }
            ActionType.PROJECT_INVALID -> {
                // This is the only place invalidCallback is invoked.
                invalidCallback()
            }
            else -> {}
        }
    }
}
