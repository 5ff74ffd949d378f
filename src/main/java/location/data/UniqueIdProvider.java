/*
 * Declares a single method that returns a unique identifier as a String.
 */
package location.data;

public interface UniqueIdProvider {
    public abstract String getUniqueId();
}
