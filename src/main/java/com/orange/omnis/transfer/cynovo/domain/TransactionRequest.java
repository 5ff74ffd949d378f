/*
 * Describes a transfer request (amount, currency, type and peer, plus an optional sender wallet
 * and reason) as a Moshi-serializable value object with field-by-field equality. The amount is
 * kept as a string, so no numeric parsing or rounding happens here. The constructor checks only
 * the four required values for null. senderWallet and reason may be null and are still compared,
 * hashed and printed like the other fields.
 */
package com.orange.omnis.transfer.cynovo.domain;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonClass(generateAdapter = true)
public final class TransactionRequest {

    @NotNull
    public String amount;

    @NotNull
    public String currency;

    @NotNull
    public String type;

    @NotNull
    public String peer;

    @Nullable
    public String senderWallet;

    @Nullable
    public String reason;

    public TransactionRequest(@NotNull String amount, @NotNull String currency,
                                  @NotNull String type, @NotNull String peer, @Nullable String senderWallet, @Nullable String reason) {
        // Only these four strings are checked; a null senderWallet or reason is accepted and
        // stored as is.
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(peer, "peer");

        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.peer = peer;
        this.senderWallet = senderWallet;
        this.reason = reason;
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof TransactionRequest) {
                TransactionRequest other = (TransactionRequest) o;
                // String comparison is exact, so amounts of "10" and "10.00" make two requests
                // unequal. Intrinsics.areEqual treats two null optional fields as equal.
                return Intrinsics.areEqual(this.amount, other.amount) && Intrinsics.areEqual(this.currency, other.currency) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.peer, other.peer) && Intrinsics.areEqual(this.senderWallet, other.senderWallet) && Intrinsics.areEqual(this.reason, other.reason);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        String amount = this.amount;
        // Each field's hash is folded in as result = (result + h) * 31, and the last one is added
        // without the multiply. A null senderWallet or reason adds 0, so equal instances always
        // get equal hashes.
        int result = (amount != null ? amount.hashCode() : 0) * 31;
        String value = this.currency;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.peer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        String optionalValue = this.senderWallet;
        result = (result + (optionalValue != null ? optionalValue.hashCode() : 0)) * 31;
        optionalValue = this.reason;
        return result + (optionalValue != null ? optionalValue.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransactionRequest(amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", senderWallet=");
        sb.append(this.senderWallet);
        sb.append(", reason=");
        // Null optional fields are printed as the text "null" by StringBuilder.append.
        sb.append(this.reason);
        sb.append(")");
        return sb.toString();
    }
}
