/*
 * Reacts to top-up status changes on the confirm screen. At ordinal 2 it opens the success screen,
 * and at ordinal 5 it opens the generic error screen, which it builds from the view model's last
 * API error. Before either launch it detaches the activity's status observers and resets the
 * status to NOT_STARTED. After the launch it re-enables the continue button.
 */
package app.topup.ui;

import android.content.Intent;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.orange.myorange.ocd.R;
import com.orange.omnis.topup.ui.TopupConfirmActivity;
import com.orange.omnis.topup.ui.TopupGenericErrorActivity;
import com.orange.omnis.topup.ui.TopupSuccessActivity;

import app.core.ApiError;
import app.network.ExtensionsKt;
import app.mobile.modules.topup.flow.TopupViewModel;
import transfer.model.ErrorType;
import transfer.model.GenericError;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TopupConfirmObserver<T> implements Observer {
    public final TopupConfirmActivity activity;

    public TopupConfirmObserver(TopupConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object _status) {
        int ordinal;
        TopupViewModel.TopupStatus status = (TopupViewModel.TopupStatus) _status;
        // Only the finished states (ordinal 2 and 5) are handled; any other state is ignored
        if (status != null && ((ordinal = status.ordinal()) == 2 || ordinal == 5)) {
            TopupConfirmActivity activity = this.activity;
            int i = TopupConfirmActivity.DEFAULT_ID;
            TopupViewModel topupViewModel = activity.getTopupViewModel();
            TopupViewModel.TopupStatus defaultValue = TopupViewModel.TopupStatus.NOT_STARTED;
            // Detaching first means the reset below does not call back into this observer, and no
            // later status reaches it either.
            topupViewModel.status.removeObservers(this.activity);
            // Resetting to NOT_STARTED keeps the finished state from being replayed to any
            // observer that later attaches to the same LiveData.
            ExtensionsKt.setValueOnMain(topupViewModel.statusMutable, defaultValue);
            // Ordinal 2 takes the success branch and returns. Ordinal 5 falls through to build the
            // error screen.
            if (status.ordinal() != 5) {
                TopupConfirmActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                Intent intent = new Intent(activity2, TopupSuccessActivity.class);
                activity2.launchWithExtras(intent, true, -1);
                Button bt_topup_continue = (Button) this.activity.findViewById(R.id.bt_topup_continue);
                Intrinsics.checkNotNullExpressionValue(bt_topup_continue, "bt_topup_continue");
                // The continue button is enabled again only after the result screen has been
                // launched.
                bt_topup_continue.setEnabled(true);
                return;
            }
            TopupConfirmActivity activity3 = this.activity;
            Objects.requireNonNull(activity3);
            Intent intent2 = new Intent(activity3, TopupGenericErrorActivity.class);
            String title2 = activity3.getString(R.string.consumption_topup_confirm_error_title);
            String info2 = null;
            // The detail line depends on the last API error. An error with the internal-error key
            // gets the default request message, any other error shows its own label, and no error
            // leaves the detail null.
            ApiError lastError = activity3.getTopupViewModel().result.getValue();
            if (lastError != null && lastError.getKey() == R.id.error_internal) {
                info2 = activity3.getString(R.string.consumption_topup_error_request_default_message);
            } else {
                ApiError error = activity3.getTopupViewModel().result.getValue();
                if (error != null) {
                    info2 = error.getLabel();
                }
            }
            // The title and advice are fixed strings, so only the middle detail varies with the
            // error.
            String advice = activity3.getString(R.string.consumption_topup_confirm_error_advice);
            intent2.putExtra("generic_error_details", new GenericError(title2, info2, advice, ErrorType.GENERIC));
            activity3.launchWithExtras(intent2, true, -1);
            // The error branch ends the same way as the success branch: the continue button is
            // enabled again after the launch.
            Button bt_topup_continue2 = (Button) this.activity.findViewById(R.id.bt_topup_continue);
            Intrinsics.checkNotNullExpressionValue(bt_topup_continue2, "bt_topup_continue");
            bt_topup_continue2.setEnabled(true);
        }
    }
}
