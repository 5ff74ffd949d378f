/*
 * Click handler for CreditTransferBaseActivity: kind 0 calls onContentReady and kind 1 calls
 * goToMain on the activity held in target, which is cast on each click.
 */
package unnamed;

import android.view.View;

import app.credittransfer.base.CreditTransferBaseActivity;

public final class PrimaryClickListener implements View.OnClickListener {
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
            CreditTransferBaseActivity activity = (CreditTransferBaseActivity) this.target;
            activity.goToMain();
            return;
        }
        CreditTransferBaseActivity activity2 = (CreditTransferBaseActivity) this.target;
        activity2.onContentReady();
    }

    public PrimaryClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
