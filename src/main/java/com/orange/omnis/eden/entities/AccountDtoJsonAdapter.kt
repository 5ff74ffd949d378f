/*
 * Reads and writes AccountDto as a JSON object through Moshi. fromJson goes through the object's
 * keys and finds each key's index in options. It hands the value to one of four field adapters and
 * keeps the result in a local variable. Keys that do not match are skipped. After the object
 * closes, msisdn and plan must be present, and then the AccountDto is built. toJson writes all
 * fourteen keys in a fixed order, so the indexes in options and the numbers in the when branches
 * of fromJson must stay in step.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountDto>() {
  /**
   * The position of each name here is the number its branch matches in fromJson; for example
   * "planDate" is 13. Inserting or reordering a name moves every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userName", "msisdn",
      "id", "plan", "billCycleDate", "icon", "planDescription", "planType", "planId",
      "status", "accountType", "relatedParty", "accountDetails", "planDate")

  /**
   * This single instance serves every optional string key, not only userName.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  /**
   * A JSON null read through this adapter still comes back as null, which is why fromJson checks
   * msisdn and plan right after reading them.
   */
  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "msisdn")

  /**
   * MutableList is the Java type java.util.List, so Moshi's collection support can fill the
   * declared List type.
   */
  private val relatedPartyAdapter: JsonAdapter<List<RelatedMsisdnDto>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, RelatedMsisdnDto::class.java),
      emptySet(), "relatedParty")

  private val accountDetailsAdapter: JsonAdapter<List<AccountDetailDto>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, AccountDetailDto::class.java),
      emptySet(), "accountDetails")

  override fun fromJson(reader: JsonReader): AccountDto {
    // Every local starts as null, so an absent optional key and an explicit JSON null give the
    // same result.
    var userName: String? = null
    var msisdn: String? = null
    var id: String? = null
    var plan: String? = null
    var billCycleDate: String? = null
    var icon: String? = null
    var planDescription: String? = null
    var planType: String? = null
    var planId: String? = null
    var status: String? = null
    var accountType: String? = null
    var relatedParty: List<RelatedMsisdnDto>? = null
    var accountDetails: List<AccountDetailDto>? = null
    var planDate: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index, or -1 without consuming the name when the key is
      // not listed.
      when (reader.selectName(options)) {
        // A repeated key overwrites the value read for it earlier.
        0 -> userName = stringAdapter.fromJson(reader)
        1 -> {
          msisdn = nonNullStringAdapter.fromJson(reader)
          // A key that is present but holds null fails here with unexpectedNull, which is a
          // different error from the missing-key check after the loop.
          if (msisdn == null) {
            throw Util.unexpectedNull("msisdn", "msisdn", reader)
          }
        }
        2 -> id = stringAdapter.fromJson(reader)
        3 -> {
          plan = nonNullStringAdapter.fromJson(reader)
          if (plan == null) {
            throw Util.unexpectedNull("plan", "plan", reader)
          }
        }
        4 -> billCycleDate = stringAdapter.fromJson(reader)
        5 -> icon = stringAdapter.fromJson(reader)
        6 -> planDescription = stringAdapter.fromJson(reader)
        7 -> planType = stringAdapter.fromJson(reader)
        8 -> planId = stringAdapter.fromJson(reader)
        9 -> status = stringAdapter.fromJson(reader)
        10 -> accountType = stringAdapter.fromJson(reader)
        11 -> relatedParty = relatedPartyAdapter.fromJson(reader)
        12 -> accountDetails = accountDetailsAdapter.fromJson(reader)
        13 -> planDate = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched name and skipValue drops its whole value, nested objects
          // and arrays included, so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only when the key never appeared, because a null value has already thrown;
    // for example {"plan":"x"} fails here for msisdn.
    if (msisdn == null) {
      throw Util.missingProperty("msisdn", "msisdn", reader)
    }
    if (plan == null) {
      throw Util.missingProperty("plan", "plan", reader)
    }
    return AccountDto(
        userName = userName,
        msisdn = msisdn,
        id = id,
        plan = plan,
        billCycleDate = billCycleDate,
        icon = icon,
        planDescription = planDescription,
        planType = planType,
        planId = planId,
        status = status,
        accountType = accountType,
        relatedParty = relatedParty,
        accountDetails = accountDetails,
        planDate = planDate
    )
  }

  /**
   * Optional fields that are null are still passed to the writer, and the writer's serializeNulls
   * setting decides whether their names appear in the output.
   */
  override fun toJson(writer: JsonWriter, value: AccountDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("msisdn")
    nonNullStringAdapter.toJson(writer, value.msisdn)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("plan")
    nonNullStringAdapter.toJson(writer, value.plan)
    writer.name("billCycleDate")
    stringAdapter.toJson(writer, value.billCycleDate)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("planDescription")
    stringAdapter.toJson(writer, value.planDescription)
    writer.name("planType")
    stringAdapter.toJson(writer, value.planType)
    writer.name("planId")
    stringAdapter.toJson(writer, value.planId)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("accountType")
    stringAdapter.toJson(writer, value.accountType)
    writer.name("relatedParty")
    relatedPartyAdapter.toJson(writer, value.relatedParty)
    writer.name("accountDetails")
    accountDetailsAdapter.toJson(writer, value.accountDetails)
    writer.name("planDate")
    stringAdapter.toJson(writer, value.planDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AccountDto)"
}
