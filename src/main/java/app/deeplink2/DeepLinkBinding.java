/*
 * View binding for the deep link screen layout: inflate loads the layout and then bind wraps its
 * root, which also serves as the deep link container, and looks up the required LoadingLayout
 * child. Both inflate overloads end in bind, so a layout without the loading view fails with a
 * NullPointerException naming the missing resource instead of returning a half-filled binding.
 */
package app.deeplink2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

public final class DeepLinkBinding implements ViewBinding {
    @NonNull
    public final FrameLayout lDeepLink;

    @NonNull
    public final LoadingLayout lLoading;

    private DeepLinkBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout lDeepLink,
            @NonNull LoadingLayout lLoading) {
        this.rootView = rootView;
        this.lDeepLink = lDeepLink;
        this.lLoading = lLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static DeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the returned view the layout's own root, which
        // bind casts to FrameLayout; attaching to the parent is done by hand afterwards.
        View root = inflater.inflate(R.layout.deep_link_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepLinkBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labelled block with its id still in id, and control
        // falls through to the error below.
        missingId:
        {
            // The root view itself is the deep link container.
            FrameLayout lDeepLink = (FrameLayout) rootView;
            id = R.id.l_loading;
            LoadingLayout lLoading = rootView.findViewById(id);
            if (lLoading == null) {
                break missingId;
            }

            return new DeepLinkBinding((FrameLayout) rootView, lDeepLink, lLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
