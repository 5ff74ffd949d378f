/*
 * Converts InvoicesDto to and from a JSON object with invoices and nextBillDate fields, both of
 * which may be null or missing. fromJson fills each field from its adapter when the key is present
 * and skips unknown keys. Because neither field is required, an empty object {} yields
 * InvoicesDto(null, null) rather than an error. toJson always writes both names.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InvoicesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvoicesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invoices", "nextBillDate")

  /**
   * The adapter's type is nullable, so a JSON null for invoices is stored as null instead of
   * throwing.
   */
  private val invoicesAdapter: JsonAdapter<List<InvoiceDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, InvoiceDto::class.java), emptySet(), "invoices")

  private val nextBillDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextBillDate")

  override fun fromJson(reader: JsonReader): InvoicesDto {
    var invoices: List<InvoiceDto>? = null
    var nextBillDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No null check here, unlike the required-field adapters; an absent key simply leaves
          // the variable at its initial null.
          invoices = invoicesAdapter.fromJson(reader)
        }
        1 -> {
          nextBillDate = nextBillDateAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvoicesDto(
        invoices = invoices,
        nextBillDate = nextBillDate
    )
  }

  override fun toJson(writer: JsonWriter, value: InvoicesDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invoices")
    // When the field is null, whether this name and a null value appear in the output depends on
    // the writer's serializeNulls setting.
    invoicesAdapter.toJson(writer, value.invoices)
    writer.name("nextBillDate")
    nextBillDateAdapter.toJson(writer, value.nextBillDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InvoicesDto)"
}
