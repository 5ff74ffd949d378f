/*
 * Takes a looked-up contact and copies its display name and thumbnail onto every loaded
 * transaction whose peer equals one of the contact's numbers. It then advances the activity's
 * permissions list, which acts as a queue of peer numbers still to look up. TransactionsObserver
 * fills that list and passes its first number to setMsisdn. Each change here drops the head and
 * passes the new head to setMsisdn, and calls updateViews once the list is empty.
 */
package app.transactions.history.adapter;

import com.orange.omnis.transactionshistory.cynovo.domain.PeerInfo;
import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;
import com.orange.omnis.transactionshistory.cynovo.ui.TransactionsHistoryOMListActivity;

import app.contacts.repository.Contact;
import app.contacts.repository.PhoneNumber;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PeerInfoObserver implements Observer {
    public final TransactionsHistoryOMListActivity activity;

    public PeerInfoObserver(TransactionsHistoryOMListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object peerInfo) {
        // A null contact skips the matching but still advances the queue, so the remaining numbers
        // are still reached.
        Contact contact = (Contact)peerInfo;
        if (contact != null) {
            for (Transaction transaction : this.activity.transactions) {
                String peer = transaction.peer;
                if (peer != null) {
                    for (PhoneNumber number : contact.getPhoneNumbers()) {
                        if (Intrinsics.areEqual(number.number, peer)) {
                            transaction.peerInfo = new PeerInfo(contact.getDisplayName(), contact.getPhotoThumbUri() == null ? null : contact.getPhotoThumbUri().toString());
                        }
                    }
                }
            }
        }

        List pendingNumbers = this.activity.permissions;
        Intrinsics.checkNotNullParameter(pendingNumbers, "$this$removeFirstOrNull");
        if (!pendingNumbers.isEmpty()) {
            pendingNumbers.remove(0);
        }

        if (!this.activity.permissions.isEmpty()) {
            TransactionsHistoryOMListActivity activity = this.activity;
            activity.setMsisdn(CollectionsKt.first(activity.permissions));
        } else {
            this.activity.updateViews();
        }

    }
}
