/*
 * View binding for the no-result layout, holding typed references to its image, title, message,
 * animation and container views. inflate builds the view tree from the layout resource and hands
 * it to bind, which resolves each child by ID and throws a descriptive exception when any is
 * absent. The root itself is cast to ConstraintLayout and exposed both through getRoot() and as
 * lNoResult.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.myorange.ocd.R;

public final class NoResultBinding implements ViewBinding {
    /**
     * Same object as lNoResult; kept private and reached through getRoot().
     */
    private final ConstraintLayout rootView;
    public final ImageView ivNoResultImage;
    public final ConstraintLayout lNoResult;
    public final TextView tvNoResultMessage;
    public final TextView tvNoResultTitle;
    public final LottieAnimationView vNoResultAnimation;
    public final View vNoResultMediumContainer;

    private NoResultBinding(ConstraintLayout rootView, ImageView ivNoResultImage, ConstraintLayout lNoResult, TextView tvNoResultMessage, TextView tvNoResultTitle, LottieAnimationView vNoResultAnimation, View vNoResultMediumContainer) {
        this.rootView = rootView;
        this.ivNoResultImage = ivNoResultImage;
        this.lNoResult = lNoResult;
        this.tvNoResultMessage = tvNoResultMessage;
        this.tvNoResultTitle = tvNoResultTitle;
        this.vNoResultAnimation = vNoResultAnimation;
        this.vNoResultMediumContainer = vNoResultMediumContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static NoResultBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static NoResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; attaching happens
        // explicitly below when asked for.
        View root = inflater.inflate(R.layout.no_result_component, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoResultBinding bind(View rootView) {
        // id tracks the view being looked up, so the failure message below names the first one not
        // found.
        int id = R.id.iv_no_result_image;
        ImageView ivNoResultImage = (ImageView) rootView.findViewById(R.id.iv_no_result_image);
        if (ivNoResultImage != null) {
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout lNoResult = (ConstraintLayout) rootView;
            id = R.id.tv_no_result_message;
            TextView tvNoResultMessage = (TextView) rootView.findViewById(R.id.tv_no_result_message);
            if (tvNoResultMessage != null) {
                id = R.id.tv_no_result_title;
                TextView tvNoResultTitle = (TextView) rootView.findViewById(R.id.tv_no_result_title);
                if (tvNoResultTitle != null) {
                    id = R.id.v_no_result_animation;
                    LottieAnimationView vNoResultAnimation = (LottieAnimationView) rootView.findViewById(R.id.v_no_result_animation);
                    if (vNoResultAnimation != null) {
                        id = R.id.v_no_result_medium_container;
                        View vNoResultMediumContainer = rootView.findViewById(R.id.v_no_result_medium_container);
                        if (vNoResultMediumContainer != null) {
                            return new NoResultBinding(lNoResult, ivNoResultImage, lNoResult, tvNoResultMessage, tvNoResultTitle, vNoResultAnimation, vNoResultMediumContainer);
                        }
                    }
                }
            }
        }
        // Reached as soon as one lookup returns null; e.g. a missing title view leaves id at
        // R.id.tv_no_result_title, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
