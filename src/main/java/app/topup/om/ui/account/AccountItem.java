/*
 * Holds the display data for one account row: a title, optional info text, an icon resource number
 * and an optional selection flag. All four are nullable and mutable. Equality and hashing cover
 * all four fields, so two items with the same content compare equal. toString labels the flag as
 * isSelected.
 */
package app.topup.om.ui.account;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AccountItem {
    @Nullable
    public Integer icon;
    @Nullable
    public String info;
    @Nullable
    public Boolean selected;
    @Nullable
    public String title;

    public AccountItem(@Nullable String title, @Nullable String info, @Nullable Integer icon, @Nullable Boolean selected) {
        this.title = title;
        this.info = info;
        this.icon = icon;
        this.selected = selected;
    }

    // only title and icon are taken over; info and selection stay null
    public AccountItem(String title, String info, Integer icon, Boolean selected, int mask) {
        this(title, null, icon, null);
    }

    /**
     * Intrinsics.areEqual compares with nulls allowed, so two items whose titles are both null
     * still match on title.
     */
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if ((other instanceof AccountItem) && Intrinsics.areEqual(this.title, ((AccountItem) other).title) && Intrinsics.areEqual(this.info, ((AccountItem) other).info) && Intrinsics.areEqual(this.icon, ((AccountItem) other).icon) && Intrinsics.areEqual(this.selected, ((AccountItem) other).selected)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String title = this.title;
        // Each field adds its hash, or 0 if null, and the sum is multiplied by 31 before the next
        // field. All four null gives 0, and title "a" (hash 97) alone gives ((97*31)*31)*31 =
        // 2889727.
        int i = (0 + (title != null ? title.hashCode() : 0)) * 31;
        String info = this.info;
        i = (i + (info != null ? info.hashCode() : 0)) * 31;
        Integer integer = this.icon;
        i = (i + (integer != null ? integer.hashCode() : 0)) * 31;
        Boolean bool = this.selected;
        // The hash depends on mutable fields, so changing an item after putting it in a hash-based
        // set or map changes its hash.
        return i + (bool != null ? bool.hashCode() : 0);
    }

    @NotNull
    public final String toString() {
        return "AccountItem(title=" + this.title + ", info=" + this.info + ", icon=" + this.icon + ", isSelected=" + this.selected + ")";
    }
}
