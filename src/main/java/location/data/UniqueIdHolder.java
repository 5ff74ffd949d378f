/*
 * Holds a reference to a UniqueIdProvider, which stays null until a caller assigns it.
 */
package location.data;

public class UniqueIdHolder {
    public UniqueIdProvider idProvider;

    public UniqueIdHolder() {
    }
}
