/*
 * Holds a topup transaction request together with a reference string and an action string,
 * serialised by Moshi through a generated adapter. equals, hashCode and toString cover all three
 * fields in declaration order, so two instances with the same values behave as one value.
 */
package com.orange.omnis.topup.cynovo.domain;

import com.squareup.moshi.JsonClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class IdenticalTransactionRequest {


    @NotNull
    public TopupTransactionRequest request;
    @NotNull
    public String reference;
    @NotNull
    public String action;


    public IdenticalTransactionRequest(@NotNull TopupTransactionRequest request, @NotNull String reference, @NotNull String action) {
        this.request = request;
        this.reference = reference;
        this.action = action;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance returns true at once. Otherwise the other object must be this class
        // and match on all three fields. Intrinsics.areEqual treats two nulls as equal.
        if (this != other) {
            if (other instanceof IdenticalTransactionRequest) {
                IdenticalTransactionRequest that = (IdenticalTransactionRequest) other;
                if (Intrinsics.areEqual(this.request, that.request) && Intrinsics.areEqual(this.reference, that.reference) && Intrinsics.areEqual(this.action, that.action)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // hash = (h(request)·31 + h(reference))·31 + h(action), with a null field counting as 0,
        // so objects that are equal always hash equally. If only action is set, with hash a, the
        // result is just a.
        int requestHash = this.request != null ? this.request.hashCode() : 0;
        int result = (requestHash * 31 + (this.reference != null ? this.reference.hashCode() : 0)) * 31;
        String value = this.action;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("IdenticalTransactionRequest(request=").append(this.request).append(", reference=").append(this.reference).append(", action=");
        builder.append(this.action).append(")");
        return builder.toString();
    }
}
