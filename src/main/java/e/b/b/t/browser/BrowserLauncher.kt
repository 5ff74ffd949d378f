/*
 * Opens apps, store pages and web pages from a Context. launchApp starts an installed app's launch
 * activity or falls back to openPlayStore. openPlayStore targets only the activity from the store
 * package that SmsService names, and otherwise falls back to openInBrowser with the web URL
 * format. openUrl uses a Custom Tab on the given activity, or openInBrowser when none is given.
 * openUrl and openInBrowser catch ActivityNotFoundException and show a toast instead of throwing.
 */
package e.b.b.t.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.services.core.SmsService
import com.orange.myorange.ocd.R

class BrowserLauncher(private val context: Context, private val mobileService: SmsService) {
    /**
     * Builds a new intent on every call, so flags and data set for one launch do not carry into
     * the next.
     */
    fun buildCustomTabsIntent(): CustomTabsIntent {
        return CustomTabsIntent.Builder()
                .setShowTitle(false)
                .setUrlBarHidingEnabled(true)
                .build()
    }

    fun launchApp(appPackageName: String) {
        val intentAction =
                context
                        .getPackageManager()
                        .getLaunchIntentForPackage(appPackageName)
        if (intentAction != null) {
            // NEW_TASK lets startActivity run from a non-Activity context.
            intentAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intentAction)
        } else openPlayStore(appPackageName)
    }

    fun openPlayStore(appPackageName: String) {
        // The format's placeholder is filled with the package name, so each package gets its own
        // store URL.
        val url = String.format(mobileService.getMarketUrlFormat(), appPackageName)
        val googleMarketAppUri = Uri.parse(url)
        val goToMarketIntent = Intent(Intent.ACTION_VIEW, googleMarketAppUri)

        var marketFound = false
        val otherApps: List<ResolveInfo> =
                context.getPackageManager().queryIntentActivities(goToMarketIntent, 0)
        // Only an activity from the store package qualifies, and break keeps the first match.
        for (otherApp in otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName == mobileService.getStorePackage()) {
                val otherAppActivity = otherApp.activityInfo
                val componentName =
                        ComponentName(
                                otherAppActivity.applicationInfo.packageName,
                                otherAppActivity.name
                        )
                // The explicit component sends the intent straight to the store's activity instead
                // of offering a chooser.
                goToMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                goToMarketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                goToMarketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                goToMarketIntent.setComponent(componentName)
                context.startActivity(goToMarketIntent)
                marketFound = true
                break
            }
        }

        // Also reached when the query returns no activities at all.
        if (!marketFound) {
            val webUrlToLaunch: String = String.format(mobileService.getWebUrlFormat(), appPackageName)
            openInBrowser(webUrlToLaunch)
        }
    }

    fun openUrl(activity: Activity?, url: String) {
        val customTabsIntent = buildCustomTabsIntent()
        try {

            if (activity != null) {
                customTabsIntent.intent.data = Uri.parse(url)
                // The data is not null here because it was set from the parsed url on the line
                // above.
                customTabsIntent.launchUrl(activity, customTabsIntent.intent.data!!)
            } else {
                openInBrowser(url)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.error_launch_url), Toast.LENGTH_LONG)
                    .show()
        }
    }

    fun openInBrowser(url: String) {
        val customTabsIntent = buildCustomTabsIntent()
        try {
            // NEW_TASK allows launching from a non-Activity context, and NO_HISTORY keeps the tab
            // off the back stack once the user leaves it.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            customTabsIntent.intent.data = Uri.parse(url)
            customTabsIntent.launchUrl(context, customTabsIntent.intent.data!!)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.error_launch_url), Toast.LENGTH_LONG)
                    .show()
        }
    }
}
