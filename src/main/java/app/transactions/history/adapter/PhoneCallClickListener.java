/*
 * Starts a phone call to a fixed number when a view is clicked. With the CALL_PHONE permission it
 * places the call directly; without it, it opens the dialer with the number filled in. The view
 * and the number are captured at construction, and the view passed to onClick is not used.
 */
package app.transactions.history.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.components.actionresult.SnackbarHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCallClickListener implements View.OnClickListener {
    public final View view;
    public final String phoneNumber;

    public PhoneCallClickListener(View view, String phoneNumber) {
        this.view = view;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(View it) {
        View clickedView = this.view;
        String number = this.phoneNumber;
        Context context = clickedView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        View rootView = clickedView.getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // A null number throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(number, "number");
        boolean isCallPermissionGranted = ContextCompat.checkSelfPermission(clickedView.getContext(), "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED;

        try {
            Intent intent;
            // ACTION_CALL needs the permission at runtime, so it is used only when
            // checkSelfPermission reports it granted; ACTION_DIAL needs none.
            if (isCallPermissionGranted) {
                timber.log.Timber.d("PhoneCallManager: Calling number : " + number, new Object[0]);
                intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
                context.startActivity(intent);
            } else {
                timber.log.Timber.d("PhoneCallManager: Dialling number : " + number, new Object[0]);
                intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
                context.startActivity(intent);
            }
        } catch (SecurityException exception) {
            timber.log.Timber.e("PhoneCallManager: Call failed -> " + exception, new Object[0]);
            new SnackbarHelper().showSnackbar(context, rootView, "", 6000, "", null);
        }

    }
}
