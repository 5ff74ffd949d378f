/*
 * The three categories an error can have; GenericError falls back to GENERIC.
 */
package transfer.cynovo.model;

public enum ErrorCategory {
    GENERIC,
    FUNCTIONAL,
    TECHNICAL
}
