/*
 * Static one-element array of attribute resource ids, shared without any instance.
 */
package app.core.ui.module;

public final class AttrIds {
    public static final int[] attrIds = {2130969233};
}
