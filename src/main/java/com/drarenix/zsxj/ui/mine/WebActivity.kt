/*
 * Shows a given web page. start puts the URL into the intent under "key_url", and initView reads
 * it back and passes it to addWebView with the top bar, so the page's title becomes the bar's
 * title.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drarenix.zsxj.databinding.ActivityWebBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        fun start(context: Context, url: String) {
            // The extra key must match the one read in initView.
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("key_url", url))
        }
    }

    override fun ActivityWebBinding.initView() {
        topBar.addBack()
        webFl.addWebView(this@WebActivity, intent.getStringExtra("key_url").orEmpty(), topBar)
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }
}

/**
 * Fills this frame with a WebView loading url; the page's title goes to topBar when given. The
 * view is destroyed with owner.
 */
fun FrameLayout.addWebView(owner: LifecycleOwner, url: String, topBar: QMUITopBarLayout? = null): WebView {
    val webView = WebView(context)
    addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    // A plain WebViewClient keeps link clicks inside this WebView rather than handing them to
    // another app.
    webView.webViewClient = WebViewClient()
    webView.webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            // Empty or missing titles are skipped, so the bar keeps its last title.
            if (!title.isNullOrEmpty()) topBar?.setTitle(title)
        }
    }
    // Ties the WebView's life to owner, so callers need not destroy it themselves.
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) webView.destroy()
    })
    // Loads only after both clients are set, so the first page's title is reported.
    webView.loadUrl(url)
    return webView
}
