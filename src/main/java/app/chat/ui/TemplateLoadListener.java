package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

import com.mitanix.dimelosdk.utilities.DMXShapesImage;
import com.orange.myorange.ocd.R;

import app.chat.model.Attachment;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.image.ImageRequestCreator;
import app.image.cache.disk.DiskCacheStrategy;
import app.image.manager.RequestOptions;
import app.util.StringUtils;

public class TemplateLoadListener implements View.OnClickListener {
    public final ImageView imageView;
    public final View overlay;
    public final View container;
    public final Attachment template;
    public final int templateIndex;
    public final DMXShapesImage shapesImage;

    public TemplateLoadListener(ChatAdapter adapter, ImageView imageView, View overlay, View container, Attachment template, int templateIndex, DMXShapesImage mitanixShapesImageView) {
        this.imageView = imageView;
        this.overlay = overlay;
        this.container = container;
        this.template = template;
        this.templateIndex = templateIndex;
        this.shapesImage = mitanixShapesImageView;
    }

    @Override
    public void onClick(View view) {
        this.imageView.setVisibility(View.GONE);
        this.overlay.setVisibility(View.GONE);
        Mitanix.ensureImageLoader();
        String urlImage = this.template.url + "?jwt=" + Mitanix.getInstance().getJwt();
        ImageRequest request = ImageLoader.with(this.container.getContext()).load(urlImage);
        RequestOptions options = request.options;
        ImageRequestCreator creator = new ImageRequestCreator<>(request, request.loader, options);
        creator.override(StringUtils.getDimensionPixelSize(this.container, R.dimen.rc_chat_template_width), this.templateIndex);
        creator.diskCacheStrategy = DiskCacheStrategy.SOURCE;
        creator.transform(creator.imageLoader.centerCrop);
        creator.into(this.shapesImage);
    }
}
