/*
 * Reacts to state changes of the top-up view model for a balance-validity activity by copying
 * values from the view model into the activity's fields. When the state with ordinal 13 arrives,
 * the activity gets the current user balance and then sets up its listeners. Ordinal 2 copies the
 * configuration instead. Null and any other state are ignored.
 */
package app.topup.om.ui;

import androidx.lifecycle.Observer;

import app.money.callbacks.TopupOMViewModel;

import com.orange.omnis.topup.cynovo.ui.TopupOMBalanceValidityActivity;

public final class TopupOMBalanceValidityObserver implements Observer<TopupOMViewModel.TopupOMState> {
    public final TopupOMBalanceValidityActivity activity;

    @Override
    public final void onChanged(TopupOMViewModel.TopupOMState topupOMState) {
        if (topupOMState != null) {
            int ordinal = topupOMState.ordinal();
            // The branches test ordinals, so they follow the declaration order of TopupOMState;
            // reordering its constants changes which branch runs.
            if (ordinal == 13) {
                TopupOMBalanceValidityActivity topupOMBalanceValidityActivity = this.activity;
                topupOMBalanceValidityActivity.userBalance = topupOMBalanceValidityActivity.getTopupOMViewModel().userBalance.getValue();
                // This runs after the balance is stored, so the setup can already read it.
                this.activity.setupListeners();
            } else if (ordinal == 2) {
                TopupOMBalanceValidityActivity topupOMBalanceValidityActivity2 = this.activity;
                topupOMBalanceValidityActivity2.omConfiguration = topupOMBalanceValidityActivity2.getTopupOMViewModel().omConfiguration.getValue();
            }
        }
    }

    public TopupOMBalanceValidityObserver(TopupOMBalanceValidityActivity topupOMBalanceValidityActivity) {
        this.activity = topupOMBalanceValidityActivity;
    }
}
