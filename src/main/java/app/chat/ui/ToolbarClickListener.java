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
        // A null result from w.i.a.w means plain back navigation; otherwise the activity goes to
        // w.i.a.F.
        if (w.i.a.w(activity) == null) {
            activity.onBackPressed();
        } else {
            w.i.a.F(activity);
        }
    }
}
