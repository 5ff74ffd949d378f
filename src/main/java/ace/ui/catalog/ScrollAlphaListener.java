/*
 * Fades two views as the nested scroll view moves: the background image dims toward a floor of 0.2
 * over half the scroll container's height, and the gradient fades fully out over a third of the
 * catalog layout's height.
 */
package ace.ui.catalog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import ace.catalog.item.binding.AceFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollAlphaListener implements NestedScrollView.OnScrollChangeListener {
    public final AceFragment host;
    public final AceFragmentBinding binding;

    // Fades the background and the gradient out while the content scrolls up
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AceFragment this$0 = this.host;
        AceFragmentBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        // The background comes from the binding captured at construction, while the gradient below
        // is read from the fragment's current binding.
        View view = binding.ivBackground;
        Intrinsics.checkNotNullExpressionValue(view, "ivBackground");
        Intrinsics.checkNotNullParameter(view, "background");
        FrameLayout frameLayout = this$0.getScrollView();
        // With no scroll container the background alpha is left as it was; the gradient still
        // updates.
        if (frameLayout != null) {
            int halfHeight = frameLayout.getMeasuredHeight() / 2;
            // e.g. height 1000 gives halfHeight 500; scrollY 250 yields 0.5, while scrollY 450
            // would yield 0.1 and is held at 0.2.
            view.setAlpha(Math.max(0.2f, ((float) (halfHeight - scrollY)) / ((float) halfHeight)));
        }
        AceFragmentBinding aceFragmentBinding2 = this$0.getBinding();
        int thirdHeight = aceFragmentBinding2.lAceCatalog.getMeasuredHeight() / 3;
        // e.g. catalog height 900 gives thirdHeight 300; scrollY 150 yields 0.5, and any scrollY
        // of 300 or more yields 0.
        float alpha = Math.max(0.0f, ((float) (thirdHeight - scrollY)) / ((float) thirdHeight));
        aceFragmentBinding2.ivGradient.setAlpha(alpha);
    }

    public ScrollAlphaListener(AceFragment aceFragment, AceFragmentBinding aceFragmentBinding) {
        this.host = aceFragment;
        this.binding = aceFragmentBinding;
    }
}
