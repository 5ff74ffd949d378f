/*
 * Plays an attachment's GIF on tap: the still preview and its overlay are hidden, then Glide loads
 * the attachment URL, with a JWT added through Mitanix, into the shaped image view sized for the
 * chat template.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

import com.mitanix.dimelosdk.utilities.DMXShapesImage;
import com.orange.myorange.ocd.R;

import app.chat.model.Attachment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.drawable.Drawable;
import app.util.StringUtils;

public class GifPlayClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final View overlay;
    public final View container;
    public final Attachment template;
    public final int height;
    public final DMXShapesImage shapesImage;

    public GifPlayClickListener(ChatAdapter adapter, ImageView imageView, View overlay, View container, Attachment template, int height, DMXShapesImage mitanixShapesImageView) {
        this.imageView = imageView;
        this.overlay = overlay;
        this.container = container;
        this.template = template;
        this.height = height;
        this.shapesImage = mitanixShapesImageView;
    }

    @Override
    public void onClick(View view) {
        // GONE, not INVISIBLE, so both views also give up their layout space.
        this.imageView.setVisibility(View.GONE);
        this.overlay.setVisibility(View.GONE);
        Mitanix.ensureImageLoader();
        String urlImage = Mitanix.getInstance().withJwt(this.template.url);
        RequestBuilder<Drawable> request = Glide.with(this.container.getContext()).load(urlImage);
        // Width comes from the template dimension resource and height from the constructor, so the
        // GIF fills the bubble's box instead of its own size.
        RequestBuilder<Drawable> creator = request.override(this.container.getResources().getDimensionPixelSize(R.dimen.rc_chat_template_width), this.height);
        // DATA keeps the downloaded source bytes on disk, so another tap decodes from disk instead
        // of fetching the URL again.
        creator = creator.diskCacheStrategy(DiskCacheStrategy.DATA);
        creator = creator.centerCrop();
        creator.into(this.shapesImage);
    }
}
