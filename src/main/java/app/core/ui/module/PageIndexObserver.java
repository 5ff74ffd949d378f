/*
 * Passes each non-null Integer it receives to the activity's showAuthError.
 */
package app.core.ui.module;

import com.orange.omnis.main.ui.MainActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PageIndexObserver implements Observer<Object> {
    public final MainActivity mainActivity;

    @Override
    public final void onChanged(Object o) {
        MainActivity mainActivity = this.mainActivity;
        Integer num = (Integer) o;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A null value is dropped, because LiveData can emit null and unboxing it would throw.
        if (num != null) {
            mainActivity.showAuthError(num.intValue());
        }
    }

    public PageIndexObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
