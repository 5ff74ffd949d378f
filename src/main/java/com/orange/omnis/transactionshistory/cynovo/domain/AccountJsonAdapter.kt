/*
 * Converts Account objects to and from JSON objects whose keys origin, currency and walletType are
 * all required strings. Reading stores each recognised key in a local nullable and builds the
 * Account only after the object closes. Writing emits the three keys in a fixed order. A single
 * String adapter from the Moshi instance serves all three fields.
 */
package com.orange.omnis.transactionshistory.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Account>() {
  /**
   * The order of these keys sets the index that selectName returns: origin 0, currency 1,
   * walletType 2. If the order changes, the when branches below must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("origin", "currency", "walletType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "origin")

  public override fun fromJson(reader: JsonReader): Account {
    var origin: String? = null
    var currency: String? = null
    var walletType: String? = null
    reader.beginObject()
    // Keys may arrive in any order, and a repeated key keeps its last value. For example,
    // {"currency":"a","currency":"b"} leaves currency as "b".
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, while the object is still being
        // read, whereas an absent key only fails when the Account is built.
        0 -> origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin",
            reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        2 -> walletType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletType",
            "walletType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value, including any nested object or array,
          // keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here. For example, {"origin":"x","currency":"y"} gets through
    // the loop and then throws for walletType.
    return Account(
        origin ?: throw Util.missingProperty("origin", "origin", reader),
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        walletType ?: throw Util.missingProperty("walletType", "walletType", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: Account?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("walletType")
    stringAdapter.toJson(writer, value_.walletType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Account").append(')') }
}
