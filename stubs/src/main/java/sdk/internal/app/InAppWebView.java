// Stand-in for the bundled NorleNor SDK's in-app web view (SDK source not available): a WebView
// with JavaScript on that hosts a template or URL campaign and exposes the tree's bridges
// (webview/bridge), plus the helpers that open a button's URL or the app's store page.
package sdk.internal.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorbevex.android.webview.CurrentCampaignAdapter;

import webview.bridge.CampaignWebBridge;
import webview.bridge.InAppWebBridge;
import webview.bridge.PushWebBridge;
import webview.bridge.SdkWebBridge;
import webview.bridge.UserAttributesBridge;

public class InAppWebView extends WebView {

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public InAppWebView(Context context, CurrentCampaignAdapter adapter, boolean isProdEnv) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new CampaignWebBridge(adapter, true), "CampaignBridge");
        addJavascriptInterface(new SdkWebBridge(), "SdkBridge");
        addJavascriptInterface(new PushWebBridge(), "PushBridge");
        addJavascriptInterface(new InAppWebBridge(), "InAppBridge");
        addJavascriptInterface(new UserAttributesBridge(), "UserAttributesBridge");
        WebView.setWebContentsDebuggingEnabled(!isProdEnv);
    }

    /** Views the URL; false when nothing can open it. */
    public static boolean openUrl(Activity activity, String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's page in the store app, else on the store's web site. */
    public static boolean openAppStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        return openUrl(activity, "market://details?id=" + packageName)
                || openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
    }
}
