// Stand-in for com.izikode.izilib:veinview (VeinViewClient), the WebViewClient base that VeinView
// takes; the library is served by no Maven registry.
package com.izikode.izilib.veinview;

import android.webkit.WebViewClient;

public class VeinViewClient extends WebViewClient {
}
