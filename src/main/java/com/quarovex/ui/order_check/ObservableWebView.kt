/*
 * Extends WebView so that one listener can follow its scrolling. Each scroll change first runs the
 * WebView's own handling and is then passed, with the same four offsets, to the registered
 * callback if there is one.
 */
package com.quarovex.ui.order_check

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView constructor(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    interface OnScrollChangedCallback {
        fun onScrollChanged2(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    /**
     * While null, scroll changes are not reported.
     */
    private var onScrollChangedCallback: OnScrollChangedCallback? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedCallback?.onScrollChanged2(l, t, oldl, oldt)
    }

    fun getOnScrollChangedCallback(): OnScrollChangedCallback? {
        return onScrollChangedCallback
    }

    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollChangedCallback?) {
        this.onScrollChangedCallback = onScrollChangedCallback
    }
}
