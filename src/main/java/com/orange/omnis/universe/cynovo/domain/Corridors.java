/*
 * Holds one immutable record of six fields (three template or pattern strings, a country code and
 * two currency lists) that Moshi can build from JSON through a generated adapter and Android can
 * pass between components as a Parcelable. The constructor rejects null for every field.
 * writeToParcel writes the fields in declaration order, and CorridorsCreator reads them back in
 * that same order, so both sides must change together. equals, hashCode and toString cover all six
 * fields, which gives the class value semantics.
 */
package com.orange.omnis.universe.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks Moshi's code generator for a JSON adapter for this type instead of relying on reflection.
 */
@JsonClass(
        generateAdapter = true
)
public final class Corridors implements Parcelable {
    @NotNull
    public final String e164Template;
    @NotNull
    public final String validationRegex;
    @NotNull
    public final String displayTemplate;
    @NotNull
    public final String countryIsoCode;
    @NotNull
    public final List<String> receiverCurrencies;
    @NotNull
    public final List<String> senderCurrencies;

    /**
     * Each argument goes through Kotlin's checkNotNullParameter, which throws on null, so every
     * field is non-null once construction succeeds. The two lists are stored by reference as
     * passed in.
     */
    public Corridors(@NotNull String e164Template, @NotNull String validationRegex, @NotNull String displayTemplate, @NotNull String countryIsoCode, @NotNull List<String> receiverCurrencies, @NotNull List<String> senderCurrencies) {
        Intrinsics.checkNotNullParameter(e164Template, "e164Template");
        Intrinsics.checkNotNullParameter(validationRegex, "validationRegex");
        Intrinsics.checkNotNullParameter(displayTemplate, "displayTemplate");
        Intrinsics.checkNotNullParameter(countryIsoCode, "countryIsoCode");
        Intrinsics.checkNotNullParameter(receiverCurrencies, "receiverCurrencies");
        Intrinsics.checkNotNullParameter(senderCurrencies, "senderCurrencies");
        this.e164Template = e164Template;
        this.validationRegex = validationRegex;
        this.displayTemplate = displayTemplate;
        this.countryIsoCode = countryIsoCode;
        this.receiverCurrencies = receiverCurrencies;
        this.senderCurrencies = senderCurrencies;
    }

    /**
     * Zero means the parcelled form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the parcel format: four strings, then the receiver list, then the
     * sender list. createFromParcel must read in exactly this order. writeStringList puts a length
     * before the items, so each list is self-delimiting.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.e164Template);
        parcel.writeString(this.validationRegex);
        parcel.writeString(this.displayTemplate);
        parcel.writeString(this.countryIsoCode);
        parcel.writeStringList(this.receiverCurrencies);
        parcel.writeStringList(this.senderCurrencies);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-circuits to true. Otherwise the other object must be a Corridors whose
        // six fields are all equal by Intrinsics.areEqual, which tolerates null and defers to
        // equals. The list fields compare element by element in order, so the same currencies in a
        // different order make two records unequal.
        if (this != other) {
            if (other instanceof Corridors) {
                com.orange.omnis.universe.cynovo.domain.Corridors corridors = (com.orange.omnis.universe.cynovo.domain.Corridors)other;
                if (
                        // 第一个成员的 equals()
                        Intrinsics.areEqual(this.e164Template, corridors.e164Template) &&

                                // 第二个成员的 equals()
                                Intrinsics.areEqual(this.validationRegex, corridors.validationRegex) &&

                                Intrinsics.areEqual(this.displayTemplate, corridors.displayTemplate) &&
                                Intrinsics.areEqual(this.countryIsoCode, corridors.countryIsoCode) &&
                                Intrinsics.areEqual(this.receiverCurrencies, corridors.receiverCurrencies) &&
                                Intrinsics.areEqual(this.senderCurrencies, corridors.senderCurrencies))
                    return true;//比较这个对象的所有字段！所有字段。
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds each field hash with the multiply-by-31 step, in declaration order, so equal
        // records hash alike. The result is 31^5·h(e164Template) + 31^4·h(validationRegex) + … +
        // h(senderCurrencies), and int overflow wraps silently.
        int hashCode = 0;
        hashCode = (hashCode * 31) + (this.e164Template != null ? this.e164Template.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.validationRegex != null ? this.validationRegex.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.displayTemplate != null ? this.displayTemplate.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.countryIsoCode != null ? this.countryIsoCode.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.receiverCurrencies != null ? this.receiverCurrencies.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.senderCurrencies != null ? this.senderCurrencies.hashCode() : 0);
        return hashCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "Corridors(e164Template=" + this.e164Template + ", validationRegex=" + this.validationRegex + ", displayTemplate=" + this.displayTemplate + ", countryIsoCode=" + this.countryIsoCode + ", receiverCurrencies=" + this.receiverCurrencies + ", senderCurrencies=" + this.senderCurrencies + ")";
    }

    /**
     * Android looks this static field up by name when rebuilding a Corridors from a parcel.
     * InternationalTransfer's creator also calls it once for each corridor element.
     */
    public static final Parcelable.Creator CREATOR = new Corridors.CorridorsCreator();

    public static final class CorridorsCreator implements Creator {

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            // Reads the four strings and two lists back in the order writeToParcel wrote them. If
            // any readString or createStringArrayList returns null, the constructor's null check
            // throws instead of building the object.
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new Corridors(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList());
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            // Returns a typed array so callers can cast the result to Corridors[].
            return (Object[]) (new Corridors[size]);
        }
    }
}
