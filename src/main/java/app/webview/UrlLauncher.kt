/*
 * Opens a URL in a Custom Tabs browser when the default handler for plain http VIEW intents also
 * offers the Custom Tabs service. Otherwise it falls back to a plain VIEW intent, or to a toast
 * showing the URL. The candidate list holds at most that one default handler, which is probed for
 * the service before the URL is set on the Custom Tabs intent and launched with its animation
 * bundle.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat

object UrlLauncher {
    fun openUrl(context: Context, url: String) {
        // Starts empty, so if no default handler resolves, no Custom Tabs package is ever chosen.
        var packages = emptyList<String>()
        val packageManager = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val defaultHandlerInfo =
            packageManager.resolveActivity(activityIntent, 0)
        if (defaultHandlerInfo != null) {
            val defaultHandlerPackageName: String = defaultHandlerInfo.activityInfo.packageName
            val mutablePackages: MutableList<String> = ArrayList()
            mutablePackages.add(defaultHandlerPackageName)
            mutablePackages.addAll(packages)
            packages = mutablePackages
        }
        // Asks each candidate, in order, whether it exposes the Custom Tabs service; the first
        // match wins.
        val intent = Intent("android.support.customtabs.action.CustomTabsService")
        var packageName: String? = null
        for (pkg in packages) {
            intent.setPackage(pkg)
            if (packageManager.resolveService(intent, 0) != null) {
                packageName = pkg
                break
            }
        }
        if (packageName == null) {
            // On API 30+ package visibility may hide Custom Tabs providers.
            if (Build.VERSION.SDK_INT >= 30) {
                Log.w(
                    "CustomTabsClient",
                    "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName."
                )
            }
            // Any URL not starting with "http", such as "mailto:x", is only shown as a toast and
            // never launched.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                Toast.makeText(context, url, Toast.LENGTH_SHORT).show()
            } else {
                // We couldn't find any packages which support Custom Tabs, just start a VIEW intent.
                val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Checking resolution first avoids an ActivityNotFoundException when nothing on
                // the device can view the URL.
                if (view.resolveActivity(context.packageManager) != null) {
                    context.startActivity(view)
                } else {
                    Toast.makeText(context, url, Toast.LENGTH_SHORT).show()
                }
            }
            return
        }
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.intent.data = Uri.parse(url)
        ActivityCompat
            .startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle)
    }
}
