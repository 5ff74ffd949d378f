package app.chat.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import app.chat.model.CarouselItem;

/**
 * Listener that opens a web browser with the given link
 */
public class LinkClickListener implements View.OnClickListener {

    public final ChatAdapter fragment;
    public final CarouselItem link;

    public LinkClickListener(final ChatAdapter fragment, final CarouselItem link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        ChatAdapter fragment = this.fragment;
        String url = this.link.url;
        Objects.requireNonNull(fragment);
        try {
            fragment.listener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
    }

}
