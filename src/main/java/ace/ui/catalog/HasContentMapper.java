package ace.ui.catalog;

import androidx.arch.core.util.Function;

import ace.model.AceCatalog;

/**
 * True when the catalog has a description or a main link; a null catalog gives false.
 */
public final class HasContentMapper implements Function {
    public static final HasContentMapper instance = new HasContentMapper();

    @Override
    public Object apply(Object obj) {
        String str;
        boolean z = false;
        AceCatalog aceCatalog = (AceCatalog) obj;
        Object str2 = null;
        if (aceCatalog == null) {
            str = null;
        } else {
            str = aceCatalog.getDescription();
        }
        if (str != null) {
            z = true;
        } else if (aceCatalog != null) {
            str2 = aceCatalog.getMainLink();
        }
        if (str2 != null) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
