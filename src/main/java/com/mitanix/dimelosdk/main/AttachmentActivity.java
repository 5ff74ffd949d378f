/*
 * Builds its view in code: a vertical LinearLayout holding a toolbar and an image that fills the
 * rest. The intent extras give the title, an optional title colour and the image URL, which Glide
 * loads into the image. When Mitanix is initialised and returns a JWT, the URL is passed through
 * withJwt first.
 */
package com.mitanix.dimelosdk.main;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import app.chat.ui.AttachmentBackClickListener;
import app.chat.ui.Mitanix;

/**
 * Shows a chat image attachment full screen, under a toolbar with its file name and a back
 * button. Extras: dataURL, fileName, navigationBarTitleColor, navigationBarItemTintColor.
 */
public class AttachmentActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras become an empty Bundle, so each read below falls back to its default: an
        // empty title, no colour and no image.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(extras.getString("fileName", ""));
        // -2 marks that no colour was given, so a caller passing exactly -2 keeps the toolbar's
        // default colour.
        int titleColor = extras.getInt("navigationBarTitleColor", -2);
        if (titleColor != -2) toolbar.setTitleTextColor(titleColor);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new AttachmentBackClickListener(this));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A height of 0 with weight 1 gives the image all the height the toolbar leaves.
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = extras.getString("dataURL");
        if (url != null) {
            String jwt = Mitanix.isInitialized() ? Mitanix.getInstance().getJwt() : null;
            Glide.with(this).load(jwt != null ? Mitanix.getInstance().withJwt(url) : url).into(imageView);
        }
    }
}
