/*
 * View binding for the action result component layout. inflate builds the layout and passes the
 * new view to bind, which looks up each required child by id and wraps them all in one immutable
 * holder. A missing child ends the lookup chain and throws NullPointerException naming the first
 * id that was not found.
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

public final class ActionResultComponentBinding implements ViewBinding {
    public final Button btError;
    public final Button btPrimary;
    public final Button btSecondary;
    public final ImageView ivIcon;
    public final ImageView ivTickResult;
    public final ConstraintLayout lNoResult;
    private final ConstraintLayout rootView;
    public final TextView tvInfo;
    public final TextView tvMessage;

    public static ActionResultComponentBinding inflate(LayoutInflater layoutInflater) {
        // Creates the layout without a parent or attachment, so layout params from a parent are
        // not applied.
        return ActionResultComponentBinding.inflate(layoutInflater, null, false);
    }

    public static ActionResultComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Inflation never attaches here; attaching is done below with addView only when asked.
        View view = layoutInflater.inflate(R.layout.action_result_component, viewGroup, false);
        // When bl is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (bl) {
            viewGroup.addView(view);
        }
        return ActionResultComponentBinding.bind(view);
    }

    public static ActionResultComponentBinding bind(View view) {
        // n always holds the id being looked up, so on failure the exception names exactly the
        // view that was missing.
        int n = R.id.bt_error;
        Button button = (Button)view.findViewById(n);
        if (button != null) {
            n = R.id.bt_primary;
            Button button2 = (Button)view.findViewById(n);
            if (button2 != null) {
                n = R.id.bt_secondary;
                Button button3 = (Button)view.findViewById(n);
                if (button3 != null) {
                    n = R.id.iv_icon;
                    ImageView imageView = (ImageView)view.findViewById(n);
                    if (imageView != null) {
                        n = R.id.iv_tick_result;
                        ImageView imageView2 = (ImageView)view.findViewById(n);
                        if (imageView2 != null) {
                            // The root itself is cast to ConstraintLayout, so a root of another
                            // type throws ClassCastException, not the missing-view error.
                            ConstraintLayout constraintLayout = (ConstraintLayout)view;
                            n = R.id.tv_info;
                            TextView textView = (TextView)view.findViewById(n);
                            if (textView != null) {
                                n = R.id.tv_message;
                                TextView textView2 = (TextView)view.findViewById(n);
                                if (textView2 != null) {
                                    // The root is passed twice: once as rootView and once as
                                    // lNoResult, so both fields refer to the same layout.
                                    return new ActionResultComponentBinding(constraintLayout, button, button2, button3, imageView, imageView2, constraintLayout, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns n into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActionResultComponentBinding(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.btError = button;
        this.btPrimary = button2;
        this.btSecondary = button3;
        this.ivIcon = imageView;
        this.ivTickResult = imageView2;
        // lNoResult is the root layout itself, not a separate child.
        this.lNoResult = constraintLayout2;
        this.tvInfo = textView;
        this.tvMessage = textView2;
    }
}
