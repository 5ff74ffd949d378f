/*
 * Reads and writes ConsumptionPlan objects as JSON with Moshi, handing each field's value to an
 * adapter that is fetched from the Moshi instance once, at construction. fromJson matches each
 * name against a fixed option list and keeps the values in locals. It also records in a bitmask
 * which constructor parameters were seen. When all ten were seen it calls the constructor
 * directly; otherwise it calls the Kotlin defaults constructor by reflection. parentPlanType is
 * not a constructor parameter and is assigned after the object is built, and toJson writes all
 * eleven fields in a fixed order.
 */
package com.orange.omnis.universe.care.domain

import com.orange.omnis.domain.user.Plan
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ConsumptionPlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsumptionPlan>() {

    /**
     * The position of each name here is the case index in fromJson's when, so inserting or
     * reordering a name shifts every index and must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type",
        "typeId", "description", "msisdn", "subplans", "label", "balances", "validityDate",
        "parentPlanType")

    /**
     * Also used for name; both are required, so fromJson turns a null result into an error.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<Plan.PlanType> = moshi.adapter(Plan.PlanType::class.java,
        emptySet(), "type")

    /**
     * A nullable String adapter shared by typeId, description, msisdn and label, none of which are
     * checked for null.
     */
    private val typeIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "typeId")

    private val subplansAdapter: JsonAdapter<MutableList<Plan>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Plan::class.java),
            emptySet(), "subplans")

    private val balancesAdapter: JsonAdapter<List<Balance>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Balance::class.java),
            emptySet(), "balances")

    private val validityDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "validityDate")

    private val parentPlanTypeAdapter: JsonAdapter<Plan.PlanType?> =
        moshi.adapter(Plan.PlanType::class.java, emptySet(), "parentPlanType")

    @Volatile
    private var cachedConstructor: Constructor<ConsumptionPlan>? = null

    override fun fromJson(reader: JsonReader): ConsumptionPlan {
        var consumptionPlan: ConsumptionPlan
        var name: String? = null
        var type: Plan.PlanType? = null
        var parentPlanType: Plan.PlanType? = null
        // Tells an explicit parentPlanType, even a JSON null, apart from an absent one; an absent
        // one keeps whatever value the constructor gave the property.
        var parentPlanTypeSet = false
        reader.beginObject()
        // bit mask of the constructor parameters that were not read (-1 = none read)
        var constructorDone = -1
        var id: String? = null
        var typeId: String? = null
        var description: String? = null
        var msisdn: String? = null
        var subplans: MutableList<Plan>? = null
        var label: String? = null
        var balances: List<Balance>? = null
        var validityDate: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown name without consuming it, so the name
                    // and then its value are skipped, and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required field: a null result raises Util.unexpectedNull with the field name
                    // and reader path, and clearing bit 0 records that id was read.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    constructorDone = (constructorDone and 0x00000001.inv())
                }
                1 -> {
                    name =
                        idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    constructorDone = (constructorDone and 0x00000002.inv())
                }
                2 -> {
                    type =
                        typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    constructorDone = (constructorDone and 0x00000004.inv())
                }
                3 -> {
                    // Optional fields accept null and still clear their bit, so an explicit null
                    // replaces the constructor default rather than falling back to it.
                    typeId = typeIdAdapter.fromJson(reader)
                    constructorDone = (constructorDone and 0x00000008.inv())
                }
                4 -> {
                    description = typeIdAdapter.fromJson(reader)
                    constructorDone = (constructorDone and 0x00000010.inv())
                }
                5 -> {
                    msisdn = typeIdAdapter.fromJson(reader)
                    constructorDone = (constructorDone and 0x00000020.inv())
                }
                6 -> {
                    subplans = subplansAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subplans", "subplans", reader)
                    constructorDone = (constructorDone and 0x00000040.inv())
                }
                7 -> {
                    label = typeIdAdapter.fromJson(reader)
                    constructorDone = (constructorDone and 0x00000080.inv())
                }
                8 -> {
                    balances = balancesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("balances", "balances", reader)
                    constructorDone = (constructorDone and 0x00000100.inv())
                }
                9 -> {
                    validityDate = validityDateAdapter.fromJson(reader)
                    constructorDone = (constructorDone and 0x00000200.inv())
                }
                10 -> {
                    // There is no mask bit here, because parentPlanType is a property and not a
                    // constructor parameter.
                    parentPlanType = parentPlanTypeAdapter.fromJson(reader)
                    parentPlanTypeSet = true
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC00 has the low ten bits clear, meaning every constructor parameter was read, so
        // the plain constructor is called. For example, if only id, name and type are read, the
        // mask is 0xFFFFFFF8 and the reflective path runs instead.
        consumptionPlan = if (constructorDone == 0xFFFFFC00.toInt()) {
            ConsumptionPlan(
                id as String,
                name as String,
                type as Plan.PlanType,
                typeId,
                description,
                msisdn,
                subplans as MutableList<Plan>,
                label,
                balances as MutableList<Balance>,
                validityDate
            )
        } else {
            // The trailing Int and marker parameters select Kotlin's defaults constructor, which
            // substitutes the declared default for each parameter whose mask bit is still set.
            val localConstructor: Constructor<ConsumptionPlan> =
                this.cachedConstructor ?: ConsumptionPlan::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Plan.PlanType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Date::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // Twelve slots hold the ten parameters, the mask and a null marker. Unread fields are
            // passed as null, and the mask in slot 10 tells the constructor which of them to
            // replace with declared defaults.
            val arr = arrayOfNulls<Any>(12)
            arr[0] = id
            arr[1] = name
            arr[2] = type
            arr[3] = typeId
            arr[4] = description
            arr[5] = msisdn
            arr[6] = subplans
            arr[7] = label
            arr[8] = balances
            arr[9] = validityDate
            arr[10] = constructorDone
            arr[11] = null
            localConstructor.newInstance(*arr)

        }
        // Runs on both paths: it keeps the constructor's value unless the JSON named
        // parentPlanType.
        consumptionPlan.parentPlanType =
            (if (parentPlanTypeSet) parentPlanType else consumptionPlan.parentPlanType)
        return consumptionPlan
    }

    override fun toJson(writer: JsonWriter, consumptionPlan: ConsumptionPlan?) {
        // A null plan is rejected; wrapping the adapter with nullSafe() makes it write JSON null
        // instead.
        if (consumptionPlan == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven names are written, including those with null values; whether a null actually
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, consumptionPlan.id)
        writer.name("name")
        idAdapter.toJson(writer, consumptionPlan.name)
        writer.name("type")
        typeAdapter.toJson(writer, consumptionPlan.type)
        writer.name("typeId")
        typeIdAdapter.toJson(writer, consumptionPlan.typeId)
        writer.name("description")
        typeIdAdapter.toJson(writer, consumptionPlan.description)
        writer.name("msisdn")
        typeIdAdapter.toJson(writer, consumptionPlan.msisdn)
        writer.name("subplans")
        subplansAdapter.toJson(writer, consumptionPlan.subplans)
        writer.name("label")
        typeIdAdapter.toJson(writer, consumptionPlan.label)
        writer.name("balances")
        balancesAdapter.toJson(writer, consumptionPlan.balances)
        writer.name("validityDate")
        validityDateAdapter.toJson(writer, consumptionPlan.validityDate)
        writer.name("parentPlanType")
        parentPlanTypeAdapter.toJson(writer, consumptionPlan.parentPlanType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsumptionPlan)"
}
