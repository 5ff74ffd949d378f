/*
 * View binding for the banner component layout. bind looks up the button, illustration image and
 * title text in turn, and wraps them with the root layout; the first missing one stops the chain
 * and throws NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.orange.myorange.ocd.R;

import androidx.viewbinding.ViewBinding;

public final class BannerComponentBinding
implements ViewBinding {
    public final Button btBanner;
    public final ImageView ivBannerIllustration;
    public final ConstraintLayout lHeader;
    private final ConstraintLayout rootView;
    public final TextView tvBannerTitle;

    public static BannerComponentBinding inflate(LayoutInflater layoutInflater) {
        // Builds the layout with no parent and no attachment.
        return BannerComponentBinding.inflate(layoutInflater, null, false);
    }

    public static BannerComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        View view = layoutInflater.inflate(R.layout.banner_component, viewGroup, false);
        // When bl is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (bl) {
            viewGroup.addView(view);
        }
        return BannerComponentBinding.bind(view);
    }

    public static BannerComponentBinding bind(View view) {
        // n tracks the id being looked up, so the exception below names the missing view.
        int n = R.id.bt_banner;
        Button button = (Button)view.findViewById(n);
        if (button != null) {
            n = R.id.iv_banner_illustration;
            ImageView imageView = (ImageView)view.findViewById(n);
            if (imageView != null) {
                // The root is cast only after the first two lookups succeed, so a missing button
                // or image is reported before any wrong root type.
                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                n = R.id.tv_banner_title;
                TextView textView = (TextView)view.findViewById(n);
                if (textView != null) {
                    // The root is passed twice, so lHeader and rootView are the same layout.
                    return new BannerComponentBinding(constraintLayout, button, imageView, constraintLayout, textView);
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private BannerComponentBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootView = constraintLayout;
        this.btBanner = button;
        this.ivBannerIllustration = imageView;
        this.lHeader = constraintLayout2;
        this.tvBannerTitle = textView;
    }
}
