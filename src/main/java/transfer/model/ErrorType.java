/*
 * Three error categories; GenericError parcels them by constant name.
 */
package transfer.model;

public enum ErrorType {

    GENERIC,
    FUNCTIONAL,
    TECHNICAL;

    private ErrorType() {
    }
}
