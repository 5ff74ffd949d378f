/*
 * Client states paired with the camel-case labels AccountEvent sends under "om_status". The
 * labels, not the constant names, are what gets reported.
 */
package analytics.mobilemoney;

import org.jetbrains.annotations.NotNull;

public enum ClientStatus {
    AUTHORIZED("authorized"),
    BARRED_AS_SENDER("barredAsSender"),
    BARRED_AS_RECIPIENT("barredAsRecipient"),
    BARRED_AS_BOTH("barredAsBoth"),
    SUSPENDED_RECIPIENT("suspendedRecipient"),
    SUSPENDED("suspended");
    
    @NotNull
    public String label;

    ClientStatus(String label) {
        this.label = label;
    }
}
