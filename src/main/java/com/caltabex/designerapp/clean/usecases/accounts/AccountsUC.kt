/*
 * Use-case wrapper over AccountsRepo. Each method passes its arguments unchanged to the repo call
 * of the same name and returns that call's Deferred without awaiting it. No caching or error
 * mapping happens here, so behaviour changes belong in the AccountsRepo given to the constructor.
 */
package com.caltabex.designerapp.clean.usecases.accounts

import com.caltabex.designerapp.clean.usecases.UseCases
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent

class AccountsUC(private val repo: AccountsRepo) : UseCases {

    fun getSignInView() = repo.getSignInView()
    fun signIn(content: Array<CheckoutGroupContent>?) = repo.signIn(content)
    fun getSignUpView(content: Array<CheckoutGroupContent>?) = repo.getSignUpView(content)
    fun signUp(content: Array<CheckoutGroupContent>?) = repo.signUp(content)
    fun getSignUpSubmitView(email: String?) = repo.getSignUpSubmitView(email)
    fun sendSignUpVerify(email: String?) = repo.sendSignUpVerify(email)
    fun getForgotPasswordView() = repo.getForgotPasswordView()
    fun forgotPassword(content: Array<CheckoutGroupContent>?) = repo.forgotPassword(content)
}
