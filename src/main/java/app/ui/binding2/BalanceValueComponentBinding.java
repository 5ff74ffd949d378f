/*
 * View binding for the balance value component layout. inflate builds the layout and hands it to
 * bind, which checks that the frame and each of the five text views exist and stores them with the
 * root in one holder. A missing child throws NullPointerException naming its id, and a root that
 * is not a ConstraintLayout throws ClassCastException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.orange.myorange.ocd.R;

import androidx.viewbinding.ViewBinding;

public final class BalanceValueComponentBinding
implements ViewBinding {
    public final ConstraintLayout lBalanceValue;
    public final FrameLayout lBalanceValueValue;
    private final ConstraintLayout rootView;
    public final TextView tvBalanceValue;
    public final TextView tvBalanceValueBigFake;
    public final TextView tvBalanceValueInitialPart;
    public final TextView tvBalanceValueUnitPart;
    public final TextView tvBalanceValueUnitPartPrefixed;

    public static BalanceValueComponentBinding inflate(LayoutInflater layoutInflater) {
        // Builds the layout with no parent and no attachment.
        return BalanceValueComponentBinding.inflate(layoutInflater, null, false);
    }

    public static BalanceValueComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        View view = layoutInflater.inflate(R.layout.balance_value_component, viewGroup, false);
        // When bl is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (bl) {
            viewGroup.addView(view);
        }
        return BalanceValueComponentBinding.bind(view);
    }

    public static BalanceValueComponentBinding bind(View view) {
        // The cast is done before any lookup, so a wrong root type fails here, ahead of the child
        // checks.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // n is updated before each lookup, so the error below reports the first missing id in this
        // order.
        int n = R.id.l_balance_value_value;
        FrameLayout frameLayout = (FrameLayout)view.findViewById(n);
        if (frameLayout != null) {
            n = R.id.tv_balance_value;
            TextView textView = (TextView)view.findViewById(n);
            if (textView != null) {
                n = R.id.tv_balance_value_big_fake;
                TextView textView2 = (TextView)view.findViewById(n);
                if (textView2 != null) {
                    n = R.id.tv_balance_value_initial_part;
                    TextView textView3 = (TextView)view.findViewById(n);
                    if (textView3 != null) {
                        n = R.id.tv_balance_value_unit_part;
                        TextView textView4 = (TextView)view.findViewById(n);
                        if (textView4 != null) {
                            n = R.id.tv_balance_value_unit_part_prefixed;
                            TextView textView5 = (TextView)view.findViewById(n);
                            if (textView5 != null) {
                                // The same root view fills both rootView and lBalanceValue.
                                return new BalanceValueComponentBinding((ConstraintLayout)view, constraintLayout, frameLayout, textView, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message carries the resource name of n.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private BalanceValueComponentBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        // lBalanceValue is the root layout itself, so changes to it apply to the whole component.
        this.lBalanceValue = constraintLayout2;
        this.lBalanceValueValue = frameLayout;
        this.tvBalanceValue = textView;
        this.tvBalanceValueBigFake = textView2;
        this.tvBalanceValueInitialPart = textView3;
        this.tvBalanceValueUnitPart = textView4;
        this.tvBalanceValueUnitPartPrefixed = textView5;
    }
}
