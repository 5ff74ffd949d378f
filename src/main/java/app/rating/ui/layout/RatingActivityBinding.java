/*
 * View binding for the rating_activity layout. inflate inflates the layout without attaching it,
 * adds it to parent only on request, then calls bind. bind looks up each required view by id in a
 * fixed order and wraps the included toolbar with ToolbarBinding. The first view that is not found
 * stops the chain and raises a NullPointerException naming that view's resource.
 */
package app.rating.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.orange.myorange.ocd.R;

import app.ui.binding2.ToolbarBinding;
import androidx.viewbinding.ViewBinding;

public final class RatingActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the layout root to ConstraintLayout, so a root of another
     * type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final Button feedbackBtn;
    public final ImageView illus;
    public final TextView message;
    public final Button noThanksBtn;
    public final Button rateBtn;
    public final ToolbarBinding toolbar;

    private RatingActivityBinding(ConstraintLayout rootView, Button feedbackBtn,
        ImageView illus, TextView message, Button noThanksBtn, Button rateBtn,
        ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.feedbackBtn = feedbackBtn;
        this.illus = illus;
        this.message = message;
        this.noThanksBtn = noThanksBtn;
        this.rateBtn = rateBtn;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RatingActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RatingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {

        // Passing parent with attach set to false lets the inflater build layout parameters for
        // that parent, while adding the view stays under attachToParent; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.rating_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RatingActivityBinding bind(View rootView) {
        int id;
        // Any null lookup falls out of this block with id still set to the missing view: if
        // message is absent, id holds R.id.message when the exception is built.
        missingId:
        {
            id = R.id.feedback_btn;
            Button feedbackBtn = rootView.findViewById(id);
            if (feedbackBtn != null) {
                id = R.id.illus;
                ImageView illus = rootView.findViewById(id);
                if (illus != null) {
                    id = R.id.message;
                    TextView message = rootView.findViewById(id);
                    if (message != null) {
                        id = R.id.no_thanks_btn;
                        Button noThanksBtn = rootView.findViewById(id);
                        if (noThanksBtn != null) {
                            id = R.id.rate_btn;
                            Button rateBtn = rootView.findViewById(id);
                            if (rateBtn != null) {
                                id = R.id.toolbar;
                                // Fetched as a plain View because it is an included layout, which
                                // ToolbarBinding.bind binds separately.
                                View toolbar = rootView.findViewById(id);
                                if (toolbar != null) {
                                    ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
                                    return new RatingActivityBinding((ConstraintLayout) rootView, feedbackBtn, illus, message, noThanksBtn, rateBtn, binding_toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
