/*
 * Converts Option to and from a JSON object with 17 keys, mapping each key by its index in options
 * to one of a few shared Moshi adapters built once per instance. fromJson accepts keys in any
 * order, skips unknown keys, throws on null for non-nullable properties, and clears one bit of
 * mask0 for each key it reads. If every key was read it calls the primary constructor. Otherwise
 * it passes the collected values and the mask to Kotlin's default-arguments constructor, found
 * once by reflection and cached in constructorRef, so properties whose bits are still set take
 * their declared defaults. toJson writes all 17 keys in this same order.
 */
package com.orange.omnis.universe.care.domain

import app.care.plans.model.OfferCategory
import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

    public class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {
      /**
       * The position of each key here is the index selectName returns, which picks both the when
       * branch and the mask bit for that key, so reordering this list means renumbering both.
       */
      @JvmField
      public val options: JsonReader.Options = JsonReader.Options.of("id", "name", "shortDescription",
          "description", "category", "quantity", "promoQuantity", "price", "literalPrice", "duration",
          "isActivable", "isDesactivable", "terms", "status", "fromFilter", "type",
          "isMultiplePurchasable")

      @JvmField
      public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "id")

      @JvmField
      public val nullableQuantityAdapter: JsonAdapter<Quantity?> = moshi.adapter(Quantity::class.java,
          emptySet(), "quantity")

      @JvmField
      public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "literalPrice")

      @JvmField
      public val nullableOptionDurationAdapter: JsonAdapter<OptionDuration?> =
          moshi.adapter(OptionDuration::class.java, emptySet(), "duration")

      @JvmField
      public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
          emptySet(), "isActivable")

      @JvmField
      public val activationStatusAdapter: JsonAdapter<Option.ActivationStatus> =
          moshi.adapter(Option.ActivationStatus::class.java, emptySet(), "status")

      @JvmField
      public val nullableOfferCategoryAdapter: JsonAdapter<OfferCategory?> = moshi.adapter(OfferCategory::class.java, emptySet(), "fromFilter")

      @Volatile
      @JvmField
      public var constructorRef: Constructor<Option>? = null

      override fun fromJson(reader: JsonReader): Option {
        var id: String? = null
        var name: String? = null
        var shortDescription: String? = null
        var description: String? = null
        var category: String? = null
        var quantity: Quantity? = null
        var promoQuantity: Quantity? = null
        var price: Quantity? = null
        var literalPrice: String? = null
        var duration: OptionDuration? = null
        // The false starting values only fill the primitive constructor slots. If the key is
        // absent its bit stays set, so the default-arguments constructor uses the declared default
        // instead of this false.
        var isActivable: Boolean? = false
        var isDesactivable: Boolean? = false
        var terms: String? = null
        var status: Option.ActivationStatus? = null
        var fromFilter: OfferCategory? = null
        var type: String? = null
        var isMultiplePurchasable: Boolean? = false
        // Bit n tracks the key at index n in options. Reading a key clears its bit, even when a
        // nullable key holds an explicit null, so an explicit null and an absent key lead to
        // different results. A repeated key overwrites the earlier value, and its bit is already
        // clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              id = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("id", "id", reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              name = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("name", "name", reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
              shortDescription = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("shortDescription", "shortDescription", reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
              description = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("description", "description", reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
              category = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("category", "category", reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
              // For a nullable property, a JSON null is kept and its bit is still cleared, so null
              // is passed to the constructor instead of any default.
              quantity = nullableQuantityAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
              promoQuantity = nullableQuantityAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
            }
            7 -> {
              price = nullableQuantityAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
            }
            8 -> {
              literalPrice = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffeff.toInt()
            }
            9 -> {
              duration = nullableOptionDurationAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffdff.toInt()
            }
            10 -> {
              isActivable = booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isActivable", "isActivable", reader)
              mask0 = mask0 and 0xfffffbff.toInt()
            }
            11 -> {
              isDesactivable = booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isDesactivable", "isDesactivable", reader)
              mask0 = mask0 and 0xfffff7ff.toInt()
            }
            12 -> {
              terms = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("terms", "terms", reader)
              mask0 = mask0 and 0xffffefff.toInt()
            }
            13 -> {
              status = activationStatusAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("status", "status", reader)
              mask0 = mask0 and 0xffffdfff.toInt()
            }
            14 -> {
              // fromFilter and type are nullable too, so an explicit null clears their bits in the
              // same way as quantity.
              fromFilter = nullableOfferCategoryAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffbfff.toInt()
            }
            15 -> {
              type = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffff7fff.toInt()
            }
            16 -> {
              // Index 16 clears bit 16, the highest bit in use, which fixes the comparison value
              // below.
              isMultiplePurchasable = booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isMultiplePurchasable", "isMultiplePurchasable", reader)
              mask0 = mask0 and 0xfffeffff.toInt()
            }
          }
        }
        reader.endObject()
        // 0xfffe0000 has bits 0 to 16 cleared, so this branch runs only when all 17 keys were
        // read. For example, a missing "type" leaves bit 15 set, making mask0 equal to 0xfffe8000
        // and sending control to the reflective path.
        if (mask0 == 0xfffe0000.toInt()) {
          return Option(
              id = id as String,
              name = name as String,
              shortDescription = shortDescription as String,
              description = description as String,
              category = category as String,
              quantity = quantity,
              promoQuantity = promoQuantity,
              price = price,
              literalPrice = literalPrice,
              duration = duration,
              isActivable = isActivable!!,
              isDesactivable = isDesactivable!!,
              terms = terms as String,
              status = status as Option.ActivationStatus,
              fromFilter = fromFilter,
              type = type,
              isMultiplePurchasable = isMultiplePurchasable!!
          )
        } else {
          // The parameter types must match Option's constructor exactly, followed by the int mask
          // and DefaultConstructorMarker that Kotlin appends for default arguments. Any change to
          // Option's properties requires updating this list, the newInstance arguments and the
          // mask constants together.
          val localConstructor: Constructor<Option> = this.constructorRef ?:
              Option::class.java.getDeclaredConstructor(java.lang.String::class.java,
              java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
              java.lang.String::class.java, Quantity::class.java, Quantity::class.java, Quantity::class.java,
              java.lang.String::class.java, OptionDuration::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, java.lang.String::class.java,
              Option.ActivationStatus::class.java, OfferCategory::class.java,java.lang.String::class.java,
              Boolean::class.javaPrimitiveType,Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          // The arguments follow constructor order, and the final null fills the
          // DefaultConstructorMarker slot.
          return localConstructor.newInstance(
              id,
              name,
              shortDescription,
              description,
              category,
              quantity,
              promoQuantity,
              price,
              literalPrice,
              duration,
              isActivable,
              isDesactivable,
              terms,
              status,
              fromFilter,
              type,
              isMultiplePurchasable,
              mask0,
              null
          )
        }
      }

      /**
       * Writes keys in the same order as options. Whether nullable properties holding null appear
       * as JSON null depends on the writer's serializeNulls setting.
       */
      override fun toJson(writer: JsonWriter, value: Option?) {
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("shortDescription")
        stringAdapter.toJson(writer, value.shortDescription)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("quantity")
        nullableQuantityAdapter.toJson(writer, value.quantity)
        writer.name("promoQuantity")
        nullableQuantityAdapter.toJson(writer, value.promoQuantity)
        writer.name("price")
        nullableQuantityAdapter.toJson(writer, value.price)
        writer.name("literalPrice")
        nullableStringAdapter.toJson(writer, value.literalPrice)
        writer.name("duration")
        nullableOptionDurationAdapter.toJson(writer, value.duration)
        writer.name("isActivable")
        booleanAdapter.toJson(writer, value.isActivable)
        writer.name("isDesactivable")
        booleanAdapter.toJson(writer, value.isDesactivable)
        writer.name("terms")
        stringAdapter.toJson(writer, value.terms)
        writer.name("status")
        activationStatusAdapter.toJson(writer, value.status)
        writer.name("fromFilter")
        nullableOfferCategoryAdapter.toJson(writer, value.fromFilter)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("isMultiplePurchasable")
        booleanAdapter.toJson(writer, value.isMultiplePurchasable)
        writer.endObject()
      }

      /**
       * 34 is only the initial capacity of the builder; the result is
       * "GeneratedJsonAdapter(Option)".
       */
      public override fun toString(): String = buildString(34) {
          append("GeneratedJsonAdapter(").append("Option").append(')') }
    }
