/*
 * Result tag for CategoriesRepo calls; Ok and Error carry no data.
 */
package com.caltabex.designerapp.clean.usecases.categories

sealed class CategoriesRepoResult {
    class Ok: CategoriesRepoResult()
    class Error: CategoriesRepoResult()
}
