/*
 * Plants Timber logging trees at app start, but only for the qualif and demo flavors. It writes
 * rotating log files under the external cache and also logs to Logcat. Planting happens after the
 * base onCreate, and a second file tree is refused. The class also lists the Kodein modules for
 * the prospect, ACE and care features.
 */
package app

import android.util.Log
import app.ace.AceModule
import e.b.b.u.care.CareModule
import app.di.BaseApplication
import app.ui.prospect.ProspectModule
import com.orange.myorange.ocd.BuildConfig
import com.orange.myorange.ocd.R
import fr.bipi.tressence.file.FileLoggerTree
import org.kodein.di.Kodein
import timber.log.Timber
import java.io.File

abstract class LoggingApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        // In any other flavor this method plants no trees.
        if (BuildConfig.FLAVOR == "qualif" || BuildConfig.FLAVOR == "demo") {
            val context = applicationContext

            val logsDir = File(context.externalCacheDir, "OmnisLogging")
            if (!logsDir.exists()) {
                logsDir.mkdirs()
            }
            // Only one file logging tree may be planted
            check(Timber.forest().none { it is FileLoggerTree }) {
                // check throws IllegalStateException with this localized message when a
                // FileLoggerTree is already planted.
                context.getString(R.string.debug_logging_tree_doublon_error)
            }

            // Keeps at most 4 files of about 500000 bytes each, logs DEBUG and above, and appends
            // to them across launches.
            Timber.plant(
                FileLoggerTree.Builder()
                    .withFileName("traces%g.log")
                    .withDirName(logsDir.absolutePath)
                    .withSizeLimit(500000)
                    .withFileLimit(4)
                    .withMinPriority(Log.DEBUG)
                    .appendToFile(true)
                    .build()
            )
            // DebugTree sends the same messages to Logcat as well.
            Timber.plant(Timber.DebugTree())
        }
    }

    val kodeinModules: List<Kodein.Module> = listOf(
        ProspectModule.prospectModule,
        AceModule.MODULE,
        CareModule.careModule
    )
}
