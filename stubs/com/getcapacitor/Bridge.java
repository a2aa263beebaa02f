// Stand-in for Capacitor's Bridge: eval logs a script and runs it in the page.
package com.getcapacitor;

import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class Bridge {

    private final WebView webView;

    public Bridge(WebView webView) {
        this.webView = webView;
    }

    public void eval(String js, ValueCallback<String> callback) {
        Log.d("Bridge", js);
        webView.evaluateJavascript(js, callback);
    }
}
