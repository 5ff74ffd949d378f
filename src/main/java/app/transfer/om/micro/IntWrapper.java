/*
 * Accepts an int when built but keeps no field, so instances hold no value.
 */
package app.transfer.om.micro;

public final class IntWrapper {
    public IntWrapper(int i) {
    }
}
