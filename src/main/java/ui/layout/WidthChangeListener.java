package ui.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

/**
 * Listens for view tree change event (layout) and reports changes of the view's measured width.
 * Stops listening once the width stays the same.
 */
public final class WidthChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Nullable
    public Integer lastWidth;
    @NotNull public final View view;
    @NotNull public final Function1 callback;

    public WidthChangeListener(View view, Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Integer lastWidth = this.lastWidth;
        int width = view.getMeasuredWidth();
        // Removal needs one layout pass whose width equals the recorded one. A changed width is
        // reported and listening continues.
        if (lastWidth != null && lastWidth == width) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(this);
        } else {
            int h = view.getMeasuredWidth();
            // A zero width or height is neither recorded nor reported, so the listener stays
            // attached until a real size arrives.
            if (h > 0) {
                int v = view.getMeasuredHeight();
                if (v > 0) {
                    Integer n = lastWidth;
                    int m = view.getMeasuredWidth();
                    if (n == null || n != m) {
                        // Width changed or was not yet set, remember the new value:
                        this.lastWidth = lastWidth = view.getMeasuredWidth();


                        callback.invoke(view);

                    }
                }
            }
        }
    }
}
