/*
 * Reads and writes UserInfoDto as a JSON object through Moshi, following the layout of a generated
 * adapter. Each field goes to a nullable adapter that is fetched once from the Moshi instance at
 * construction. Nested BalanceDto and AccountDto values are therefore parsed by whatever adapters
 * Moshi resolves for those types. No field is required: absent keys and JSON nulls both leave the
 * property null.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("balance", "account", "refreshDate")

    private val nullableBalanceDtoAdapter: JsonAdapter<BalanceDto?> = moshi.adapter(
        BalanceDto::class.java, emptySet<Annotation>(), "balance")
    private val nullableAccountDtoAdapter: JsonAdapter<AccountDto?> = moshi.adapter(
        AccountDto::class.java, emptySet<Annotation>(), "account")
    /**
     * javaObjectType asks for the boxed Long adapter, which can carry null, rather than the
     * primitive one.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet<Annotation>(), "refreshDate")

    override fun toString(): String = "GeneratedJsonAdapter(UserInfoDto)"

    override fun fromJson(reader: JsonReader): UserInfoDto {
        var balance: BalanceDto? = null
        var account: AccountDto? = null
        var refreshDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 is balance, 1 is account and 2 is refreshDate. A
            // result of -1 means an unrecognised name, and its value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> balance = nullableBalanceDtoAdapter.fromJson(reader)
                1 -> account = nullableAccountDtoAdapter.fromJson(reader)
                2 -> refreshDate = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys that never appeared keep their initial null, so an empty object {} yields
        // UserInfoDto(null, null, null).
        return UserInfoDto(
            balance = balance,
            account = account,
            refreshDate = refreshDate
        )
    }

    /**
     * Null fields are passed to the nullable adapters. Whether a null appears in the output or the
     * name is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UserInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        nullableBalanceDtoAdapter.toJson(writer, value.balance)
        writer.name("account")
        nullableAccountDtoAdapter.toJson(writer, value.account)
        writer.name("refreshDate")
        nullableLongAdapter.toJson(writer, value.refreshDate)
        writer.endObject()
    }
}
