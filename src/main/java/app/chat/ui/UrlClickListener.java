/*
 * Click handler for a carousel item: builds an ACTION_VIEW intent from the item's url and starts
 * it through the adapter's listener, doing nothing when no activity can handle that url.
 */
package app.chat.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import app.chat.model.CarouselItem;

public class UrlClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final CarouselItem link;

    public UrlClickListener(ChatAdapter adapterIn, CarouselItem linkIn) {
        this.adapter = adapterIn;
        this.link = linkIn;
    }

    @Override
    public void onClick(View view) {
        ChatAdapter adapter = this.adapter;
        String url = this.link.url;
        // Throws NullPointerException when the listener was built without an adapter.
        Objects.requireNonNull(adapter);
        try {
            adapter.listener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
