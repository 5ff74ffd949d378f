/*
 * Reads and writes a RichMessageItem wrapped in a JSON object whose one property is "message".
 * RichCardAdapter holds Moshi @FromJson/@ToJson methods, so it is registered on a Moshi builder.
 * Both directions hand the inner value to a private Moshi instance that does not include this
 * adapter.
 */
package com.orange.omnis.library.microapp.data

import app.json.actions.PolymorphicActionFactory
import app.json.actions.TypeMappingFactory
import app.chat.message.RichMessageItem
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

open class JsonRichCard {

    class RichCardAdapter {

        /**
         * Moshi asks factories in the order they were added, so the two custom factories are tried
         * before the reflective Kotlin adapter.
         */
        private val moshi = Moshi.Builder()
            .add(PolymorphicActionFactory())
            .add(TypeMappingFactory())
            .add(KotlinJsonAdapterFactory())
            .build()

        @FromJson
        fun fromJson(reader: JsonReader): RichMessageItem {
            reader.beginObject()

            // The wrapper must start with "message". The object is closed right after the item, so
            // any further property makes endObject throw.
            if (reader.nextName() != "message") {
                throw Util.unexpectedNull("message", "message", reader)
            }
            val item = moshi.adapter(RichMessageItem::class.java).fromJson(reader)
            reader.endObject()
            return item ?: throw Util.missingProperty(
                "generalPurpose[Card|CardCarousel]",
                "generalPurpose[Card|CardCarousel]",
                reader
            )
        }

        @ToJson
        fun toJson(writer: JsonWriter, richCard: RichMessageItem) {
            writer.beginObject()
            writer.name("message")
            moshi.adapter(RichMessageItem::class.java).toJson(writer, richCard)
            writer.endObject()
        }

    }
}
