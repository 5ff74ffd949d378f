/*
 * Immutable value holding a phone number, an optional first and last name and a status. It can be
 * read from JSON through a Moshi-generated adapter and passed between Android components as a
 * Parcelable. writeToParcel writes the four strings in field order, and InfoCreator reads them
 * back in that same order into the constructor, so the two must change together. equals, hashCode
 * and toString each use all four fields.
 */
package com.orange.omnis.universe.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonClass(generateAdapter = true)
public final class UserOMInfo implements Parcelable {

  @NotNull
  public final String msisdn;

  @Nullable
  public final String firstName;

  @Nullable
  public final String lastName;

  @NotNull
  public final String status;

  public UserOMInfo(@NotNull String msisdn, @Nullable String firstName, @Nullable String lastName, @NotNull String status) {
    this.msisdn = msisdn;
    this.firstName = firstName;
    this.lastName = lastName;
    this.status = status;
  }

  /**
   * Android finds this public static field by name when it rebuilds the object from a Parcel.
   */
  public static final Creator CREATOR = new InfoCreator();

  public static final class InfoCreator implements Creator {

    @NotNull
    @Override
    public final Object createFromParcel(@NotNull Parcel in) {
      // The reads follow writeToParcel's order: msisdn, firstName, lastName, status. Swapping
      // either side would not fail but would silently put values in the wrong fields.
      return new UserOMInfo(
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString()
      );
    }

    @NotNull
    @Override
    public final Object[] newArray(int size) {
      return new UserOMInfo[size];
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    parcel.writeString(this.msisdn);
    parcel.writeString(this.firstName);
    parcel.writeString(this.lastName);
    parcel.writeString(this.status);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof UserOMInfo) {
        UserOMInfo other = (UserOMInfo)o;
        // Intrinsics.areEqual is null-safe, so two null names count as equal.
        if (Intrinsics.areEqual(this.msisdn, other.msisdn) && Intrinsics.areEqual(this.firstName, other.firstName) && Intrinsics.areEqual(this.lastName, other.lastName) && Intrinsics.areEqual(this.status, other.status)) {
          return true;
        }

        return false;
      } else {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    String value = this.msisdn;
    // Builds ((h(msisdn)*31 + h(firstName))*31 + h(lastName))*31 + h(status), with a null field
    // counting as 0, so objects that are equal by equals get the same hash.
    int msisdnHash = (value != null ? value.hashCode() : 0) * 31;
    value = this.firstName;
    int fieldHash = value != null ? value.hashCode() : 0;
    int hash = (msisdnHash + fieldHash) * 31;
    value = this.lastName;
    fieldHash = value != null ? value.hashCode() : 0;
    hash = (hash + fieldHash) * 31;
    value = this.status;
    fieldHash = value != null ? value.hashCode() : 0;

    return hash + fieldHash;
  }

  @NotNull
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("UserOMInfo(msisdn=");
    builder.append(this.msisdn);
    builder.append(", firstName=");
    builder.append(this.firstName);
    builder.append(", lastName=");
    builder.append(this.lastName);
    builder.append(", status=");
    builder.append(this.status);
    builder.append(")");

    return builder.toString();
  }

}
