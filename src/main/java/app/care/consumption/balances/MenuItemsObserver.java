/*
 * Rebuilds the consumption menu each time the list of menu features changes. A new MenuAdapter is
 * created from the fragment's activity and filled with the visible features, then attached to the
 * menu RecyclerView. Non-text features are always kept. A text feature is kept only when an entry
 * in the view model's balances catalog has a name equal to that feature's summary.
 */
package app.care.consumption.balances;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ace.model.AceCatalog;
import app.network.ExtensionsKt;
import analytics.Universe;
import app.ui.components.menu.ItemClickNoOp;
import app.ui.components.menu.MenuAdapter;
import app.ui.components.menu.MenuFeature;
import app.ui.components.menu.TextMenuFeature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemsObserver implements Observer<List> {
    public final ConsumptionBalancesFragment fragment;

    public MenuItemsObserver(ConsumptionBalancesFragment consumptionBalancesFragment) {
        this.fragment = consumptionBalancesFragment;
    }

    @Override
    public final void onChanged(List list) {
        ConsumptionBalancesFragment consumptionBalancesFragment = this.fragment;
        Iterable features = list;
        Intrinsics.checkNotNullParameter(consumptionBalancesFragment, "this$0");
        // A null list is treated as empty, so the new adapter is attached with no items.
        if (features == null) {
            features = EmptyList.INSTANCE;
        }
        androidx.fragment.app.FragmentActivity activity = consumptionBalancesFragment.getActivity();
        // When getActivity() returns null, no adapter is built and any earlier one stays on the
        // RecyclerView.
        if (activity != null) {
            // Each emission replaces the fragment's menuAdapter field with a fresh adapter rather
            // than updating the old one.
            consumptionBalancesFragment.menuAdapter = new MenuAdapter(activity, consumptionBalancesFragment, Universe.TELCO, ItemClickNoOp.INSTANCE);
            RecyclerView recyclerView = consumptionBalancesFragment.getBinding().rvConsumptionMenu;
            MenuAdapter menuAdapter = consumptionBalancesFragment.menuAdapter;
            if (menuAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("consumptionMenuItemAdapter");
                throw null;
            }
            ArrayList arrayList = new ArrayList<>();
            // Every element must be a MenuFeature; any other type fails the cast with a
            // ClassCastException.
            for (Object next : features) {
                MenuFeature menuFeature = (MenuFeature) next;
                boolean visible = true;
                // Only TextMenuFeature instances are filtered; any other feature keeps visible set
                // to true.
                if (menuFeature instanceof TextMenuFeature) {
                    List<AceCatalog> value = consumptionBalancesFragment.getConsumptionViewModel().getBalances().getValue();
                    Boolean inCatalog;
                    // When balances.getValue() is null, inCatalog stays null and the feature's visibility
                    // comes from orFalse(null).
                    if (value == null) {
                        inCatalog = null;
                    } else {
                        // a text feature is shown only when a catalog entry matches it
                        boolean found = false;
                        // An empty catalog leaves found false, so the text feature is hidden.
                        if (!value.isEmpty()) {
                            Iterator<AceCatalog> iterator = value.iterator();
                            while (iterator.hasNext()) {
                                // The summary is computed again for each catalog entry compared.
                                // For example, with catalog names A and B and a summary of B, the
                                // match happens on the second entry and the loop stops.
                                if (Intrinsics.areEqual(iterator.next().getName(), ((TextMenuFeature) menuFeature).getSummary(activity, consumptionBalancesFragment.getMenuArguments()))) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        inCatalog = found;
                    }
                    visible = ExtensionsKt.orFalse(inCatalog);
                }
                if (visible) {
                    arrayList.add(next);
                }
            }
            // The filtered items are set before the adapter is attached, so the RecyclerView binds
            // the final list on attachment.
            menuAdapter.setItems(arrayList);
            recyclerView.setAdapter(menuAdapter);
        }
    }
}
