/*
 * Maps a catalog to true when it carries a description or, failing that, a main link; a null
 * catalog maps to false.
 */
package ace.ui.catalog;

import androidx.arch.core.util.Function;

import ace.model.AceCatalog;

public final class HasContentMapper implements Function {
    public static final HasContentMapper instance = new HasContentMapper();

    @Override
    public Object apply(Object obj) {
        String description;
        boolean hasContent = false;
        AceCatalog aceCatalog = (AceCatalog) obj;
        Object mainLink = null;
        if (aceCatalog == null) {
            description = null;
        } else {
            description = aceCatalog.getDescription();
        }
        if (description != null) {
            hasContent = true;
        } else if (aceCatalog != null) {
            mainLink = aceCatalog.getMainLink();
        }
        if (mainLink != null) {
            hasContent = true;
        }
        return Boolean.valueOf(hasContent);
    }
}
