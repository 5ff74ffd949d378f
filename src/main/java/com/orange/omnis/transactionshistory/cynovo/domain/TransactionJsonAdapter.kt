/*
 * Converts Transaction objects to and from JSON with nine keys, of which only account is required.
 * The nested account and peerInfo values go through whatever adapters the Moshi instance supplies
 * for Account and PeerInfo. A single String adapter handles all seven string fields, and a boxed
 * Double adapter handles amount. Reading collects values in any key order and builds the
 * Transaction after the object ends, while writing emits every key in the same order as the
 * options list.
 */
package com.orange.omnis.transactionshistory.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Transaction>() {
  /**
   * The selectName index follows this order: account 0, reference 1, amount 2, type 3, peer 4,
   * peerInfo 5, direction 6, status 7, date 8. The when branches depend on this numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account", "reference", "amount",
      "type", "peer", "peerInfo", "direction", "status", "date")

  private val accountAdapter: JsonAdapter<Account> = moshi.adapter(Account::class.java, emptySet(),
      "account")

  /**
   * The name "reference" here is only the label Moshi uses in messages; the same adapter reads
   * type, peer, direction, status and date as well.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reference")

  /**
   * Requesting the boxed Double type gives a nullable adapter, so a JSON null for amount is read
   * as null instead of failing.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val peerInfoAdapter: JsonAdapter<PeerInfo> = moshi.adapter(PeerInfo::class.java,
      emptySet(), "peerInfo")

  public override fun fromJson(reader: JsonReader): Transaction {
    var account: Account? = null
    var reference: String? = null
    var amount: Double? = null
    var type: String? = null
    var peer: String? = null
    var peerInfo: PeerInfo? = null
    var direction: String? = null
    var status: String? = null
    var date: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Account is the only field that rejects an explicit JSON null.
        0 -> account = accountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
            "account", reader)
        // Every field from here on accepts both a JSON null and a missing key, and either case
        // leaves the value null.
        1 -> reference = stringAdapter.fromJson(reader)
        2 -> amount = doubleAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader)
        4 -> peer = stringAdapter.fromJson(reader)
        5 -> peerInfo = peerInfoAdapter.fromJson(reader)
        6 -> direction = stringAdapter.fromJson(reader)
        7 -> status = stringAdapter.fromJson(reader)
        8 -> date = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"account":{…},"amount":12.5} yields a Transaction with amount 12.5 and the
    // other seven optional fields null. Without an account key, this line throws after the object
    // has been fully consumed.
    return Transaction(
        account ?: throw Util.missingProperty("account", "account", reader),
        reference,
        amount,
        type,
        peer,
        peerInfo,
        direction,
        status,
        date
        )
  }

  /**
   * Null optional fields are still handed to their adapters under their names, so the output has
   * the same key order whatever values are set.
   */
  public override fun toJson(writer: JsonWriter, value_: Transaction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    accountAdapter.toJson(writer, value_.account)
    writer.name("reference")
    stringAdapter.toJson(writer, value_.reference)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("peer")
    stringAdapter.toJson(writer, value_.peer)
    writer.name("peerInfo")
    peerInfoAdapter.toJson(writer, value_.peerInfo)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Transaction").append(')') }
}
