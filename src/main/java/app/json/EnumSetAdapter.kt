/*
 * Moshi adapter that stores an EnumSet as a single string of constant names joined by commas, and
 * on reading splits that string back into constants of enumClass.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.EnumSet

internal open class EnumSetAdapter<T : Enum<T>>(private val enumClass: Class<T>) : JsonAdapter<EnumSet<T>>() {

    override fun fromJson(reader: JsonReader): EnumSet<T>? {
        // Each piece must equal a constant name exactly, including case and spaces, or it is
        // dropped; for example, "A, B" keeps only A.
        val enumNameList = reader.nextString().split(",")
        val temp = mutableListOf<T>()
        enumNameList.forEach { enumName ->
            enumClass.enumConstants?.let { enumConstants ->
                for (item in enumConstants) {
                    if (item.name == enumName) {
                        temp.add(item)
                        break
                    }
                }
            }
        }
        // EnumSet.copyOf throws on an empty collection, so noneOf covers that case. An empty
        // string splits to [""] and gives an empty set this way.
        return if (temp.isEmpty()) EnumSet.noneOf(enumClass)
        else EnumSet.copyOf(temp)
    }


    override fun toJson(writer: JsonWriter, value: EnumSet<T>?) {
        // A null set writes a JSON null rather than an empty string.
        writer.value(value?.joinToString(","))
    }
}
