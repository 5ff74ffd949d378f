/*
 * Empty abstract session type that CynoVoClient accepts and reports.
 */
package app.cynovo.universe.client;

public abstract class UniverseSession {
}
