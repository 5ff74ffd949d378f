/*
 * Moshi adapter that maps a TopupTransactionRequest to and from JSON. Four properties (amount,
 * currency, type and peer) are required, and senderWallet and reason are optional. fromJson reads
 * the names in any order and skips unknown ones. Required values fail on JSON null or absence,
 * while optional values are stored as the adapter returns them and left null if absent. toJson
 * always writes all six names.
 */
package com.orange.omnis.topup.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopupTransactionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TopupTransactionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "type",
      "peer", "senderWallet", "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "amount")

  /**
   * This has the same String type as stringAdapter; it is kept separate only for the optional
   * properties, whose reads have no null check.
   */
  private val optionalStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "senderWallet")

  override fun fromJson(reader: JsonReader): TopupTransactionRequest {
    var amount: String? = null
    var currency: String? = null
    var type: String? = null
    var peer: String? = null
    var senderWallet: String? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> peer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peer", "peer",
            reader)
        // No null check here, so a JSON null or an absent senderWallet leaves the variable null
        // and it is passed on as is.
        4 -> senderWallet = optionalStringAdapter.fromJson(reader)
        5 -> reason = optionalStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopupTransactionRequest(
        amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        peer ?: throw Util.missingProperty("peer", "peer", reader),
        senderWallet,
        reason
    )
  }

  override fun toJson(writer: JsonWriter, value: TopupTransactionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("peer")
    stringAdapter.toJson(writer, value.peer)
    // senderWallet and reason are written even when null, and the value is passed to
    // optionalStringAdapter to encode.
    writer.name("senderWallet")
    optionalStringAdapter.toJson(writer, value.senderWallet)
    writer.name("reason")
    optionalStringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter").append('(').append("TopupTransactionRequest").append(')') }
}
