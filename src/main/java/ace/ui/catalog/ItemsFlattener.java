/*
 * Maps a catalog to its item list, replacing a null catalog or null list with an empty list, then
 * descending through categories that stand alone in their list so callers get the first level with
 * more than one choice.
 */
package ace.ui.catalog;

import androidx.arch.core.util.Function;

import java.util.List;

import ace.model.AceCategory;
import ace.model.AceCatalog;
import kotlin.collections.EmptyList;

public final class ItemsFlattener implements Function {
    public static final ItemsFlattener instance = new ItemsFlattener();

    @Override
    public Object apply(Object obj) {
        List list;
        AceCatalog aceCatalog = (AceCatalog) obj;
        if (aceCatalog == null) {
            list = null;
        } else {
            list = aceCatalog.getItems();
        }
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // Unwrap categories that are the only entry of their list
        while (list.size() == 1 && (list.get(0) instanceof AceCategory)) {
            // e.g. [Category(A: [Category(B: [x, y])])] becomes [x, y]; a lone item that is not a
            // category stays as a one-element list.
            list = ((AceCategory) list.get(0)).getItems();
        }
        return list;
    }
}
