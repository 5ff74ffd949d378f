/*
 * Click listener that calls the held back-action callback, doing nothing when no callback was
 * given.
 */
package app.ui.components.actionresult;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final SnackbarHelper.ActionListener $onBackButtonClick;

    public BackClickListener(SnackbarHelper.ActionListener actionListener) {
        this.$onBackButtonClick = actionListener;
    }

    @Override
    public final void onClick(View view) {
        SnackbarHelper.ActionListener actionListener = this.$onBackButtonClick;
        // A null callback is allowed, so a click is silently ignored.
        if (actionListener != null) {
            actionListener.onAction();
        }
    }
}
