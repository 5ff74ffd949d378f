/*
 * Click handler for TopupBaseActivity: kind 0 moves on with onNextStep and kind 1 calls
 * openMainActivity. target is the activity and is cast on each click.
 */
package unnamed;

import android.view.View;

import app.topup.ui.TopupBaseActivity;

public final class TopupStepClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any other kind raises NullPointerException.
                throw null;
            }
            TopupBaseActivity activity = (TopupBaseActivity) this.target;
            activity.openMainActivity();
            return;
        }
        TopupBaseActivity activity2 = (TopupBaseActivity) this.target;
        activity2.onNextStep();
    }

    public TopupStepClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
