/*
 * Runnable that, when run, asks the held BaseActivity to dismiss its dialog; the null check throws
 * NullPointerException if the activity reference is null.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityDialogDismissTask implements Runnable {
    public final BaseActivity owner;

    public ConnectivityDialogDismissTask(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.owner;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.dismissDialog();
    }
}
