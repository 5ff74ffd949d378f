/*
 * Converts a NotificationType to and from a JSON string using Moshi with Kotlin reflection
 * adapters, building the adapter anew on each call.
 */
package app.notification

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import notifications.NotificationType

class NotificationSerializer {
    private val mapper: Moshi =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

    fun toJson(t: NotificationType?): String? {
        return mapper.adapter(NotificationType::class.java).toJson(t)
    }

    /**
     * A null string returns null without calling Moshi.
     */
    fun fromJson(json: String?): NotificationType? =
        json?.let { mapper.adapter(NotificationType::class.java).fromJson(it) }
}
