package app.transfer.model;

/**
 * Types of {@link GenericError}.
 */
public enum ErrorKind {
    /**
     * Parcelled by name(), so renaming a constant breaks reading parcels written with the old
     * name.
     */
    GENERIC,
    FUNCTIONAL,
    TECHNICAL
}
