/*
 * Holds typed references to icon_component: a FrameLayout root and the ImageView inside it. bind
 * finds the image by id and throws NullPointerException naming the resource if it is absent.
 * inflate calls bind on a newly inflated layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.ocd.R;

public final class IconComponentBinding implements ViewBinding {
    @NonNull
    public final ImageView ivIcon;
    /**
     * The same FrameLayout as rootView, because bind passes the root for both fields.
     */
    @NonNull
    public final FrameLayout lIcon;
    @NonNull
    private final FrameLayout rootView;

    private IconComponentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon, @NonNull FrameLayout lIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.lIcon = lIcon;
    }

    @NonNull
    public static IconComponentBinding bind(@NonNull View rootView) {
        ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            // The root is cast, so a root that is not a FrameLayout throws ClassCastException.
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new IconComponentBinding(frameLayout, ivIcon, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_icon)));
    }

    @NonNull
    public static IconComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IconComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters. When attachToParent is true, parent must be non-null,
        // because the view is added to it here.
        View view = inflater.inflate(R.layout.icon_component, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
