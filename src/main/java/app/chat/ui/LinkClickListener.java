/*
 * Click handler for a carousel item that opens the item's url with an ACTION_VIEW intent, started
 * through the adapter's listener. When no installed activity can handle that url, the
 * ActivityNotFoundException is caught and the click has no effect.
 */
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

    public final ChatAdapter adapter;
    public final CarouselItem link;

    public LinkClickListener(final ChatAdapter adapter, final CarouselItem link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        ChatAdapter adapter = this.adapter;
        String url = this.link.url;
        // A null adapter throws NullPointerException here, before any intent is built or started.
        Objects.requireNonNull(adapter);
        try {
            adapter.listener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
    }

}
