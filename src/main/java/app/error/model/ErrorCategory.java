/*
 * Kinds of GenericError. GENERIC is the value the masked constructor substitutes by default.
 */
package app.error.model;

public enum ErrorCategory {
    GENERIC,
    FUNCTIONAL,
    TECHNICAL
}
