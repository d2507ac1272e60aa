/*
 * Result tag for ChangeArticleRepo calls; Ok and Error carry no data.
 */
package com.caltabex.designerapp.clean.usecases.designer.changearticle

sealed class ChangeArticleResult {
    class Ok: ChangeArticleResult()
    class Error: ChangeArticleResult()
}
