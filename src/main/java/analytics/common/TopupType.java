/*
 * Top-up target kinds; events send the attached text value, not name(), as topup_type.
 */
package analytics.common;

import org.jetbrains.annotations.NotNull;

public enum TopupType {
    MYACCOUNT("myAccount"),
    OTHERACCOUNT("otherAccount");

    @NotNull
    public String value;

    TopupType(String value) {
        this.value = value;
    }
}
