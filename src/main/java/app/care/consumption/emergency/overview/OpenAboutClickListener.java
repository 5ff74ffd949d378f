/*
 * Click handler that forwards every click to the owning fragment's openAboutScreen and ignores the
 * clicked view.
 */
package app.care.consumption.emergency.overview;

import android.view.View;

public final class OpenAboutClickListener implements View.OnClickListener {
    public final EmergencyServiceFragment owner;

    public OpenAboutClickListener(EmergencyServiceFragment emergencyServiceFragment) {
        this.owner = emergencyServiceFragment;
    }

    @Override
    public final void onClick(View view) {
        EmergencyServiceFragment emergencyServiceFragment = this.owner;
        // Throws a Kotlin null-check exception at click time if it was built with a null fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emergencyServiceFragment, "this$0");
        emergencyServiceFragment.openAboutScreen();
    }
}
