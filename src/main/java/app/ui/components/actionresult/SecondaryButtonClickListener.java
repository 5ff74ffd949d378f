/*
 * Click listener that invokes the secondary-button callback on each click. The null check throws
 * NullPointerException when the callback is null.
 */
package app.ui.components.actionresult;

import android.view.View;

import com.orange.omnis.ui.component.ActionResultLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SecondaryButtonClickListener implements View.OnClickListener {
    public final Function0 $onSecondaryButtonClick;

    public SecondaryButtonClickListener(Function0 callback) {
        this.$onSecondaryButtonClick = callback;
    }

    @Override
    public final void onClick(View view) {
        Function0 callback = this.$onSecondaryButtonClick;
        // The check runs at click time, so a null callback is only reported when the button is
        // pressed.
        Intrinsics.checkNotNullParameter(callback, "$onSecondaryButtonClick");
        callback.invoke();
    }
}
