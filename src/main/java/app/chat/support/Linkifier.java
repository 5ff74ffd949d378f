package app.chat.support;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Linkifier {
  public SpannableString text;
  public ArrayList<LinkMatch> links = new ArrayList<>();

  public final Pattern urlPattern = Pattern.compile(
      "([A-Za-z0-9]+([_\\\\.\\\\-]?[a-zA-Z0-9]+):\\/\\/[^ ,''>\\]\\)\\r\\n]*[^\\. ,''>\\]\\)\\r\\n])");

  SpannableString linkifyHyperlinks(String rawText) {
    text = new SpannableString(rawText);

    Matcher matcher = urlPattern.matcher(text);
    while (matcher.find()) {
      int matchStart = matcher.start();
      int matchEnd = matcher.end();
      LinkMatch link = new LinkMatch();
      link.url = text.subSequence(matchStart, matchEnd);
      link.span = new LinkSpan(this, link);
      link.start = matchStart;
      link.end = matchEnd;
      links.add(link);
    }

    for (LinkMatch link : links) {
      // SPAN_INCLUSIVE_INCLUSIVE lets a span extend over text inserted at either of its edges.
      text.setSpan(link.span, link.start, link.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    return text;
  }

  public class LinkMatch {
    public CharSequence url;
    public ClickableSpan span;
    public int start;
    public int end;
  }
}
