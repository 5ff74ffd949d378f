package app.chat.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orange.myorange.ocd.R;

import app.chat.ChatUtils;
import app.chat.model.CarouselItem;
import app.chat.model.ChatMessage;
import app.chat.model.DraftMessage;

/**
 * Click handler for a quick-reply action: it highlights the tapped text, then restores it and
 * dispatches the action 400 ms later.
 */
public class ActionClickListener implements View.OnClickListener {
  public final TextView textView;
  public final ChatMessage action;
  public final CarouselItem adapterHolder;
  public final View itemView;
  public final ChatAdapter host;
  public final DraftMessage message;

  public ActionClickListener(ChatAdapter host, DraftMessage message, ChatMessage action, TextView textView, CarouselItem adapterHolder, View holderItemView) {
    this.host = host;
    this.message = message;
    this.action = action;
    this.textView = textView;
    this.adapterHolder = adapterHolder;
    itemView = holderItemView;
  }

  @Override public void onClick(View v) {
    // show the selected action with a color on the text and the background
    message.selectedValue = action.value;
    // The selection is stored on the draft right away, before the delay, so it is already set when
    // the delayed dispatch reads the message.
    textView.setTextColor(host.style.agentStructuredItemColorAlt);
    // if last item then change only the color of the background of the text
    if (adapterHolder.items.indexOf(message) == adapterHolder.items.size() - 1) {
      // Only the last item's background is modified in place, so that background must be a
      // GradientDrawable or this cast throws ClassCastException.
      GradientDrawable backgroundOfTextView = (GradientDrawable) textView.getBackground();
      backgroundOfTextView.setColor(host.style.structuredItemTappedBackgroundColor);
      textView.setBackground(backgroundOfTextView);
    }
    // else replace the background of the text with a plain color
    else {
      textView.setBackgroundColor(host.style.structuredItemTappedBackgroundColor);
    }
    // initiate a delay
    Handler handler = new Handler(Looper.getMainLooper());
    // The 400 ms delay keeps the highlight visible before it is reset. The last-item check is
    // repeated when the delay ends, so a list change in the meantime can switch the branch.
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        textView.setTextColor(host.style.agentStructuredItemColor);
        // if last item then change only the color of the background of the text
        if (adapterHolder.items.indexOf(message) == adapterHolder.items.size() - 1) {
          GradientDrawable backgroundOfTextView = (GradientDrawable) textView.getBackground();
          backgroundOfTextView.setColor(ContextCompat.getColor(itemView.getContext(), R.color.transparent));
          textView.setBackground(backgroundOfTextView);
        }
        // else replace the background of the text with a plain color
        else {
          textView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.transparent));
        }
        // url actions are opened directly, the others are handed to the listener
        if (message.type.equals("url")) {
          // When no app handles the URL, the click only logs an error and nothing opens.
          try {
            host.listener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.payload)));
          } catch (ActivityNotFoundException e) {
            ChatUtils.logError("Please configure your deeplink (AndroidManifest)");
          }
        } else {
          host.listener.sendDraftMessage(message);
        }
      }
    }, 400L);
  }
}
