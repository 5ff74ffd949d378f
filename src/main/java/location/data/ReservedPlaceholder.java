/*
 * An empty class with no fields or methods; instances carry no state.
 */
package location.data;

public class ReservedPlaceholder {
}
