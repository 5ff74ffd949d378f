/*
 * Categories for GenericError; its defaults pick GENERIC.
 */
package app.topup.model;

public enum ErrorCategory {
    GENERIC,
    FUNCTIONAL,
    TECHNICAL
}
