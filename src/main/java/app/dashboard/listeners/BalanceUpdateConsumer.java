/*
 * Observer of authentication status for ProspectViewModel. On each new state it calls updateCards
 * with that state and the user currently held in the user service's LiveData, which may still be
 * null.
 */
package app.dashboard.listeners;

import app.auth.flow.AuthenticationStatus;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceUpdateConsumer implements androidx.lifecycle.Observer {

    @Override public final void onChanged(Object value) {
        ProspectViewModel owner = this.owner;
        AuthenticationStatus state = (AuthenticationStatus) value;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.updateCards
                (owner.getUserService().getUserLiveData().getValue(), state);
    }

    public BalanceUpdateConsumer(ProspectViewModel owner) {
        this.owner = owner;
    }

    public final ProspectViewModel owner;
}
