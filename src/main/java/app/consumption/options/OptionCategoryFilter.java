/*
 * Narrows an option list to the options whose category equals the view model's selected category,
 * and leaves the list untouched when no category is selected.
 */
package app.consumption.options;

import com.orange.omnis.universe.care.domain.Option;

import java.util.ArrayList;
import java.util.List;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class OptionCategoryFilter implements Function {
    public final CareOptionsViewModel owner;

    public OptionCategoryFilter(CareOptionsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        CareOptionsViewModel careOptionsViewModel = this.owner;
        Iterable options = (List) obj;
        Intrinsics.checkNotNullParameter(careOptionsViewModel, "this$0");
        ArrayList arrayList = null;
        String category = careOptionsViewModel.getCategory();
        // With no category or a null list, arrayList stays null and the input is returned as is,
        // null included.
        if(category!=null&&options!=null) {
            arrayList = new ArrayList();

            // Example: category Data over [A(Data), B(Voice)] yields [A], and no match yields an
            // empty list rather than the input.
            for(Object option: options) {
                if(Intrinsics.areEqual(((Option)option).getCategory(), careOptionsViewModel.getCategory())) {
                    arrayList.add(option);
                }
            }
        }

        if(arrayList!=null) {
            options = arrayList;
        }

        return options;
    }
}
