package ui.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

/**
 * Listens for view tree change event (layout) and reports changes of the view's measured height.
 * Stops listening once the height stays the same.
 */
public final class HeightChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Stays null until the first pass with a positive width and height, so the first such pass
     * always reports.
     */
    @Nullable public Integer lastHeight;
    @NotNull public final View view;
    @NotNull public final Function1 callback;

    public HeightChangeListener(View view, Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Integer lastHeight = this.lastHeight;
        int height = view.getMeasuredHeight();
        // Removal needs a pass with an unchanged height. For heights 0, 500, 500: the first is
        // skipped, the second reports, the third removes.
        if (lastHeight != null && lastHeight == height) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(this);
        }
        else if (!(view.getMeasuredWidth() <= 0)) {
            // Zero sizes are skipped without being recorded, so listening continues.
            if (!(view.getMeasuredHeight() <= 0)) {
                Integer h = lastHeight;
                int h2 = view.getMeasuredHeight();
                if (h == null || h != h2) {
                    // Height changed or was not yet set, remember the new value:
                    this.lastHeight = lastHeight = view.getMeasuredHeight();


                    callback.invoke(view);

                }
            }
        }
    }
}
