/*
 * Copies each option list from observed live data into the options fragment's adapter, then
 * redraws the full list; a null list becomes an empty one.
 */
package app.consumption.options;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class OptionListObserver implements Observer {
    public final OptionsFragment fragment;

    public OptionListObserver(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OptionsFragment optionsFragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(optionsFragment, "this$0");
        OptionAdapter optionAdapter = optionsFragment.optionAdapter;
        if (optionAdapter != null) {
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(list, "value");
            optionAdapter.setOptions(list);
            optionAdapter.notifyDataSetChanged();
            return;
        }
        // Thrown when the fragment's adapter has not been assigned yet, so the fragment must set
        // it before it starts observing.
        Intrinsics.throwUninitializedPropertyAccessException("optionAdapter");
        throw null;
    }
}
