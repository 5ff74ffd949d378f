/*
 * Converts OptionDuration to and from a JSON object with the keys "value" and "unit", passing each
 * key to a Moshi adapter built once in the constructor. While reading, fromJson records in a
 * bitmask which keys appeared. When both keys appear it calls the primary constructor directly.
 * Otherwise it finds Kotlin's default-arguments constructor by reflection and passes it the mask,
 * so declared defaults fill the missing parameters.
 */
package com.orange.omnis.universe.care.domain

import app.care.plans.model.DurationUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

    public class OptionDurationJsonAdapter(moshi: Moshi) :
        JsonAdapter<OptionDuration>() {
      @JvmField
      public val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

      @JvmField
      public val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
          emptySet(), "value")

      @JvmField
      public val durationUnitAdapter: JsonAdapter<DurationUnit> =
          moshi.adapter(DurationUnit::class.java, emptySet(), "unit")

      @Volatile
      @JvmField
      public var constructorRef: Constructor<OptionDuration>? = null

      override fun fromJson(reader: JsonReader): OptionDuration {
        var value: Long? = null
        var unit: DurationUnit? = null
        // Bit 0 tracks "value" and bit 1 tracks "unit". Reading a key clears its bit, so an
        // explicit JSON null for "value" still counts as present, while an absent key leaves its
        // bit set and gets the constructor default.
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
              value = nullableLongAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              unit = durationUnitAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("unit", "unit", reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
          }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read; if only "unit"
        // was read, mask0 is 0xfffffffd and control takes the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
          return OptionDuration(
              value = value,
              unit = unit as DurationUnit
          )
        } else {
          val localConstructor: Constructor<OptionDuration> = this.constructorRef ?:
              OptionDuration::class.java.getDeclaredConstructor(java.lang.Long::class.java,
              DurationUnit::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          return localConstructor.newInstance(
              value,
              unit,
              mask0,
              null
          )
        }
      }

      override fun toJson(writer: JsonWriter, value: OptionDuration?) {
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableLongAdapter.toJson(writer, value.value)
        writer.name("unit")
        durationUnitAdapter.toJson(writer, value.unit)
        writer.endObject()
      }

      public override fun toString(): String = buildString(40) {
          append("GeneratedJsonAdapter(").append("OptionDuration").append(')') }
    }
