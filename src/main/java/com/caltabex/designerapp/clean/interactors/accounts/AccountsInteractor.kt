/*
 * Drives the account screens: the nested sign-in, sign-up and password objects each load a form
 * view through the accounts use cases, push the matching screen onto MainActivity.navigation, and
 * submit the filled form. After a submit, the code either moves on to a follow-up screen or hands
 * the returned form content back to the caller for re-rendering. Each getView, navigateInto and
 * sendVerify takes a busy id before its request and releases that same id afterwards. Requests run
 * inside CoroutinesHelper.io, and navigateInto builds its screens on Dispatchers.Main before
 * forwarding them. Every submit first clears Domain.session, and only a successful sign-in stores
 * and persists a new token.
 */
package com.caltabex.designerapp.clean.interactors.accounts

import android.content.Context

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.Interactor
import com.caltabex.designerapp.clean.interactors.categories.CategoriesInteractor
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.repos.accounts.AccountsRepoImpl
import com.caltabex.designerapp.clean.usecases.accounts.AccountsRepoResult
import com.caltabex.designerapp.clean.usecases.accounts.AccountsUC
import com.caltabex.designerapp.controllers.SaveProjectController
import com.caltabex.designerapp.network.APIs.Auth
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetForgotPasswordViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SendSignUpVerifyResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInGetViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignOutRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.accounts.AccountsPasswordForgot
import com.caltabex.designerapp.ui.sections.accounts.AccountsPasswordForgotSubmitted
import com.caltabex.designerapp.ui.sections.accounts.AccountsSignIn
import com.caltabex.designerapp.ui.sections.accounts.AccountsSignUp
import com.caltabex.designerapp.ui.sections.accounts.AccountsSignUpSubmit
import com.caltabex.designerapp.ui.sections.accounts.AccountsSignUpSuccess
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenu
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Presentation layer for the accounts section: sign in, sign up, sign out and password reset.
 */
object AccountsInteractor : Interactor {

    /**
     * A single use-case instance, backed by the AccountsRepoImpl object, is shared by every nested
     * object below.
     */
    private val useCases = AccountsUC(AccountsRepoImpl)

    /**
     * The callback is handed to Domain.newToken rather than invoked here, so it is never called
     * when Domain.instance or its context is null.
     */
    fun SignOut(callback: () -> Unit) {
        val context = Domain.instance?.context ?: return

        CoroutinesHelper.io {
            // The refresh token is read from the session before the session is cleared. It may be
            // null when no one is signed in. The result of the POST is not examined, so the later
            // steps run whatever it returns.
            Auth.apiUserSignOutPOST(
                SignOutRequest(
                    RefreshToken = Domain.session?.RefreshToken
                )
            )

            Domain.session = null
            Domain.newToken(context, callback)
        }
    }

    object SignIn {
        /**
         * The status half of the result is discarded, so the caller gets whatever response came
         * back, possibly null, even on a failed request.
         */
        suspend fun getView(): SignInGetViewResponse? {
            val id = MainActivity.navigation.busy
            val (_, response) = useCases.getSignInView().await()
            MainActivity.navigation.releaseBusy(id)
            return response
        }

        fun navigateInto(context: Context, action: ActionType?) {
            // This guard stops a second sign-in screen from being stacked on top of one that is
            // already current.
            if (MainActivity.navigation.current is AccountsSignIn) return

            CoroutinesHelper.io {
                val id = MainActivity.navigation.busy
                val (status, data) = useCases.getSignInView().await()
                MainActivity.navigation.releaseBusy(id)

                // A non-Ok status shows nothing. On an Ok status the data is passed into the model
                // as is, even if it is null.
                if (status is AccountsRepoResult.Ok) {
                    // withContext builds the screen on the main thread and returns it, then
                    // forward is called back on the IO coroutine.
                    MainActivity.navigation.forward(
                        withContext(Dispatchers.Main) { AccountsSignIn(context, AccountsSignIn.Model(data, action)) }
                    )
                }
            }
        }

