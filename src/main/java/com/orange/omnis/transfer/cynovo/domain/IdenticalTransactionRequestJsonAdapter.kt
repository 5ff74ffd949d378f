/*
 * Converts IdenticalTransactionRequest to and from JSON with Moshi. The nested request object goes
 * to Moshi's TransactionRequest adapter and both strings go to one string adapter. All three
 * properties are required, so fromJson collects them while skipping unknown keys and builds the
 * object only after the closing brace.
 */
package com.orange.omnis.transfer.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class IdenticalTransactionRequest(
 *     val request: TransactionRequest,
 *     val reference: String,
 *     val action: String
 * )
 * ```
 */
class IdenticalTransactionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<IdenticalTransactionRequest>() {
    /**
     * Positions here are the indices matched in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request", "reference", "action")

    private val transactionRequestAdapter: JsonAdapter<TransactionRequest> = moshi.adapter(
        TransactionRequest::class.java, emptySet(), "request")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reference")

    override fun fromJson(reader: JsonReader): IdenticalTransactionRequest {
      reader.beginObject()
      var request: TransactionRequest? = null
      var reference: String? = null
      var action: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          // The delegate parses the nested object; an explicit null for any of the three keys
          // throws unexpectedNull.
          0 -> request = transactionRequestAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("request", "request", reader)
          1 -> reference = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reference", "reference", reader)
          2 -> action = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("action", "action", reader)
        }
      }
      reader.endObject()
      // A key never seen leaves its local null, which throws missingProperty naming that key; a
      // repeated key keeps its last value.
      return IdenticalTransactionRequest(
          request ?: throw Util.missingProperty("request", "request", reader),
          reference ?: throw Util.missingProperty("reference", "reference", reader),
          action ?: throw Util.missingProperty("action", "action", reader)
      )
    }

    /**
     * Writes request, reference and action in that order; passing null throws instead of writing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: IdenticalTransactionRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("request")
      transactionRequestAdapter.toJson(writer, value_.request)
      writer.name("reference")
      stringAdapter.toJson(writer, value_.reference)
      writer.name("action")
      stringAdapter.toJson(writer, value_.action)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IdenticalTransactionRequest)"
}
