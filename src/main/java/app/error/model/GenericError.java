/*
 * Parcelable error description with optional title, info and advice texts and a required
 * ErrorCategory. writeToParcel stores the three strings and then the category's name.
 * GenericErrorCreator reads them back in that same order and rebuilds the category with
 * Enum.valueOf. equals and hashCode cover all four fields and treat two nulls as equal. The
 * no-argument constructor yields an error whose texts are all null and whose category is GENERIC.
 */
package app.error.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GenericError implements Parcelable {

    @Nullable
    public String title;
    @Nullable
    public String info;
    @Nullable
    public String advice;
    @NotNull
    public ErrorCategory type;

    public GenericError(
            @Nullable String title, @Nullable String info, @Nullable String advice,
            @NotNull ErrorCategory type) {

        // Throws when type is null, so an instance built here always has a category.
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.info = info;
        this.advice = advice;
        this.type = type;
    }

    // Bits 2 and 8 of mask select the defaults for info and type; title and advice are always null
    public GenericError(String title, String info, String advice, ErrorCategory type,
            int mask) {

        info = (mask & 2) != 0 ? null : info;
        // A caller may pass a null type when bit 8 is set, as the no-argument constructor does,
        // because the default replaces it before the null check below.
        type = (mask & 8) != 0 ? ErrorCategory.GENERIC : type;

        Intrinsics.checkNotNullParameter(type, "type");
        this.title = null;
        this.info = info;
        this.advice = null;
        this.type = type;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(title);
        parcel.writeString(info);
        parcel.writeString(advice);
        // The category is written by name, so reading a name that matches no constant fails in
        // Enum.valueOf.
        parcel.writeString(type.name());
    }

    /**
     * The Parcelable framework looks up this static field to rebuild instances.
     */
    public static final Creator CREATOR = new GenericErrorCreator();

    @Override public boolean equals(@Nullable Object o) {
        // The same reference returns true at once. Otherwise o must be a GenericError whose four
        // fields match pairwise under areEqual, which accepts two nulls.
        if (this != o) {
            if (o instanceof GenericError) {
                GenericError that = (GenericError) o;
                if (Intrinsics.areEqual(title, that.title)
                        && Intrinsics.areEqual(info, that.info)
                        && Intrinsics.areEqual(advice, that.advice)
                        && Intrinsics.areEqual(type, that.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        String tmpTitle = title;
        int result1 = (tmpTitle != null ? tmpTitle.hashCode() : 0) * 31;
        String tmpInfo = info;
        // Each step folds the running value by 31. With only type set, title, info and advice each
        // add 0, so the result is type.hashCode().
        int result2 = (result1 + (tmpInfo != null ? tmpInfo.hashCode() : 0)) * 31;
        String tmpAdvice = advice;
        int result3 = (result2 + (tmpAdvice != null ? tmpAdvice.hashCode() : 0)) * 31;
        ErrorCategory tmpType = type;
        int result = result3 + (tmpType != null ? tmpType.hashCode() : 0);
        return result;
    }

    @Override @NotNull public String toString() {
        return "GenericError(title=" + title + ", info=" + info + ", advice=" + advice
                + ", type=" + type + ")";
    }

    public GenericError() {
        // Mask 15 has bits 2 and 8 set, so info becomes null and type becomes GENERIC. The null
        // arguments passed here are never kept.
        this(null, null, null, null, 15);
    }

    public static final class GenericErrorCreator implements Creator {

        @Override @NotNull public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads in write order. A null or unknown category name makes Enum.valueOf throw.
            return new GenericError(in.readString(), in.readString(), in.readString(),
                    Enum.valueOf(ErrorCategory.class, in.readString()));
        }

        @Override @NotNull public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new GenericError[size];
        }
    }
}
