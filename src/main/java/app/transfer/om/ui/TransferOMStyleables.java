package app.transfer.om.ui;

/**
 * An object which aim is to allow direct access to custom XML attributes.
 *
 * @property attributeIds the list of attributes to be retrieved from TypedArray.
 */
public final class TransferOMStyleables {
    /**
     * Holds a single attribute id, so index 0 of a TypedArray obtained with this array refers to
     * it.
     */
    public static final int[] attributeIds = new int[]{
            2130968891
    };
}
