/*
 * Transfer kinds with the labels TransferSuccessEvent sends under "transfer_type", so
 * TRANSFER_TO_ANY is sent as "transferToAny".
 */
package analytics.mobilemoney;

import org.jetbrains.annotations.NotNull;

public enum TransferType {
    TRANSFER("transfer"),
    TRANSFER_TO_ANY("transferToAny"),
    TRANSFER_TO_INTERNATIONAL("transferToInternational");
    
    @NotNull
    public String label;

    TransferType(String label) {
        this.label = label;
    }
}
