package app.transfer.om.micro;

import android.content.Context;
import android.content.Intent;

import com.orange.myorange.ocd.R;
import com.orange.omnis.transfer.cynovo.ui.TransferOMUserAuthenticationActivity;

import app.chat.message.MicroAppItem;
import app.cynovo.viewmodel.CynoVoViewModel;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TransferOMMicroAppItem extends MicroAppItem {
    /**
     * An observer used to listen to any session changes in order to update {@link #sessionLiveData}.
     */
    public final class SessionObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            // Passes true for any non-null session value and false for null, so the flag follows
            // whether a session exists.
            sessionLiveData.setValue(o != null);
        }
    }


    public final CynoVoViewModel universeService;
    public final MutableLiveData<Boolean> sessionLiveData;

    /**
     * An observer of the universe service's session that keeps {@link #sessionLiveData} in line with
     * whether a session exists.
     */
    public final SessionObserver sessionObserver;

    public TransferOMMicroAppItem(final int order, @NotNull final CynoVoViewModel cynoVoUniverseService) {
        super(R.string.consumption_transfer_om_micro_app_item_title, R.drawable.ic_transfer_om, order, R.id.om_universe_category_id);
        Intrinsics.checkNotNullParameter(cynoVoUniverseService, "cynoVoUniverseService");
        this.universeService = cynoVoUniverseService;
        this.sessionLiveData = new MutableLiveData<>();
        // Starts at false so the flag has a value before the observer is registered and before it
        // is read below.
        this.sessionLiveData.setValue(false);
        this.sessionObserver = new SessionObserver();
        // Registered only after sessionObserver is assigned, because the observer writes into
        // sessionLiveData.
        cynoVoUniverseService.getSession().observeForever(sessionObserver);
        this.sessionLiveData.getValue().booleanValue();
    }

    /** Shown while the wallet has a session. */
    @Override
    public boolean isAvailable(@NotNull Context context) {
        return Boolean.TRUE.equals(sessionLiveData.getValue());
    }

    /** Opens the transfer on the wallet's PIN screen, with the wallet session. */
    @Override
    public void onClick(@NotNull Context context) {
        context.startActivity(new Intent(context, TransferOMUserAuthenticationActivity.class)
                .putExtra("user_session", universeService.getSession().getValue()));
    }
}
