/*
 * Balance states with the text AccountEvent reports for each; UNKNOWN sends the four-letter string
 * "null", not a null reference.
 */
package analytics.mobilemoney;

import org.jetbrains.annotations.NotNull;

public enum BalanceStatus {
    SUFFICIENT("sufficient"),
    INSUFFICIENT("insufficient"),
    UNKNOWN("null");
    
    @NotNull
    public String label;

    BalanceStatus(String label) {
        this.label = label;
    }
}
