/*
 * Observer of user updates for ProspectViewModel. Each new User, possibly null, goes to
 * updateCards together with the authentication state currently held in the authentication
 * service's LiveData.
 */
package app.dashboard.listeners;

import com.orange.omnis.domain.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserUpdateConsumer implements androidx.lifecycle.Observer {

    @Override public final void onChanged(Object value) {
        ProspectViewModel owner = this.owner;
        User user = (User) value;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.updateCards(user,
                owner.getAuthenticationService().getStateLiveData().getValue());
    }

    public UserUpdateConsumer(ProspectViewModel owner) {
        this.owner = owner;
    }

    public final ProspectViewModel owner;
}
