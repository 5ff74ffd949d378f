/*
 * Converts User to and from a JSON object with six named fields, delegating values to adapters
 * obtained from Moshi once at construction. Reading records which fields appeared in a bit mask.
 * When all six appeared, the primary constructor is called directly. Otherwise a reflected
 * defaults constructor is looked up once, cached and passed the mask. Writing always emits the six
 * names in a fixed order.
 */
package com.orange.omnis.domain.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
        moshi: Moshi
) : JsonAdapter<User>() {

    /**
     * The indices that selectName returns follow this order, so when branches 0 to 5 must stay
     * aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstname", "lastname", "email", "mainMsisdn", "mainPlanType")

    /**
     * This adapter is reused for all four non-null string fields, not just id.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val msisdnAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mainMsisdn")

    private val planTypeAdapter: JsonAdapter<Plan.PlanType?> = moshi.adapter(Plan.PlanType::class.java,
            emptySet(), "mainPlanType")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        var id: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var email: String? = null
        var mainMsisdn: String? = null
        var mainPlanType: Plan.PlanType? = null
        // Starts with every bit set, and reading the field at option index i clears bit i. For
        // example, a body with only the four required strings leaves 0xfffffff0, where bits 4 and
        // 5 mark mainMsisdn and mainPlanType as absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is dropped along with its whole value, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the four required strings fails here, while
                    // mainMsisdn and mainPlanType accept null.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    firstname = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstname",
                            "firstname", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    lastname = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastname",
                            "lastname", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    email = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    mainMsisdn = msisdnAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    mainPlanType = planTypeAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // This is equal only when bits 0 to 5 are all cleared, meaning every field was present.
        return if (mask == 0xffffffc0.toInt()) {
            User(
                    id = id as String,
                    firstname = firstname as String,
                    lastname = lastname as String,
                    email = email as String,
                    mainMsisdn = mainMsisdn,
                    mainPlanType = mainPlanType
            )
        } else {
            // Kotlin's defaults constructor takes the mask after the six values, and each set bit
            // makes that parameter use its declared default. The lookup is cached in the volatile
            // field, and concurrent first calls only repeat it.
            val localConstructor = this.constructorRef ?: User::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Plan.PlanType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(id, firstname, lastname, email, mainMsisdn, mainPlanType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("firstname")
        idAdapter.toJson(writer, value_.firstname)
        writer.name("lastname")
        idAdapter.toJson(writer, value_.lastname)
        writer.name("email")
        idAdapter.toJson(writer, value_.email)
        writer.name("mainMsisdn")
        msisdnAdapter.toJson(writer, value_.mainMsisdn)
        writer.name("mainPlanType")
        planTypeAdapter.toJson(writer, value_.mainPlanType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
