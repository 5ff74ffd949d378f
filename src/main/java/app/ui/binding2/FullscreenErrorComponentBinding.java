/*
 * Holds typed references to the views of fullscreen_error_component: a button, a Lottie animation
 * and two text views under a ConstraintLayout root. bind finds each child by id and fails on the
 * first one missing. The inflate methods inflate the layout and pass the result to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.myorange.ocd.R;

public final class FullscreenErrorComponentBinding implements ViewBinding {
    @NonNull
    public final Button btError;
    /**
     * The same ConstraintLayout as rootView, because bind passes the root for both fields.
     */
    @NonNull
    public final ConstraintLayout lError;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView laError;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvErrorDescription;

    private FullscreenErrorComponentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btError, @NonNull ConstraintLayout lError, @NonNull LottieAnimationView laError, @NonNull TextView tvError, @NonNull TextView tvErrorDescription) {
        this.rootView = rootView;
        this.btError = btError;
        this.lError = lError;
        this.laError = laError;
        this.tvError = tvError;
        this.tvErrorDescription = tvErrorDescription;
    }

    @NonNull
    public static FullscreenErrorComponentBinding bind(@NonNull View rootView) {
        View view = rootView;
        // i holds the id of the lookup that failed, so the exception can name it. The checks run
        // as bt_error, la_error, tv_error, tv_error_description and stop at the first null.
        // Example: if la_error is absent, i becomes R.id.la_error and the message ends with that
        // resource name.
        int i = R.id.bt_error;
        Button btError = (Button) rootView.findViewById(R.id.bt_error);
        if (btError != null) {
            // The root itself is cast, so bind throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            LottieAnimationView laError = (LottieAnimationView) rootView.findViewById(R.id.la_error);
            if (laError != null) {
                TextView tvError = (TextView) rootView.findViewById(R.id.tv_error);
                if (tvError != null) {
                    TextView tvErrorDescription = (TextView) rootView.findViewById(R.id.tv_error_description);
                    if (tvErrorDescription != null) {
                        return new FullscreenErrorComponentBinding(constraintLayout, btError, constraintLayout, laError, tvError, tvErrorDescription);
                    }
                    i = R.id.tv_error_description;
                } else {
                    i = R.id.tv_error;
                }
            } else {
                i = R.id.la_error;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FullscreenErrorComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view gets no parent layout parameters and stays unattached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FullscreenErrorComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards still lets the parent supply
        // layout parameters. parent must be non-null when attachToParent is true, because addView
        // is called on it.
        View view = inflater.inflate(R.layout.fullscreen_error_component, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
