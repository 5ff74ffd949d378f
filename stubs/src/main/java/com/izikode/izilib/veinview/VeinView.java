// Stand-in for com.izikode.izilib:veinview (VeinView), a WebView library that no Maven registry
// serves. Only what this app calls: a WebView whose veinViewClient is its WebViewClient.
package com.izikode.izilib.veinview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VeinView extends WebView {

    private VeinViewClient veinViewClient;

    public VeinView(Context context) {
        super(context);
    }

    public VeinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VeinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VeinViewClient getVeinViewClient() {
        return veinViewClient;
    }

    public void setVeinViewClient(VeinViewClient client) {
        veinViewClient = client;
        setWebViewClient(client);
    }
}
