package com.caltabex.designerapp.ui.sections.embeddedweb

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.yoga.YogaNode
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader

/**
 * A web page below the app's navigation header; links open inside the page and the page title
 * becomes the header text. The route payload is routeModel, so subclasses push their own Model.
 */
open class EmbeddedWeb(
    context: Context,
    val url: String,
    val target: Domain.Routes.Targets = Domain.Routes.Targets.EMBEDDEDWEB,
    routeModel: Model = Model(url, target)
) : SectionWithHeader(context) {

    open class Model(val url: String, val target: Domain.Routes.Targets = Domain.Routes.Targets.EMBEDDEDWEB, var retainPrevious: Boolean = false)

    constructor(context: Context, model: Model) : this(context, model.url, model.target, model)

    /** Kept in the route payload, so a rebuilt page keeps the page below it as well. */
    var retainPreviousValue by routeModel::retainPrevious
    override val retainPrevious: Boolean get() = retainPreviousValue

    /** Made on mount, on the UI thread. */
    var webView: WebView? = null

    init {
        routeId = Domain.Routes.push(target, routeModel)

        mount {
            webView = WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
                webChromeClient = object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        (navHeader as NavigationHeader).text = title ?: ""
                    }
                }
            }
            // The page fills the content below the header.
            content.layout.addView(webView, YogaNode().apply { flex = 1f })
            load()
        }
    }

    open fun load() {
        webView?.loadUrl(url)
    }
}
