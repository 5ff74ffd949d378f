/*
 * Observer that reacts to a Boolean foreground flag by running the activity's version check. After
 * the check it writes FALSE back into the same lifecycle flag, so each switch to true triggers one
 * check.
 */
package app.ui.base;

import com.orange.omnis.ui.ApplicationLifecycleObserver;

import app.network.ExtensionsKt;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundObserver implements Observer {
    public final BaseActivity owner;

    public ForegroundObserver(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity baseActivity = this.owner;
        Boolean appInForeground = (Boolean) value;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(appInForeground, "appInForeground");
        // A FALSE value does nothing, so resetting the flag to FALSE below does not call this
        // branch again; a null value fails the check above with NullPointerException.
        if (appInForeground.booleanValue()) {
            baseActivity.checkVersion();
            // checkVersion runs before the reset, so the check has started by the time observers
            // see the flag go back to FALSE.
            ExtensionsKt.setValueOnMain(baseActivity.getApplicationLifecycleObserver().getInForeground(), Boolean.FALSE);
        }
    }
}
