package app.validity;

import org.kodein.di.TypeReference;

/**
 * Exists only for its ValidityLoader type argument, read back through getSuperType().
 */
public final class ValidityLoaderRef extends TypeReference<ValidityLoader> {
    public ValidityLoaderRef() {
    }
}
