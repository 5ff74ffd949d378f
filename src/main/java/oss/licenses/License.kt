/*
 * Models the licenses as a sealed set of four subclasses, each fixing its display name through the
 * licenseName constructor argument.
 */
package oss.licenses

sealed class License(val licenseName: String) {

    class ApacheLicense : License("Apache License, Version 2.0")

    class MitLicense : License("The MIT License (MIT)")

    class BsdLicense : License("BSD License")

    class EplLicense : License("Eclipse Public License - v 1.0")
}
