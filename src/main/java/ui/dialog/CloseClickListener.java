/*
 * Forwards a click on the container's close button to its campaign adapter's onClose, but only
 * when the container's context is an Activity.
 */
package ui.dialog;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final InAppContainerView dialog;

    public CloseClickListener(InAppContainerView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.getContext() instanceof Activity) {
            dialog.getCurrentCampaignAdapter().onClose();
        }
    }
}
