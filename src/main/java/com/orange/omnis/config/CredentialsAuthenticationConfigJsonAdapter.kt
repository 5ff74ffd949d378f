/*
 * Moshi adapter that maps CredentialsAuthenticationConfig to and from a JSON object with priority,
 * login and password keys. Reading loops over the object's keys and records which credentials were
 * present. It then builds the config with the given or default priority and assigns only the
 * fields it saw. Writing emits all three keys, nulls included.
 */
package com.orange.omnis.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialsAuthenticationConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<CredentialsAuthenticationConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "priority",
        "login",
        "password")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "priority")

    /**
     * One String adapter serves both login and password; the "login" argument only names the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "login")

    override fun toString(): String = "GeneratedJsonAdapter(" + "CredentialsAuthenticationConfig" + ")"

    override fun fromJson(reader: JsonReader): CredentialsAuthenticationConfig {
        var priority: Int? = null
        var login: String? = null
        var password: String? = null
        var login_set = false
        var password_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for priority throws via Util.unexpectedNull instead of using the
                // default 3.
                0 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                    "priority", reader)
                1 -> {
                    login = stringAdapter.fromJson(reader)
                    login_set = true
                }
                2 -> {
                    password = stringAdapter.fromJson(reader)
                    password_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in
                    // stored JSON do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"priority":5,"login":"x"} builds priority 5 with login "x" and a null
        // password; without a priority key the default 3 is used.
        return priority?.let {
            CredentialsAuthenticationConfig(it).apply {
                if(login_set)this.login = login
                if(password_set)this.password = password
            }
        }
            ?: CredentialsAuthenticationConfig().apply {
                if(login_set)this.login = login
                if(password_set)this.password = password
            }
    }

    override fun toJson(writer: JsonWriter, value: CredentialsAuthenticationConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("login")
        stringAdapter.toJson(writer, value.login)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
