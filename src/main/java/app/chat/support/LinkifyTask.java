/*
 * Runs the Linkifier on a TextView's current text in an AsyncTask and puts the linked result back
 * on the view. onPostExecute runs on the UI thread, where setText is allowed.
 */
package app.chat.support;

import android.os.AsyncTask;
import android.text.SpannableString;
import android.widget.TextView;

public class LinkifyTask extends AsyncTask<Void, Void, SpannableString> {
  public final Linkifier linkifier;
  public final TextView textView;

  public LinkifyTask(Linkifier linkifier, TextView textView) {
    this.linkifier = linkifier;
    this.textView = textView;
  }

  @Override public SpannableString doInBackground(Void... voids) {
    return linkifier.linkifyHyperlinks(textView.getText().toString());
  }

  @Override public void onPostExecute(SpannableString spannable) {
    textView.setText(spannable);
  }
}
