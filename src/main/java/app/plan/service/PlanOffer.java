/*
 * Value type for one offered plan: it extends the domain Plan with only id, name and description
 * set, and keeps the offer's display fields itself. equals, hashCode and toString cover the three
 * inherited fields plus all six own fields, so two offers built from the same values compare equal
 * and hash alike. The inherited slots that the constructor fixes (type, list and the null slots)
 * take no part in any of them.
 */
package app.plan.service;

import com.orange.omnis.domain.user.Plan;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A plan that the line can change to (the change of plan's offer): a user plan with its short
 * description, terms, price and price text, icon name and compliance type.
 */
public final class PlanOffer extends Plan {
    private final String shortDescription;
    private final String terms;
    private final String value;
    private final String valueDesc;
    private final String icon;
    private final int compliantType;

    public PlanOffer(String id, String name, String description, String shortDescription, String terms,
                 String value, String valueDesc, String icon, int compliantType) {
        // A new ArrayList is passed on each call, so each offer gets its own empty list; the other
        // Plan slots are fixed to PlanType.UNKNOWN or null.
        super(id, name, PlanType.UNKNOWN, null, description, null, null, new ArrayList<>(), null, null);
        this.shortDescription = shortDescription;
        this.terms = terms;
        this.value = value;
        this.valueDesc = valueDesc;
        this.icon = icon;
        this.compliantType = compliantType;
    }

    public String getShortDescription() { return shortDescription; }

    public String getTerms() { return terms; }

    public String getValue() { return value; }

    public String getValueDesc() { return valueDesc; }

    public String getIcon() { return icon; }

    public int getCompliantType() { return compliantType; }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanOffer)) return false;
        PlanOffer o = (PlanOffer) other;
        // Intrinsics.areEqual treats two nulls as equal, so a null field matches only another null
        // in the same field.
        return Intrinsics.areEqual(getId(), o.getId()) &&
                Intrinsics.areEqual(getName(), o.getName()) &&
                Intrinsics.areEqual(getDescription(), o.getDescription()) &&
                Intrinsics.areEqual(shortDescription, o.shortDescription) &&
                Intrinsics.areEqual(terms, o.terms) &&
                Intrinsics.areEqual(value, o.value) &&
                Intrinsics.areEqual(valueDesc, o.valueDesc) &&
                Intrinsics.areEqual(icon, o.icon) &&
                compliantType == o.compliantType;
    }

    @Override
    public int hashCode() {
        // id and name are hashed without a null check, unlike the nullable fields below; a null id
        // or name throws NullPointerException here.
        int result = getId().hashCode();
        // Standard 31-multiplier fold: with an id hash of 1 and a name hash of 2 the running value
        // is 31 * 1 + 2 = 33 before the description is added.
        result = 31 * result + getName().hashCode();
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (terms != null ? terms.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (valueDesc != null ? valueDesc.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + compliantType;
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Output starts with "Plan(" and lists the same nine fields that equals compares.
        return "Plan(id=" + getId() + ", name=" + getName() +
                ", description=" + getDescription() + ", shortDescription=" + shortDescription +
                ", terms=" + terms + ", value=" + value +
                ", valueDesc=" + valueDesc + ", icon=" + icon +
                ", compliantType=" + compliantType + ")";
    }

}
