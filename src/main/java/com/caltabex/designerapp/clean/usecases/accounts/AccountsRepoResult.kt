/*
 * Ok and Error are plain classes, so test a result with is, not equality.
 */
package com.caltabex.designerapp.clean.usecases.accounts

sealed class AccountsRepoResult {
    class Ok: AccountsRepoResult()
    class Error: AccountsRepoResult()
}
