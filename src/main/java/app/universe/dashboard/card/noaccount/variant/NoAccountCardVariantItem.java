/*
 * A dashboard card that inflates the same om_universe_dashboard_card_no_account_item layout as
 * NoAccountCardItem and matches it member for member. It reports itself as not enabled and writes
 * no data into its views.
 */
package app.universe.dashboard.card.noaccount.variant;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.User;

import app.ui.dashboard.DashboardCard;

import e.b.b.t.browser.BrowserLauncher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NoAccountCardVariantItem extends DashboardCard {

    public NoAccountCardVariantItem() {
        super();
    }

    @Override
    public boolean isEnabled() {
        // This is a fixed false for every instance, with nothing in the class to change it.
        return false;
    }

    @NotNull
    @Override
    public ViewDataBinding createBinding(@NotNull ViewGroup container, @Nullable User userSelected) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Only the container must be non-null. userSelected is not read, so every user gets this
        // layout unchanged.
        return inflateBinding(container, R.layout.om_universe_dashboard_card_no_account_item);
    }

    @Override
    public void bind(@NotNull Context context, @NotNull BrowserLauncher navigationController, @Nullable User userSelected) {
        // Each check throws if its argument is null. Beyond the checks nothing runs, so no view is
        // written.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigationController, "navigationController");
    }

}
