package app.chat.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import app.chat.model.CarouselItem;

public class UrlClickListener implements View.OnClickListener {
    public final ChatAdapter fragment;
    public final CarouselItem link;

    public UrlClickListener(ChatAdapter fragmentIn, CarouselItem linkIn) {
        this.fragment = fragmentIn;
        this.link = linkIn;
    }

    @Override
    public void onClick(View view) {
        ChatAdapter fragment = this.fragment;
        String url = this.link.url;
        Objects.requireNonNull(fragment);
        try {
            fragment.listener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
        }
    }
}
