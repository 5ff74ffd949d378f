package app.trust.badge;

import app.trust.badge.type.TermType;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A term of the Trust Badge with its type, title and content.
 */
public final class TrustBadgeTerm implements Serializable {
    /**
     * The fields are public and mutable, and equals and hashCode read all three, so changing one
     * after the term is stored in a hash-based collection changes its hash.
     */
    public int titleId;
    public int contentId;
    @Nullable
    public TermType termType;

    /**
     * A term of the Trust Badge with its type, title and content.
     *
     * @param termType - the type of the term - see {@link TermType}.
     * @param titleId - id of the title of the Term.
     * @param contentId - id of the description of the Term.
     */
    public TrustBadgeTerm(@Nullable TermType termType, int titleId, int contentId) {
        this.termType = termType;
        this.titleId = titleId;
        this.contentId = contentId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TrustBadgeTerm) {
                TrustBadgeTerm term = (TrustBadgeTerm)other;
                if (Intrinsics.areEqual(termType, term.termType) && titleId == term.titleId && contentId == term.contentId) {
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
        TermType type = termType;
        // A null termType counts as 0. For example, a null type with titleId 2 and contentId 3
        // gives (0 + 2) * 31 + 3 = 65.
        int result = (type != null ? type.hashCode() : 0) * 31;
        return (result + titleId) * 31 + contentId;
    }

    @Override
    public String toString() {
        return "Term(termType=" + termType + ", titleId=" + titleId + ", contentId=" + contentId + ")";
    }
}
