/*
 * Click listener that invokes the retry callback on each click, skipping the call if the callback
 * is null.
 */
package app.ui.components.actionresult;

import android.view.View;

import com.orange.omnis.ui.component.ErrorLayout;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ErrorRetryClickListener implements View.OnClickListener {
    public final Function0 $onRetryClickListener;

    public ErrorRetryClickListener(Function0 callback) {
        this.$onRetryClickListener = callback;
    }

    @Override
    public final void onClick(View view) {
        Function0 callback = this.$onRetryClickListener;
        // Null is allowed here, so a click with no callback does nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
