/*
 * Supplies a dashboard card that shows the user's main MSISDN and does nothing else. createBinding
 * inflates the card item layout and fills the number field when a user is given. isEnabled returns
 * false and bind is empty, so the card only displays data.
 */
package app.cynovo.dashboard.card;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import e.b.b.t.browser.BrowserLauncher;
import app.ui.dashboard.DashboardCard;
import app.universe.dashboard.binding.DashboardCardItemBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DashboardCardAdapter extends DashboardCard {
  public DashboardCardAdapter() {
    super();
  }

  @Override @NotNull public ViewDataBinding createBinding(@NotNull ViewGroup container, @Nullable User user) {
    // The cast assumes this layout inflates to DashboardCardItemBinding; any other layout id would
    // throw ClassCastException here.
    DashboardCardItemBinding view = (DashboardCardItemBinding) inflateBinding(container, R.layout.om_universe_dashboard_card_item);
    // With a null user the number field keeps whatever text the layout gives it.
    if (user != null) {
      TextView tvMsisdn = view.tvOmDashboardCardItemAccountMsisdn;
      tvMsisdn.setText(user.getMainMsisdn());
    }
    return view;
  }

  @Override public boolean isEnabled() {
    return false;
  }

  @Override public void bind(@NotNull Context context, @NotNull BrowserLauncher navigationController, @Nullable User user) {
    // No action for this card
  }
}
