/*
 * Implements the data source in two parts. Transaction loads go to the history repository with a
 * page size read once from the dashboard settings, and contact lookups go to the contact
 * repository. A load's result is unwrapped and handed to the caller's callback, as a list on
 * success or as an error otherwise.
 */
package app.transactionshistory.repository;

import shared.util.ResultUtils;

import androidx.lifecycle.LiveData;

import com.orange.omnis.transactionshistory.cynovo.domain.Transaction;

import app.config.DashboardSettings;
import app.contacts.repository.Contact;
import app.contacts.repository.ContactRepository;


import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransactionsHistoryRepositoryImpl implements TransactionsDataSource {

    public final TransactionsHistoryRepository repository;
    public final int pageSize;
    public final DashboardSettings configuration;
    public final ContactRepository contactService;

    public TransactionsHistoryRepositoryImpl(@NotNull TransactionsHistoryRepository transactionsHistoryOMRepository,
                                             @NotNull ContactRepository contactService,
                                             @NotNull DashboardSettings omnisConfiguration) {

        this.repository = transactionsHistoryOMRepository;
        this.contactService = contactService;
        this.configuration = omnisConfiguration;
        // Falls back to 20 transactions when either configuration level is missing; the size stays
        // fixed for this object's lifetime.
        this.pageSize = omnisConfiguration.getCynoVoConfiguration() != null
                && omnisConfiguration.getCynoVoConfiguration().getCynoVoFeaturesConfiguration() != null ?
                omnisConfiguration.getCynoVoConfiguration().getCynoVoFeaturesConfiguration().getNumberOfDisplayedTransactions() :
                20;
    }

    @Override
    public void loadTransactions(@NotNull Function1<? super Result<? extends List<Transaction>>, Unit> onComplete) {

        // A non-error value is passed on as the transaction list; an error is reported to the same
        // onComplete.
        repository.fetchTransactions(pageSize, (result) -> {
            Object value = ResultUtils.value(result);
            // Result.Failure is how kotlin.Result holds an error, so any other value is taken as
            // the transaction list and boxed again for onComplete.
            if (!(value instanceof Result.Failure)) {
                List<Transaction> transactions = (List<Transaction>) value;
                onComplete.invoke(ResultUtils.box(transactions));
            }
            Throwable error = ResultUtils.exceptionOrNull(value);
            if (error != null) {
                ResultUtils.deliver(error, onComplete);
            }
            return Unit.INSTANCE;
        });
    }

    @NotNull
    @Override
    public LiveData<Contact> getContactInfo(@NotNull String msisdn) {
        // No caching: every call goes to contactService.getContact with the number as given.
        LiveData<Contact> contact = contactService.getContact(msisdn);
        return contact;
    }
}
