package app.dashboard.listeners;

import com.orange.omnis.domain.user.User;

import app.auth.flow.AuthenticationState2;

import z.u.c.i;

/**
 * On each authentication state change, rebuilds the cards with that state and the user read from
 * userService.
 */
public final class BalanceUpdateConsumer implements androidx.lifecycle.Observer {

    @Override public final void c(Object value) {
        ProspectViewModel owner = this.owner;
        AuthenticationState2 state = (AuthenticationState2) value;
        i.f(owner, "this$0");
        owner.refreshCards
                ((User) owner.userService.getUser().d(), state);
    }

    public BalanceUpdateConsumer(ProspectViewModel owner) {
        this.owner = owner;
    }

    public final ProspectViewModel owner;
}
