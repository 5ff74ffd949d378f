/*
 * Registers JUnit as a test-only library entry under the Eclipse Public License.
 */
package oss.licenses

object JUnitLibrary : Library(
    "junit:junit",
    "JUnit",
    "Copyright \u00a9 2002-2020 JUnit. All Rights Reserved.",
    License.EplLicense(),
    "https://github.com/junit-team/junit4",
    true
)
