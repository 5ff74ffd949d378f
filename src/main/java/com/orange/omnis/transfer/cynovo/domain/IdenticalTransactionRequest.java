/*
 * Holds a transaction request together with a reference and an action, as a value object that
 * Moshi serializes through a generated adapter. The constructor rejects null for each of the three
 * fields. Equality, hashing and the string form all cover the same three fields, compared field by
 * field.
 */
package com.orange.omnis.transfer.cynovo.domain;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonClass(generateAdapter = true)
public final class IdenticalTransactionRequest {

    @NotNull
    public TransactionRequest request;

    @NotNull
    public String reference;

    @NotNull
    public String action;

    public IdenticalTransactionRequest(@NotNull TransactionRequest request,
                                            @NotNull String reference, @NotNull String action) {
        // Each Kotlin parameter check throws on a null argument and names the parameter, so every
        // field starts out non-null. The fields stay public and assignable afterwards.
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(reference, "reference");
        Intrinsics.checkParameterIsNotNull(action, "action");
        
        this.request = request;
        this.reference = reference;
        this.action = action;
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof IdenticalTransactionRequest) {
                IdenticalTransactionRequest other = (IdenticalTransactionRequest) o;
                // The request is compared with TransactionRequest.equals, so two separately built
                // requests with the same six strings count as equal.
                return Intrinsics.areEqual(this.request, other.request) && Intrinsics.areEqual(this.reference, other.reference) && Intrinsics.areEqual(this.action, other.action);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        TransactionRequest request = this.request;
        // Folds the fields as ((h(request) * 31 + h(reference)) * 31 + h(action)), where a null
        // field adds 0. This keeps the hash consistent with equals.
        int result = (request != null ? request.hashCode() : 0) * 31;
        String value = this.reference;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.action;
        return result + (value != null ? value.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IdenticalTransactionRequest(request=");
        sb.append(this.request);
        sb.append(", reference=");
        sb.append(this.reference);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(")");
        return sb.toString();
    }
}
