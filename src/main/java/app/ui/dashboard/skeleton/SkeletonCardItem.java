/*
 * A dashboard card that inflates the om_universe_dashboard_card_skeleton layout and writes no data
 * into it. It also reports itself as not enabled, so what it shows is whatever that layout
 * defines.
 */
package app.ui.dashboard.skeleton;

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

public final class SkeletonCardItem extends DashboardCard {

    public SkeletonCardItem() {
        super();
    }

    @Override
    public boolean isEnabled() {
        // This is a fixed false for every instance, and nothing in the class changes it.
        return false;
    }

    @NotNull
    @Override
    public ViewDataBinding createBinding(@NotNull ViewGroup container, @Nullable User userSelected) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Only the container must be non-null. userSelected is ignored, so every user gets the
        // same layout.
        return inflateBinding(container, R.layout.om_universe_dashboard_card_skeleton);
    }

    @Override
    public void bind(@NotNull Context context, @NotNull BrowserLauncher navigationController, @Nullable User userSelected) {
        // Only the two non-null checks run, and each throws if its argument is null. No view is
        // touched, and userSelected is not read.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigationController, "navigationController");
    }

}
