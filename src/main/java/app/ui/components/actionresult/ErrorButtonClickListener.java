/*
 * Click listener that invokes the error-button callback on each click. The null check throws
 * NullPointerException when the callback is null.
 */
package app.ui.components.actionresult;

import android.view.View;

import com.orange.omnis.ui.component.ActionResultLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ErrorButtonClickListener implements View.OnClickListener {
    public final Function0 $onErrorButtonClick;

    public ErrorButtonClickListener(Function0 callback) {
        this.$onErrorButtonClick = callback;
    }

    @Override
    public final void onClick(View view) {
        Function0 callback = this.$onErrorButtonClick;
        // The check runs on every click, not at construction, so a null callback only fails when
        // clicked.
        Intrinsics.checkNotNullParameter(callback, "$onErrorButtonClick");
        callback.invoke();
    }
}
