/*
 * Click listener that makes a view act like the back key on the attachment screen by calling the
 * activity's onBackPressed.
 */
package app.chat.ui;

import android.view.View;

import com.mitanix.dimelosdk.main.AttachmentActivity;

public class AttachmentBackClickListener implements View.OnClickListener {

  public final AttachmentActivity activity;

  public AttachmentBackClickListener(AttachmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
