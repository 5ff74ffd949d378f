/*
 * Moshi adapter that maps a TopupOMTransaction to and from a flat JSON object of eight string
 * properties. A single String adapter reads and writes every property. fromJson collects values
 * into local nullable variables in whatever order the names arrive, skips names it does not know,
 * and builds the object only after the closing brace. Every property is required: an explicit JSON
 * null fails with unexpectedNull as soon as it is read, while an absent property fails with
 * missingProperty when the object is built. toJson always writes all eight names in a fixed order
 * and rejects a null value.
 */
package com.orange.omnis.topup.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopupOMTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<TopupOMTransaction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reference", "amount", "currency",
      "type", "peer", "direction", "status", "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "reference")

  override fun fromJson(reader: JsonReader): TopupOMTransaction {
    var reference: String? = null
    var amount: String? = null
    var currency: String? = null
    var type: String? = null
    var peer: String? = null
    var direction: String? = null
    var status: String? = null
    var date: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers are positions in options, so adding or reordering a name requires
      // matching changes to both the list and these branches.
      when (reader.selectName(options)) {
        0 -> reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
            "reference", reader)
        1 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> peer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peer", "peer",
            reader)
        5 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
            "direction", reader)
        6 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        7 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor order, so if several properties are missing, the exception
    // names the first of them, reference before amount and so on.
    return TopupOMTransaction(
        reference ?: throw Util.missingProperty("reference", "reference", reader),
        amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        peer ?: throw Util.missingProperty("peer", "peer", reader),
        direction ?: throw Util.missingProperty("direction", "direction", reader),
        status ?: throw Util.missingProperty("status", "status", reader),
        date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  /**
   * Field order in the output is fixed by these calls, not by the order in which fromJson read the
   * properties.
   */
  override fun toJson(writer: JsonWriter, value: TopupOMTransaction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference")
    stringAdapter.toJson(writer, value.reference)
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("peer")
    stringAdapter.toJson(writer, value.peer)
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter").append('(').append("TopupOMTransaction").append(')') }
}
