package app.validity;

import u.a.a.l0;

/**
 * Exists only for its ValidityLoader type argument, read back through field a.
 */
public final class ValidityLoaderRef extends l0<ValidityLoader> {
    public ValidityLoaderRef() {
    }
}
