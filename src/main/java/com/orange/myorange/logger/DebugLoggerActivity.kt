/*
 * Shows a debug screen whose button zips the log files in the external cache's OmnisLogging folder
 * into OmnisLogs.zip and offers that archive through a share chooser. The click handler checks
 * each step in turn: the folder exists, matching logs are found, and the zip is readable. Each
 * failed check throws an IllegalStateException with a localized message, and that message is shown
 * as a toast. A FileProvider URI plus a read-permission grant lets the receiving app open the zip
 * without direct file access.
 */
package com.orange.myorange.logger

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.ACTION_SEND_MULTIPLE
import android.content.Intent.EXTRA_STREAM
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.core.content.FileProvider
import app.logs.zip.LogFileFilter
import app.logs.zip.LogZipper
import app.ui.base.BaseActivity
import com.orange.myorange.ocd.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DebugLoggerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.debug_logger)

        findViewById<Button>(android.R.id.button1)?.setOnClickListener {
            try {
                val cacheDir = File(externalCacheDir, "OmnisLogging")
                if (!cacheDir.exists()) {
                    throw IllegalStateException(getString(R.string.debug_logging_cache_error))
                }
                val filter = LogFileFilter()
                // listFiles returns null when the folder cannot be listed, so null is checked
                // along with an empty result.
                val sources = cacheDir.listFiles(filter)
                if (sources == null || sources.isEmpty()) {
                    throw IllegalStateException(getString(R.string.debug_logging_empty))
                }
                val zipFile = File(externalCacheDir, "OmnisLogs.zip")
                // The previous archive is deleted first, so the canRead check below reflects only
                // this run's zipping.
                if (zipFile.exists()) {
                    zipFile.delete()
                }
                LogZipper.INSTANCE.zipLogs(cacheDir.absolutePath, zipFile)
                if (!zipFile.canRead()) {
                    throw IllegalStateException(getString(R.string.debug_logging_zip_error))
                }
                val context = this
                // The authority must match a FileProvider declared with this package name plus the
                // .filelogger.provider suffix; otherwise getUriForFile throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    this,
                    context.applicationContext.packageName + ".filelogger.provider",
                    zipFile
                )
                val intent = Intent().setAction(ACTION_SEND)
                // The calling package is set under both the androidx and the older support-library
                // key names, so receivers reading either name find it.
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)

                intent.addFlags(FLAG_ACTIVITY_NEW_DOCUMENT)

                // collect information on calling activity
                val activity = run {
                    var context: Context = context
                    var activity: Activity? = null

                    while (context is ContextWrapper) {
                        if (context is Activity) {
                            activity = context
                            break
                        }
                        context = context.baseContext
                    }

                    activity
                }

                activity?.let {
                    val componentName = it.componentName
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                }

                intent.type = "application/zip"

                // The subject joins the package name with the current time, formatted down to
                // milliseconds. Locale.US keeps the digits and separators the same whatever the
                // device language.
                intent.putExtra(
                    EXTRA_SUBJECT, getString(R.string.debug_logging_msg_title,
                        context.applicationContext.packageName,
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Calendar.getInstance().time)))

                // The list holds at most one URI, so the size > 1 branch below does not run and
                // the single-stream ACTION_SEND path is taken.
                val uris = if (uri !== null) arrayListOf(uri) else null

                intent.putExtra( EXTRA_TEXT, getString(R.string.debug_logging_msg_context, context.applicationContext.packageName) as CharSequence)

                if (uris != null && uris.size > 1) {
                    intent.action = ACTION_SEND_MULTIPLE
                    intent.putParcelableArrayListExtra(EXTRA_STREAM, uris)
                    intent.clipData = android.content.ClipData.newRawUri(null, uris[0]).also { intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION) }
                } else {
                    intent.action = ACTION_SEND
                    if (uris != null && uris.isNotEmpty()) {
                        intent.putExtra(EXTRA_STREAM, uris[0])
                        // ClipData is set as well as EXTRA_STREAM so that
                        // FLAG_GRANT_READ_URI_PERMISSION covers the URI when the intent is passed
                        // on to the chosen app.
                        intent.clipData = android.content.ClipData.newRawUri(null, uris[0]).also { intent.addFlags(FLAG_GRANT_READ_URI_PERMISSION) }
                    } else {
                        // Without a URI, the stream extra, the clip data and the read-grant flag
                        // are all cleared.
                        intent.removeExtra(EXTRA_STREAM)
                        intent.clipData = null
                        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
                    }
                }

                // Build intent
                intent
                    .addFlags(FLAG_GRANT_READ_URI_PERMISSION)
                    .apply { putExtra(EXTRA_STREAM, uri) }
                    .let {
                        val msg = getString(R.string.debug_logging_send_files)
                        startActivity(Intent.createChooser(it, msg))
                    }

            } catch (e: IllegalStateException) {
                Toast.makeText(this@DebugLoggerActivity, e.message, Toast.LENGTH_LONG).show()
            } catch (e: IOException) {
                // An IOException from zipping is only logged through Timber; no toast is shown for
                // it.
                timber.log.Timber.e("Logs ZIP IOException :%s", e.message.toString())
            }
        }

        setupToolbar(getString(R.string.debug_logger_title))
    }
}
