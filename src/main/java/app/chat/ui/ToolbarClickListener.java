package app.chat.ui;

import android.view.View;

import com.mitanix.dimelosdk.main.ChatActivity;

public class ToolbarClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public ToolbarClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no parent activity declared, back navigation is plain; otherwise the activity navigates
        // up to its parent.
        if (androidx.core.app.NavUtils.getParentActivityIntent(activity) == null) {
            activity.onBackPressed();
        } else {
            androidx.core.app.NavUtils.navigateUpFromSameTask(activity);
        }
    }
}
