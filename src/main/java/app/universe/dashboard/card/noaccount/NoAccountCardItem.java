/*
 * A dashboard card that inflates the om_universe_dashboard_card_no_account_item layout and reports
 * itself as not enabled. bind runs only its non-null checks, so the views keep whatever the layout
 * defines.
 */
package app.universe.dashboard.card.noaccount;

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

public final class NoAccountCardItem extends DashboardCard {

    public NoAccountCardItem() {
        super();
    }

    @Override
    public boolean isEnabled() {
        // This is a fixed false for every instance; nothing in the class changes it.
        return false;
    }

    @NotNull
    @Override
    public ViewDataBinding createBinding(@NotNull ViewGroup container, @Nullable User userSelected) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Only the container must be non-null. userSelected is ignored, so every user gets the
        // same layout.
        return inflateBinding(container, R.layout.om_universe_dashboard_card_no_account_item);
    }

    @Override
    public void bind(@NotNull Context context, @NotNull BrowserLauncher navigationController, @Nullable User userSelected) {
        // Each check throws if its argument is null. After the checks, no view is written and
        // userSelected is never read.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigationController, "navigationController");
    }

}
