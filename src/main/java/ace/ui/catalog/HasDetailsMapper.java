package ace.ui.catalog;

import androidx.arch.core.util.Function;

import ace.model.AceCatalog;

/**
 * True only when a catalog is present and has a non-null sheet background URL. An empty string
 * still counts as present.
 */
public final class HasDetailsMapper implements Function {
    public static final HasDetailsMapper instance = new HasDetailsMapper();

    @Override
    public Object apply(Object obj) {
        String str;
        boolean z;
        AceCatalog aceCatalog = (AceCatalog) obj;
        if (aceCatalog == null) {
            str = null;
        } else {
            str = aceCatalog.getSheetBackgroundUrl();
        }
        if (str != null) {
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
