/*
 * Immutable session value holding a pin pad layout, a token, an em string and a phone number. It
 * can be read from JSON through a Moshi-generated adapter and passed between Android components as
 * a Parcelable. writeToParcel and SessionCreator handle the four strings in the same order
 * (pinPadLayout, token, em, msisdn), so the two must change together. equals, hashCode and
 * toString each use all four fields.
 */
package com.orange.omnis.universe.cynovo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonClass(generateAdapter = true)
public final class UserOMSession implements Parcelable {

  @NotNull
  public final String pinPadLayout;

  @NotNull
  public final String token;

  @NotNull
  public final String em;

  @NotNull
  public final String msisdn;

  public UserOMSession(@NotNull String pinPadLayout, @NotNull String token, @NotNull String em,
    @NotNull String msisdn) {
    this.pinPadLayout = pinPadLayout;
    this.token = token;
    this.em = em;
    this.msisdn = msisdn;
  }

  /**
   * Android looks up this public static field by name to rebuild a UserOMSession from a Parcel.
   */
  public static final Creator CREATOR = new SessionCreator();

  public static final class SessionCreator implements Creator {

    @NotNull
    @Override
    public final Object createFromParcel(@NotNull Parcel in) {
      // The order must match writeToParcel. All four are strings, so a mismatch would not fail but
      // would put, for example, the token into pinPadLayout.
      return new UserOMSession(
        in.readString(),
        in.readString(),
        in.readString(),
        in.readString()
      );
    }

    @NotNull
    @Override
    public final Object[] newArray(int size) {
      return new UserOMSession[size];
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    parcel.writeString(this.pinPadLayout);
    parcel.writeString(this.token);
    parcel.writeString(this.em);
    parcel.writeString(this.msisdn);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof UserOMSession) {
        UserOMSession other = (UserOMSession)o;
        // Compares every field null-safely; an object of another class, or null, goes to the false
        // branch below.
        if (Intrinsics.areEqual(this.pinPadLayout, other.pinPadLayout) && Intrinsics.areEqual(this.token, other.token) && Intrinsics.areEqual(this.em, other.em) && Intrinsics.areEqual(this.msisdn, other.msisdn)) {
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
    String value = this.pinPadLayout;
    // Uses the same 31-multiplier scheme in the field order of equals: ((h(pinPadLayout)*31 +
    // h(token))*31 + h(em))*31 + h(msisdn), with null counting as 0.
    int layoutHash = (value != null ? value.hashCode() : 0) * 31;
    value = this.token;
    int fieldHash = value != null ? value.hashCode() : 0;
    int hash = (layoutHash + fieldHash) * 31;
    value = this.em;
    fieldHash = value != null ? value.hashCode() : 0;
    hash = (hash + fieldHash) * 31;
    value = this.msisdn;
    fieldHash = value != null ? value.hashCode() : 0;

    return hash + fieldHash;
  }

  @NotNull
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("UserOMSession(pinPadLayout=");
    builder.append(this.pinPadLayout);
    builder.append(", token=");
    builder.append(this.token);
    builder.append(", em=");
    builder.append(this.em);
    builder.append(", msisdn=");
    builder.append(this.msisdn);
    builder.append(")");

    return builder.toString();
  }

}
