/*
 * Click handler for a failed message that asks the user to retry in a dialog. Confirming clears
 * the message's failed and sent flags and resets its attempt count. It also hides the clicked view
 * and shows the retry view if there is one. The message is then uploaded again through the
 * session's network client with the adapter's send callback. The negative button only closes the
 * dialog.
 */
package app.chat.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.orange.myorange.ocd.R;

import app.chat.model.ChatMessage;

public class RetryDialogListener implements View.OnClickListener {
  public final ChatAdapter host;
  public final View view;
  public final View retryView;
  public final ChatMessage action;

  public RetryDialogListener(ChatAdapter host, View view, View retryView, ChatMessage action) {
    this.host = host;
    this.view = view;
    this.retryView = retryView;
    this.action = action;
  }

  @Override public void onClick(View v) {
    // With setCancelable(false), back presses and outside taps cannot dismiss the dialog; only its
    // two buttons close it.
    new AlertDialog.Builder(view.getContext()).setCancelable(false)
        .setMessage(view.getContext().getResources().getString(R.string.rc_failed_send_message))
        .setPositiveButton(R.string.rc_retry_button_title, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int whichButton) {
            if (retryView != null) {
              retryView.setVisibility(View.VISIBLE);
            }
            // The state is reset before uploadMessage so the message counts as pending again when
            // it is resent.
            action.failed = false;
            action.sent = false;

            view.setVisibility(View.GONE);
            action.attempts = 0;
            MessageManager chatManager = host.session.networkClient;
            // The request layer queues the send and registers first while the client is not
            // registered yet; otherwise it sends at once.
            chatManager.uploadMessage(action, host.listener.sendCallback);
          }
        }).setNegativeButton(R.string.rc_cancel_button_title, null).show();
  }
}
