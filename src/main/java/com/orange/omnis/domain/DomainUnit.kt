/*
 * Models measurement units as a sealed class: each subclass fixes a display value and alternative
 * spellings, while OTHER carries any unrecognised string. Equality and hashing look only at value,
 * and type groups subclasses into DATA, MESSAGE, CALL or CREDIT. findByValue turns free text into
 * a unit by searching DomainUnitRegistry.units, and adapterFactory lets Moshi serialise any
 * subclass by its class name.
 */
package com.orange.omnis.domain

import android.os.Parcel
import android.os.Parcelable
import app.core.DomainUnitRegistry
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.android.parcel.Parcelize
import java.util.Locale

/**
 * Domain Unit.
 *
 * Pretty simple domain abstraction.
 * A unit is represented by a class, a value and alternative values.
 *
 * example of a unit :
 *  - KB(value = "KB")       -- default KB unit
 *  - OTHER(value = "Mo")    -- not registered unit (can be anything)
 */

@JsonClass(generateAdapter = false)
sealed class DomainUnit(open val value: String, val alternativeValues: List<String> = listOf()) : Parcelable {

    /**
     * Only value is compared, so OTHER("Mo") equals MO() even though their classes differ.
     */
    override fun equals(other: Any?) = if (other is DomainUnit) this.value == other.value else false
    /**
     * Hashing the same field that equals compares keeps equal units in the same hash bucket.
     */
    override fun hashCode() = value.hashCode()
    /**
     * Classification is by subclass, not by value, so OTHER("Mo").type is CREDIT while MO().type
     * is DATA; EUR, JOD, PULA, USD and OTHER all fall to CREDIT.
     */
    val type: UnitType
        get() =
            when (this) {
                is KB, is KO, is MB, is MO, is GB, is GO, is MB_AR -> UnitType.DATA
                is SMS, is SMS_AR -> UnitType.MESSAGE
                is HOUR, is MIN, is SEC, is MIN_AR -> UnitType.CALL
                else -> UnitType.CREDIT
            }

    @Parcelize
    class KB : DomainUnit("KB")

    @Parcelize
    class KO : DomainUnit("Ko")

    @Parcelize
    class MB : DomainUnit("MB")

    @Parcelize
    class MO : DomainUnit("Mo")

    @Parcelize
    class GB : DomainUnit("GB")

    @Parcelize
    class GO : DomainUnit("Go")

    @Parcelize
    class SMS : DomainUnit("SMS")

    @Parcelize
    class HOUR : DomainUnit("H", listOf("Hour", "Hours"))

    @Parcelize
    class MIN : DomainUnit("MIN", listOf("Minutes"))

    @Parcelize
    class SEC : DomainUnit("Sec", listOf("Seconds", "s", "time"))

    @Parcelize
    class EUR : DomainUnit("€", listOf("EUR"))

    @Parcelize
    class JOD : DomainUnit("JOD", listOf("JD"))

    @Parcelize
    class PULA : DomainUnit("P", listOf("Pula"))

    @Parcelize
    class MIN_AR : DomainUnit("دقيقة")

    @Parcelize
    class SMS_AR : DomainUnit("رسالة قصيرة")

    @Parcelize
    class MB_AR : DomainUnit("ميجابايت")

    @Parcelize
    class USD : DomainUnit("$", listOf("USD"))

    class OTHER(override val value: String) : DomainUnit(value) {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OTHER> {
                // The !! throws if the parcel holds a null string, which writeToParcel below never
                // writes because value is non-null.
                override fun createFromParcel(source: Parcel): OTHER = OTHER(source.readString()!!)
                override fun newArray(size: Int): Array<OTHER?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }
    }

    @JsonClass(generateAdapter = false)
    enum class UnitType {
        DATA, MESSAGE, CALL, CREDIT
    }

    companion object {
        /**
         * sealedSubclasses yields each nested subclass, KB through OTHER, and each is labelled
         * with its simple name under the "domainUnit" JSON key, e.g. "KB".
         */
        @JvmField
        val adapterFactory: PolymorphicJsonAdapterFactory<DomainUnit> =
            DomainUnit::class
                .sealedSubclasses
                .fold(PolymorphicJsonAdapterFactory.of(DomainUnit::class.java, "domainUnit")) { acc, unit ->
                    acc.withSubtype(unit.java, unit.simpleName)
                }

        // Case-insensitive match on the value or any alternative value; unknown values become OTHER.
        fun findByValue(value: String?): DomainUnit {
            // Both sides are upper-cased, so if the registry holds MIN, "minutes" becomes
            // "MINUTES" and matches its "Minutes" alternative; a null input stays null and matches
            // nothing, giving OTHER("").
            val lowerCaseValue = value?.toUpperCase(Locale.ROOT)
            // find returns the first matching registry entry, so registry order decides between
            // overlapping spellings.
            return DomainUnitRegistry
                .units
                .find { unit ->
                    (listOf(unit.value) + unit.alternativeValues).map { it.toUpperCase(Locale.ROOT) }.contains(lowerCaseValue)
                }
                ?: OTHER(value ?: "")
        }
    }
}
