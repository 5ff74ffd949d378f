/*
 * Maps a catalog to true exactly when it has a non-null sheet background URL; a null catalog gives
 * false, and since only null is tested, any non-null URL counts.
 */
package ace.ui.catalog;

import androidx.arch.core.util.Function;

import ace.model.AceCatalog;

public final class HasDetailsMapper implements Function {
    public static final HasDetailsMapper instance = new HasDetailsMapper();

    @Override
    public Object apply(Object obj) {
        String sheetBackgroundUrl;
        boolean hasDetails;
        AceCatalog aceCatalog = (AceCatalog) obj;
        if (aceCatalog == null) {
            sheetBackgroundUrl = null;
        } else {
            sheetBackgroundUrl = aceCatalog.getSheetBackgroundUrl();
        }
        if (sheetBackgroundUrl != null) {
            hasDetails = true;
        } else {
            hasDetails = false;
        }
        return Boolean.valueOf(hasDetails);
    }
}
