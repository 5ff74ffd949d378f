/*
 * PIN error kinds with the labels PinErrorEvent reports as "error_detail". Because label is a
 * public non-final field, reassigning it changes what later events send.
 */
package analytics.mobilemoney;

import org.jetbrains.annotations.NotNull;

public enum PinErrorType {
    NEVER_CHANGED("neverChanged"),
    NOT_NUMERIC("notNumeric"),
    INCORRECT_TRY_AGAIN("incorrectTryAgain"),
    INCORRECT_LAST_TRY("incorrectLastTry"),
    INCORRECT_BLOCKED("incorrectBlocked"),
    EXPIRED("expired"),
    UNKNOWN("unknown");
    
    @NotNull
    public String label;

    PinErrorType(String label) {
        this.label = label;
    }
}
