/*
 * Request payload for a topup. Amount, currency, type and peer are required strings, while sender
 * wallet and reason may be null. Moshi serialises it through a generated adapter. equals, hashCode
 * and toString cover all six fields, so requests with the same values can stand in for each other
 * in sets or as map keys.
 */
package com.orange.omnis.topup.cynovo.domain;

import com.squareup.moshi.JsonClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TopupTransactionRequest  {

    @NotNull
    public String amount;
    @NotNull
    public String currency;
    @NotNull
    public String type;
    @NotNull
    public String peer;
    /**
     * May be null. equals treats two nulls as equal and hashCode counts null as 0, so both stay
     * consistent.
     */
    @Nullable
    public String senderWallet;
    @Nullable
    public String reason;


    public TopupTransactionRequest(@NotNull String amount, @NotNull String currency, @NotNull String type, @NotNull String peer, @Nullable String senderWallet, @Nullable String reason) {
        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.peer = peer;
        this.senderWallet = senderWallet;
        this.reason = reason;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance short-circuits to true. Otherwise the other object must be this class
        // with all six fields equal under Intrinsics.areEqual, including the two nullable ones.
        if (this != other) {
            if (other instanceof TopupTransactionRequest) {
                TopupTransactionRequest that = (TopupTransactionRequest) other;
                if (Intrinsics.areEqual(this.amount, that.amount) && Intrinsics.areEqual(this.currency, that.currency) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.peer, that.peer) && Intrinsics.areEqual(this.senderWallet, that.senderWallet) && Intrinsics.areEqual(this.reason, that.reason)) {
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
        // Folds as acc·31 + h(field) over amount, currency, type, peer, senderWallet and reason,
        // with null as 0. If only reason is set, with hash r, the result is r. If only amount is
        // set, the result is h(amount)·31⁵.
        int amountHash = this.amount != null ? this.amount.hashCode() : 0;
        int result = (amountHash * 31 + (this.currency != null ? this.currency.hashCode() : 0)) * 31;
        String value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.peer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.senderWallet;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.reason;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // A null senderWallet or reason prints as the text "null", because StringBuilder.append
        // writes it that way.
        StringBuilder builder = new StringBuilder();
        builder.append("TopupTransactionRequest(amount=").append(this.amount).append(", currency=").append(this.currency).append(", type=");
        builder.append(this.type).append(", peer=").append(this.peer).append(", senderWallet=").append(this.senderWallet).append(", reason=");
        builder.append(this.reason).append(")");
        return builder.toString();
    }
}
