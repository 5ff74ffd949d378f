/*
 * Pushes each new category list from observed live data into the fragment's category adapter, then
 * redraws the whole list.
 */
package app.consumption.options;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListObserver implements Observer {
    public final OptionCategoriesFragment fragment;

    public CategoryListObserver(OptionCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OptionCategoriesFragment optionCategoriesFragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(optionCategoriesFragment, "this$0");
        CategoryAdapter categoryAdapter = optionCategoriesFragment.optionCategoryAdapter;
        if (categoryAdapter != null) {
            // A null emission is shown as an empty list, so the adapter never receives null.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(list, "value");
            categoryAdapter.setCategories(list);
            categoryAdapter.notifyDataSetChanged();
            return;
        }
        // Reached only while the fragment's adapter field is still unset, so the fragment must
        // create its adapter before this observer receives a value.
        Intrinsics.throwUninitializedPropertyAccessException("optionCategoryAdapter");
        throw null;
    }
}
