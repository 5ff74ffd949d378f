/*
 * Holds one subscription option as a mutable value object that moves two ways: Moshi builds it
 * from JSON, and Android's Parcelable contract passes it between components. writeToParcel and
 * CREATOR.createFromParcel form one parcel format that must stay in step field by field and in the
 * same order. duration and fromFilter are each preceded by an int presence flag. equals, hashCode
 * and toString cover the same seventeen properties, so two options are equal only when every
 * property matches, and isFree derives free status from price and literalPrice.
 */
package com.orange.omnis.universe.care.domain

import android.os.Parcel
import android.os.Parcelable
import com.orange.omnis.domain.Quantity
import com.squareup.moshi.JsonClass
import app.care.plans.model.OfferCategory

/**
 * A subscription option
 */
@JsonClass(generateAdapter = true)
class Option(
        // Id of that option
        var id: String = "",
        // User facing name
        var name: String = "",
        // Short description text
        var shortDescription: String = "",
        // Complete description
        var description: String = "",
        // Offer category
        var category: String = "",
        // Included quantity
        var quantity: Quantity? = null,
        // Promotional quantity
        var promoQuantity: Quantity? = null,
        // Price of this option, free when 0
        var price: Quantity? = null,
        var literalPrice: String? = null,
        // Duration of the option
        var duration: OptionDuration? = null,
        // Whether this option can be activated
        var isActivable: Boolean = true,
        // Whether this option can be desactivated
        var isDesactivable: Boolean = true,
        // Legal terms
        var terms: String = "",
        // Activation status
        var status: ActivationStatus = ActivationStatus.NOT_ACTIVATED,
        var fromFilter: OfferCategory? = null,
        var type: String? = null,
        // Is the offer multiple purchasable
        var isMultiplePurchasable: Boolean = true
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            // Reads fields in exactly the order writeToParcel writes them; a mismatch would shift
            // every later read. The !! reads expect the non-null strings that writeToParcel writes
            // from non-null properties, so a parcel holding null there throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): Option {
                // duration is rebuilt through OptionDuration.CREATOR only when its flag int is
                // non-zero. status and fromFilter are restored from constant names with valueOf,
                // which throws IllegalArgumentException for a name the enum does not have.
                return Option(
                        id = parcel.readString()!!,
                        name = parcel.readString()!!,
                        shortDescription = parcel.readString()!!,
                        description = parcel.readString()!!,
                        category = parcel.readString()!!,
                        quantity = parcel.readParcelable(Option::class.java.classLoader),
                        promoQuantity = parcel.readParcelable(Option::class.java.classLoader),
                        price = parcel.readParcelable(Option::class.java.classLoader),
                        literalPrice = parcel.readString(),
                        duration = if (parcel.readInt() != 0) OptionDuration.CREATOR.createFromParcel(parcel) else null,
                        isActivable = parcel.readInt() != 0,
                        isDesactivable = parcel.readInt() != 0,
                        terms = parcel.readString()!!,
                        status = ActivationStatus.valueOf(parcel.readString()!!),
                        fromFilter = if (parcel.readInt() != 0) OfferCategory.valueOf(parcel.readString()!!) else null,
                        type = parcel.readString(),
                        isMultiplePurchasable = parcel.readInt() != 0
                )
            }

            // Parcel uses this for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns true when option is a free one, false else.
     */
    fun isFree(): Boolean {
        // && binds tighter than ||, so the option is free when the price value equals 0.0, or when
        // price and literalPrice are both null. Examples: a price of 0.0 gives true; a null price
        // with literalPrice set gives false; both null gives true; a non-zero price gives false
        // whatever literalPrice holds.
        return price?.value == 0.0 || price == null && literalPrice == null
    }

    /**
     * Activation status of this option
     */
    @JsonClass(generateAdapter = false)
    enum class ActivationStatus { NOT_ACTIVATED, ACTIVATION_IN_PROGRESS, ACTIVATED, DEACTIVATION_IN_PROGRESS }

    /**
     * Nothing written holds file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares every property, in step with hashCode. The class is not open, so the is check
     * admits only Option instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Option) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (shortDescription != other.shortDescription) return false
        if (description != other.description) return false
        if (category != other.category) return false
        if (quantity != other.quantity) return false
        if (promoQuantity != other.promoQuantity) return false
        if (price != other.price) return false
        if (literalPrice != other.literalPrice) return false
        if (duration != other.duration) return false
        if (isActivable != other.isActivable) return false
        if (isDesactivable != other.isDesactivable) return false
        if (terms != other.terms) return false
        if (status != other.status) return false
        if (fromFilter != other.fromFilter) return false
        if (type != other.type) return false
        if (isMultiplePurchasable != other.isMultiplePurchasable) return false

        return true
    }

    /**
     * Folds the same properties as equals with the usual multiplier of 31, counting null as 0 and
     * booleans as 1 or 0. The properties are var, so changing one after storing an Option in a
     * hash-based set or map leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + shortDescription.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (promoQuantity?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (literalPrice?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (if (isActivable) 1 else 0)
        result = 31 * result + (if (isDesactivable) 1 else 0)
        result = 31 * result + terms.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (fromFilter?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (if (isMultiplePurchasable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Option(id=$id, name=$name, shortDescription=$shortDescription, description=$description, category=$category, quantity=$quantity, promoQuantity=$promoQuantity, price=$price, literalPrice=$literalPrice, duration=$duration, isActivable=$isActivable, isDesactivable=$isDesactivable, terms=$terms, status=$status, fromFilter=$fromFilter, type=$type, isMultiplePurchasable=$isMultiplePurchasable)"
    }

    /**
     * This write order is the format that CREATOR reads, so a field must be added or moved in both
     * places together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(shortDescription)
        out.writeString(description)
        out.writeString(category)
        // writeParcelable also records null, and readParcelable then returns null for the missing
        // quantity.
        out.writeParcelable(quantity, flags)
        out.writeParcelable(promoQuantity, flags)
        out.writeParcelable(price, flags)
        out.writeString(literalPrice)
        // duration is written inline by its own writeToParcel, which has no way to mark absence,
        // so a 1 or 0 flag comes first.
        if (duration == null) out.writeInt(0) else {
            out.writeInt(1)
            // The safe call is needed because a mutable property cannot be smart-cast after the
            // null check.
            duration?.writeToParcel(out, flags)
        }
        out.writeInt(if (isActivable) 1 else 0)
        out.writeInt(if (isDesactivable) 1 else 0)
        out.writeString(terms)
        out.writeString(status.name)
        // Uses the same presence-flag scheme as duration, followed by the OfferCategory constant
        // name.
        if (fromFilter == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(fromFilter?.name)
        }
        out.writeString(type)
        out.writeInt(if (isMultiplePurchasable) 1 else 0)
    }
}