        /**
         * The callback is reached on only one path: a non-OK response whose WaitingForVerify is
         * false or null.
         */
        fun submit(content: Array<CheckoutGroupContent>?, action: ActionType?, callback: (Array<CheckoutGroupContent>?) -> Unit) {
            val context = Domain.instance?.context ?: return

            CoroutinesHelper.io {
                // The session is cleared before the request, so a rejected or failed sign-in
                // leaves the user signed out.
                Domain.session = null
                val (status, data) = useCases.signIn(content).await()
                // A failed request or an empty body ends the coroutine silently, without invoking
                // the callback.
                if (status !is AccountsRepoResult.Ok || data == null) return@io

                if (data.S == ResponseStatus.OK) {
                    // An OK response without a SessionToken leaves the session null, but the
                    // action dispatch below still runs.
                    data.SessionToken?.let {
                        Domain.session = it
                        Domain.instance?.savePersistentData()
                    }

                    // After get success SignIn response, dispatch on action type from incoming action
                    when (action) {
                        ActionType.SIGN_IN -> {
                            // Navigation goes back first, then the 500 ms pause passes before
                            // navigation.current is read. The screen inspected is therefore
                            // whatever is current after that pause. A HamburgerMenu re-runs its
                            // query, while any other screen gets reloaded categories and, if it is
                            // a UIBlock, an update.
                            CoroutinesHelper.io {
                                MainActivity.navigation.back()
                                delay(500)
                                MainActivity.navigation.current.let { nti ->
                                    if (nti is HamburgerMenu) {
                                        nti.runQuery()
                                    } else {
                                        CategoriesInteractor.getCategoriesModel()
                                        if (nti is UIBlock) nti.dispatchUpdate()
                                    }
                                }
                            }
                        }

                        ActionType.PROJECT_SETTINGS -> {
                            // This case pops a route and opens projects without calling
                            // navigation.back, unlike the SIGN_IN and VALIDATE_PROJECT cases.
                            Domain.Routes.pop()
                            ProjectsInteractor.navigateInto(context)
                        }

                        ActionType.VALIDATE_PROJECT -> {
                            MainActivity.navigation.back()
                            // Navigation goes back first, then the pending project save resumes
                            // now that a session exists.
                            SaveProjectController.saveAfterLogin(context)
                        }

                        // The user stays on the current screen, with no navigation.
                        ActionType.MANAGE_ACCOUNT_SETTINGS -> Unit

                        else -> {
                            // just back, no more actions
                            MainActivity.navigation.back()
                        }
                    }

                    // Returning here keeps an OK response from also falling into the
                    // WaitingForVerify handling below.
                    return@io
                }

                // spec 200 successfully but not a success sign in.
                when (data.WaitingForVerify) {
                    // no success, then just return the latest params for render into UI
                    false, null -> callback.invoke(data.Content)

                    else -> {
                        // User is still in verify process.
                        val field = findLoginField(CheckoutGroupContent(Content = content))?.Text

                        // Get form data for submitting in verify interface.
                        val (status, data) = useCases.getSignUpSubmitView(field).await()

                        // The verify screen is opened only if this second fetch is Ok and has
                        // data. Otherwise nothing happens and the callback is not invoked.
                        if (status is AccountsRepoResult.Ok && data != null) {
                            MainActivity.navigation.forward(withContext(Dispatchers.Main) {
                                AccountsSignUpSubmit(context, AccountsSignUpSubmit.Model(data, field))
                            })
                        }
                    }
                }
            }
        }

        /**
         * Returns the node itself when its name is "Email" or "userName". Otherwise it returns the
         * first such node found in the subtree. For example,
         * wrapper > group > Email yields Email. Returns null when nothing matches or there are no
         * children.
         */
        private fun findLoginField(content: CheckoutGroupContent): CheckoutGroupContent? {
            // The search is depth-first in array order and the name match is exact and
            // case-sensitive. So for children [group > userName, Email], the result is userName,
            // because the first branch is searched before the sibling Email is checked.
            when (content.Name) {
                "Email", "userName" -> return content
                else -> {
                    for (next in content.Content.orEmpty()) {
                        findLoginField(next)?.let { return it }
                    }
                }
            }
            return null
        }
    }

    object SignUp {
        /**
         * With the default null content a blank form is requested, while a non-null array is
         * passed through to the use case unchanged.
         */
        suspend fun getView(content: Array<CheckoutGroupContent>? = null): GetSignUpViewResponse? {
            val id = MainActivity.navigation.busy
            val (_, response) = useCases.getSignUpView(content).await()
            MainActivity.navigation.releaseBusy(id)
            return response
        }

        fun navigateInto(context: Context) {
            // This guard stops a second sign-up screen from being pushed while one is already
            // current.
            if (MainActivity.navigation.current is AccountsSignUp) return

            CoroutinesHelper.io {
                val id = MainActivity.navigation.busy
                val (status, data) = useCases.getSignUpView(null).await()
                MainActivity.navigation.releaseBusy(id)

                if (status is AccountsRepoResult.Ok) {
                    MainActivity.navigation.forward(
                        withContext(Dispatchers.Main) { AccountsSignUp(context, AccountsSignUp.Model(data)) }
                    )
                }
            }
        }

