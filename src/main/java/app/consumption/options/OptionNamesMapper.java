/*
 * Turns a list of options into the sorted list of their distinct categories, ordered by the view
 * model's category comparator.
 */
package app.consumption.options;

import com.orange.omnis.universe.care.domain.Option;


import java.util.ArrayList;
import java.util.List;

import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class OptionNamesMapper implements Function {
    public final CareOptionsViewModel owner;

    public OptionNamesMapper(CareOptionsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        CareOptionsViewModel careOptionsViewModel = this.owner;
        Iterable options = (List) obj;
        Intrinsics.checkNotNullParameter(careOptionsViewModel, "this$0");
        Iterable names;
        if (options == null) {
            names = null;
        } else {
            // Presizes the list to the collection's size, or to 10 for any other iterable.
            ArrayList categories = new ArrayList<>(options instanceof java.util.Collection ? ((java.util.Collection) options).size() : 10);
            for (Object obj3 : options) {
                categories.add(((Option) obj3).getCategory());
            }
            names = categories;
        }
        // A null input yields an empty list rather than null.
        if (names == null) {
            names = EmptyList.INSTANCE;
        }
        // Example: categories [Voice, Data, Voice] become [Voice, Data] after distinct, and the
        // comparator then sets the final order.
        return CollectionsKt.sortedWith(CollectionsKt.distinct(names), careOptionsViewModel.getCategoryComparator());
    }
}
