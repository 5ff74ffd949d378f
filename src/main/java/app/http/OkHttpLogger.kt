/*
 * Sends OkHttp logging output to Timber at debug level under the "OkHttp" tag.
 */
package app.http

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class OkHttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Timber.tag("OkHttp").d(message)
    }
}
