/*
 * Moshi adapter that converts an IdenticalTransactionRequest to and from a JSON object with the
 * properties request, reference and action. The nested request object is handled by the adapter
 * Moshi supplies for TopupTransactionRequest. The two string properties share a single String
 * adapter. fromJson accepts the properties in any order and skips unknown ones. It throws when a
 * property is JSON null or missing.
 */
package com.orange.omnis.topup.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdenticalTransactionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<IdenticalTransactionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("request", "reference", "action")

  private val requestAdapter: JsonAdapter<TopupTransactionRequest> =
      moshi.adapter<TopupTransactionRequest>(TopupTransactionRequest::class.java, emptySet(),
      "request")

  private val referenceAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "reference")

  override fun fromJson(reader: JsonReader): IdenticalTransactionRequest {
    var request: TopupTransactionRequest? = null
    var reference: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, so the numbered branches must follow
      // the order "request", "reference", "action".
      when (reader.selectName(options)) {
        0 -> request = requestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request",
            "request", reader)
        // An explicit JSON null throws at once, naming the property; a property that is absent is
        // reported only after the whole object has been read.
        1 -> reference = referenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
            "reference", reader)
        2 -> action = referenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IdenticalTransactionRequest(
        request ?: throw Util.missingProperty("request", "request", reader),
        reference ?: throw Util.missingProperty("reference", "reference", reader),
        action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IdenticalTransactionRequest?) {
    if (value == null) {
      // This adapter does not write JSON null itself; callers that need null must wrap it with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request")
    requestAdapter.toJson(writer, value.request)
    writer.name("reference")
    referenceAdapter.toJson(writer, value.reference)
    writer.name("action")
    referenceAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter").append('(').append("IdenticalTransactionRequest").append(')')
  }
}
