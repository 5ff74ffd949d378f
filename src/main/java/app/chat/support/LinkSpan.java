/*
 * Clickable text span that opens its matched URL with an ACTION_VIEW intent from the clicked
 * view's context, and logs an error instead of crashing when no activity can handle it.
 */
package app.chat.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import app.chat.ChatUtils;

public class LinkSpan extends ClickableSpan {
  public final Linkifier.LinkMatch link;

  public LinkSpan(Linkifier host, Linkifier.LinkMatch linkMatch) {
    link = linkMatch;
  }

  @Override public void onClick(View widget) {
    try {
      widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse(link.url.toString())));
    } catch (ActivityNotFoundException anfe) {
      ChatUtils.logError("Please configure your deeplink (AndroidManifest)");
    }
  }
}
