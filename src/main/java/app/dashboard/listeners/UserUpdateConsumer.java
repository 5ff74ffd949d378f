package app.dashboard.listeners;

import com.orange.omnis.domain.user.User;

import app.auth.flow.AuthenticationState2;

import z.u.c.i;

/**
 * On each user change, rebuilds the cards with that user and the state read from
 * authenticationService.
 */
public final class UserUpdateConsumer implements androidx.lifecycle.Observer {

    @Override public final void c(Object value) {
        ProspectViewModel owner = this.owner;
        User user = (User) value;

        i.f(owner, "this$0");
        owner.refreshCards(user,
                (AuthenticationState2) owner.authenticationService.getAuthenticationState().d());
    }

    public UserUpdateConsumer(ProspectViewModel owner) {
        this.owner = owner;
    }

    public final ProspectViewModel owner;
}
