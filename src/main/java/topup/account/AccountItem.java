/*
 * Holds the data for one account row: a title, an optional info line, an optional icon resource
 * and an optional selection state. Equality and hashing cover all four fields with null-aware
 * comparison. Two items are equal when each field matches or is null in both.
 */
package topup.account;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;



public final class AccountItem {
    /**
     * Null or empty hides the info line in the row.
     */
    @Nullable
    public String info;
    /**
     * Drawable resource id passed to setImageResource. Null leaves the row's icon as it was.
     */
    @Nullable
    public Integer icon;
    /**
     * Null shows a chevron instead of the radio button. True or false shows the radio button
     * checked or unchecked.
     */
    @Nullable
    public Boolean selected;
    /**
     * Null leaves the row's title text unchanged.
     */
    @Nullable
    public String title;

    public AccountItem(@Nullable String title, @Nullable String info, @Nullable Integer icon, @Nullable Boolean selected) {
        this.title = title;
        this.info = info;
        this.icon = icon;
        this.selected = selected;
    }

    // Default-arguments constructor: info and selection state are always left unset
    public AccountItem(String title, String info, Integer icon, Boolean selected, int mask) {
        this.title = title;
        this.info = null;
        this.icon = icon;
        this.selected = null;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountItem)) {
            return false;
        }
        AccountItem accountItem = (AccountItem) obj;
        if (!Intrinsics.areEqual(this.title, accountItem.title) || !Intrinsics.areEqual(this.info, accountItem.info) || !Intrinsics.areEqual(this.icon, accountItem.icon) || !Intrinsics.areEqual(this.selected, accountItem.selected)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields as ((title*31 + info)*31 + icon)*31 + selected, with each null field
     * counting 0. Title "a" alone gives ((97*31)*31)*31 = 2889727. The fields are public and
     * mutable, so changing one changes the hash of an item already stored in a hashed collection.
     */
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.info;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.icon;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Boolean bool = this.selected;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode3 + i;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("AccountItem(title=");
        builder.append(this.title);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", isSelected=");
        builder.append(this.selected);
        builder.append(")");
        return builder.toString();
    }
}
