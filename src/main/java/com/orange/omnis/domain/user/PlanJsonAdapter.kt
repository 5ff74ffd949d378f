/*
 * Reads and writes Plan as a JSON object with ten keys, one for each constructor parameter, using
 * adapters the given Moshi instance supplies for each field type. fromJson takes keys in any
 * order, skips unknown ones and clears one mask bit for each key it reads, whether the value is
 * null or not. id, name, type and subplans reject an explicit JSON null; the other six accept it.
 * If all ten keys were read, it calls the primary constructor directly. Otherwise it reflectively
 * calls Kotlin's defaults constructor, so missing keys take their declared defaults.
 */
package com.orange.omnis.domain.user

import com.squareup.moshi.Types
import com.orange.omnis.domain.user.Plan.PlanType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PlanJsonAdapter(moshi: Moshi) : JsonAdapter<Plan>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "typeId",
            "description", "msisdn", "label", "subplans", "parentPlanType", "validityDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * PlanType values go through whatever enum adapter the Moshi instance provides, not through
     * PlanType.parse.
     */
    private val typeAdapter: JsonAdapter<PlanType> = moshi.adapter(PlanType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "typeId")

    /**
     * Each element is decoded by the Plan adapter that Moshi resolves, so nested subplans of any
     * depth are handled in turn.
     */
    private val subplansAdapter: JsonAdapter<MutableList<Plan>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Plan::class.java), emptySet(), "subplans")

    private val nullableTypeAdapter: JsonAdapter<PlanType?> = moshi.adapter(PlanType::class.java, emptySet(), "parentPlanType")

    /**
     * Moshi has no built-in Date adapter, so the Moshi instance passed in must have one
     * registered, such as EpochDateAdapter.
     */
    private val validityDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "validityDate")

    @Volatile
    private var cachedConstructor: Constructor<Plan>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Plan" + ")"
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Plan {
        var id: String? = null
        var name: String? = null
        var type: PlanType? = null
        var typeId: String? = null
        var description: String? = null
        var msisdn: String? = null
        var label: String? = null
        var subplans: MutableList<Plan>? = null
        var parentPlanType: PlanType? = null
        var validityDate: Date? = null
        // Bit 2^i marks key i of options; each bit starts set and is cleared once that key is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    typeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    msisdn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    subplans = subplansAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subplans",
                            "subplans", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    parentPlanType = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    validityDate = validityDateAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 through 512 cleared is -1024, so this branch means every key was read,
        // and the required fields cannot be unset when cast.
        return if (mask0 == -1024) {
            Plan(
                    id = id as String,
                    name = name as String,
                    type = type as PlanType,
                    typeId = typeId,
                    description = description,
                    msisdn = msisdn,
                    label = label,
                    subplans = subplans as MutableList<Plan>,
                    parentPlanType = parentPlanType,
                    validityDate = validityDate
            )
        } else {
            // For example, an object with only id and name leaves the mask at -4, so type becomes
            // UNKNOWN, subplans a new empty list and the rest null.
            val localConstructor: Constructor<Plan> = this.cachedConstructor ?: Plan::class.java.getDeclaredConstructor(String::class.java, String::class.java, PlanType::class.java, String::class.java, String::class.java, String::class.java, String::class.java, MutableList::class.java, PlanType::class.java, Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Unread fields are passed as null, and their set bits tell the constructor to ignore
            // them; the trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(id, name, type, typeId, description, msisdn, label, subplans,
                    parentPlanType, validityDate, mask0, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Plan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all ten keys in a fixed order, sending the nullable ones through adapters that
        // accept null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("typeId")
        nullableStringAdapter.toJson(writer, value_.typeId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("subplans")
        subplansAdapter.toJson(writer, value_.subplans)
        writer.name("parentPlanType")
        nullableTypeAdapter.toJson(writer, value_.parentPlanType)
        writer.name("validityDate")
        validityDateAdapter.toJson(writer, value_.validityDate)
        writer.endObject()
    }
}
