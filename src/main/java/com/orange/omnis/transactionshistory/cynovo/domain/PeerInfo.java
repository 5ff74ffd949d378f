/*
 * Pairs a required name with an optional photo URI and carries them through Android's Parcel and a
 * Moshi-generated JSON adapter; equality and hashing cover both fields.
 */
package com.orange.omnis.transactionshistory.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PeerInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PeerInfoCreator();

    @NotNull
    public final String name;
    @Nullable
    public final String photoUri;

    /**
     * Only name is checked; photoUri may be null.
     */
    public PeerInfo(@NotNull String name, @Nullable String photoUri) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.photoUri = photoUri;
    }

    public static final class PeerInfoCreator implements Parcelable.Creator {
        @NotNull
        public final Object[] newArray(int size) {
            return new PeerInfo[size];
        }

        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads name, then photoUri, matching writeToParcel. A null photoUri comes back as
            // null, while a null name in the parcel makes the constructor throw.
            return new PeerInfo(parcel.readString(), parcel.readString());
        }
    }

    public int describeContents() {
        return 0;
    }

    @NotNull
    public String toString() {
        return "PeerInfo(name=" + this.name + ", photoUri=" + this.photoUri + ")";
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.photoUri);
    }

    /**
     * Two peers are equal only when their names match and their photo URIs either match or are
     * both null.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeerInfo)) {
            return false;
        }
        PeerInfo peerInfo = (PeerInfo) obj;
        return Intrinsics.areEqual(this.name, peerInfo.name) && Intrinsics.areEqual(this.photoUri, peerInfo.photoUri);
    }

    /**
     * Returns the name hash times 31 plus the photoUri hash, a null URI adding 0: name "a" with no
     * photo gives 97*31 = 3007.
     */
    public int hashCode() {
        String name = this.name;
        int photoUriHash = 0;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        String photoUri = this.photoUri;
        if (photoUri != null) {
            photoUriHash = photoUri.hashCode();
        }
        return nameHash + photoUriHash;
    }
}