        fun submit(content: Array<CheckoutGroupContent>?, callback: (Array<CheckoutGroupContent>?) -> Unit) {
            val context = Domain.instance?.context ?: return

            CoroutinesHelper.io {
                // The session is cleared before registering, so a previously signed-in user is
                // signed out whatever the outcome.
                Domain.session = null
                val (status, data) = useCases.signUp(content).await()
                if (status is AccountsRepoResult.Ok && data != null) {
                    if (data.S == ResponseStatus.OK) {
                        // The submitted array is wrapped in a new root node, so the search covers
                        // every top-level entry of the form. A null array yields a null field.
                        val field = findLoginField(CheckoutGroupContent(Content = content))?.Text
                        // Domain.Routes is popped twice before the success screen is forwarded,
                        // and the password-reset submit does the same.
                        Domain.Routes.pop()
                        Domain.Routes.pop()
                        // This screen is constructed directly on the IO coroutine, not through
                        // withContext(Dispatchers.Main) as in navigateInto.
                        MainActivity.navigation.forward(AccountsSignUpSuccess(context, AccountsSignUpSuccess.Model(data, field)))
                    } else {
                        // no success, then just return the latest params for render into UI
                        callback.invoke(data.Content)
                    }
                }
            }
        }

        /**
         * The email may be null and is passed on as is. As with getView, the response is returned
         * whatever the status was.
         */
        suspend fun sendVerify(email: String?): SendSignUpVerifyResponse? {
            val id = MainActivity.navigation.busy
            val (_, response) = useCases.sendSignUpVerify(email).await()
            MainActivity.navigation.releaseBusy(id)
            return response
        }

        /**
         * Returns the first node named "Email" or "userName" in the subtree, or null.
         */
        private fun findLoginField(content: CheckoutGroupContent): CheckoutGroupContent? {
            // This repeats the sign-in search with the same order and exact-name rules, so both
            // screens pick the same field from the same form.
            when (content.Name) {
                "Email", "userName" -> return content
                else -> {
                    for (next in content.Content.orEmpty()) {
                        findLoginField(next)?.let { return it }
                    }
                }
            }
            return null
        }
    }

    object PasswordForgot {
        /**
         * The response is returned even on a failed request, because the status is ignored.
         */
        suspend fun getView(): GetForgotPasswordViewResponse? {
            val id = MainActivity.navigation.busy
            val (_, response) = useCases.getForgotPasswordView().await()
            MainActivity.navigation.releaseBusy(id)
            return response
        }

        fun navigateInto(context: Context) {
            // This guard stops a second password-reset screen from being pushed while one is
            // already current.
            if (MainActivity.navigation.current is AccountsPasswordForgot) return

            CoroutinesHelper.io {
                val id = MainActivity.navigation.busy
                val (status, data) = useCases.getForgotPasswordView().await()
                MainActivity.navigation.releaseBusy(id)

                if (status is AccountsRepoResult.Ok) {
                    MainActivity.navigation.forward(
                        withContext(Dispatchers.Main) { AccountsPasswordForgot(context, AccountsPasswordForgot.Model(data)) }
                    )
                }
            }
        }

        fun submit(content: Array<CheckoutGroupContent>?, callback: (Array<CheckoutGroupContent>?) -> Unit) {
            val context = Domain.instance?.context ?: return

            CoroutinesHelper.io {
                // The session is cleared before the reset request, matching the sign-in and
                // sign-up submits.
                Domain.session = null
                val (status, data) = useCases.forgotPassword(content).await()
                // A failed request or an empty body ends silently, without invoking the callback.
                if (status is AccountsRepoResult.Ok && data != null) {
                    if (data.S == ResponseStatus.OK) {
                        Domain.Routes.pop()
                        Domain.Routes.pop()
                        // On success, two routes are popped and the submitted-confirmation screen
                        // replaces the form. Any other response status sends the returned form
                        // content back through the callback.
                        MainActivity.navigation.forward(AccountsPasswordForgotSubmitted(context, AccountsPasswordForgotSubmitted.Model(data)))
                    } else {
                        // no success, then just return the latest params for render into UI
                        callback.invoke(data.Content)
                    }
                }
            }
        }
    }
}
