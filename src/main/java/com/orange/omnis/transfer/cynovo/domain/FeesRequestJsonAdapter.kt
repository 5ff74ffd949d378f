/*
 * Converts FeesRequest to and from JSON with Moshi. The constructor gets one delegate adapter per
 * field type. fromJson reads keys by their position in options and records in mask0 whether
 * cashoutFeesIncluded appeared. It then calls either the primary constructor or a default-argument
 * constructor found by reflection. toJson writes every field in a fixed order.
 */
package com.orange.omnis.transfer.cynovo.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class FeesRequest(
 *     val amount: String,
 *     val currency: String,
 *     val type: String,
 *     val peer: String,
 *     val senderWallet: String?,
 *     val reason: String?,
 *     val cashoutFeesIncluded: Boolean? = false
 * )
 * ```
 */
class FeesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeesRequest>() {
    /**
     * The order of these names fixes the indices selectName returns below, so reordering them
     * means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "type",
        "peer", "senderWallet", "reason", "cashoutFeesIncluded")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "senderWallet")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "cashoutFeesIncluded")

    /**
     * Default-argument constructor, looked up by reflection the first time it is needed and reused
     * after that.
     */
    @Volatile
    private var constructorRef: Constructor<FeesRequest>? = null

    override fun fromJson(reader: JsonReader): FeesRequest {
      reader.beginObject()
      var amount: String? = null
      var currency: String? = null
      var type: String? = null
      var peer: String? = null
      var senderWallet: String? = null
      var reason: String? = null
      var cashoutFeesIncluded: Boolean? = null
      // All bits set means every parameter that has a default still takes it; only bit 6, for
      // cashoutFeesIncluded, is ever cleared.
      var mask0 = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown keys are read past and ignored.
            reader.skipName()
            reader.skipValue()
          }
          // A required key that is present with a JSON null fails here; a key that is absent fails
          // later, at construction.
          0 -> amount = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("amount", "amount", reader)
          1 -> currency = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currency", "currency", reader)
          2 -> type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          3 -> peer = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("peer", "peer", reader)
          4 -> senderWallet = nullableStringAdapter.fromJson(reader)
          5 -> reason = nullableStringAdapter.fromJson(reader)
          6 -> {
            cashoutFeesIncluded = nullableBooleanAdapter.fromJson(reader)
            // 0xffffffbf is all ones except 0x40, so this clears bit 6; an explicit
            // "cashoutFeesIncluded": null also clears it and yields null rather than false.
            mask0 = mask0 and 0xffffffbf.toInt()
          }
        }
      }
      reader.endObject()
      // Bit 6 is cleared once cashoutFeesIncluded was read; otherwise the
      // synthetic default constructor supplies its default value.
      if (mask0 == 0xffffffbf.toInt()) {
        return FeesRequest(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            peer = peer ?: throw Util.missingProperty("peer", "peer", reader),
            senderWallet = senderWallet,
            reason = reason,
            cashoutFeesIncluded = cashoutFeesIncluded
        )
      } else {
        // The parameters are the seven fields, then the Int mask and the marker type that Kotlin
        // adds to constructors with default arguments.
        val localConstructor: Constructor<FeesRequest> = this.constructorRef ?:
            FeesRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bit 6 is still set here, so the constructor fills cashoutFeesIncluded with its default
        // of false; the final null fills the marker slot.
        return localConstructor.newInstance(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            peer ?: throw Util.missingProperty("peer", "peer", reader),
            senderWallet,
            reason,
            cashoutFeesIncluded,
            mask0,
            null
        )
      }
    }

    /**
     * Writes all seven names in options order, with nullable fields going through the nullable
     * adapters; a null value_ is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: FeesRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("amount")
      stringAdapter.toJson(writer, value_.amount)
      writer.name("currency")
      stringAdapter.toJson(writer, value_.currency)
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("peer")
      stringAdapter.toJson(writer, value_.peer)
      writer.name("senderWallet")
      nullableStringAdapter.toJson(writer, value_.senderWallet)
      writer.name("reason")
      nullableStringAdapter.toJson(writer, value_.reason)
      writer.name("cashoutFeesIncluded")
      nullableBooleanAdapter.toJson(writer, value_.cashoutFeesIncluded)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeesRequest)"
}
