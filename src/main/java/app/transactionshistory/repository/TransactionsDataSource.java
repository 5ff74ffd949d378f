/*
 * Declares the history's two data needs: a transaction load whose list or error goes to a
 * callback, and a contact lookup by number returned as LiveData.
 */
package app.transactionshistory.repository;

import androidx.lifecycle.LiveData;

import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;

import app.contacts.repository.Contact;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TransactionsDataSource {
    void loadTransactions(@NotNull Function1<? super Result<? extends List<Transaction>>, Unit> onComplete);
    @NotNull
    LiveData<Contact> getContactInfo(@NotNull String msisdn);
}
