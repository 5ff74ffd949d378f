/*
 * Builds the TransactionsHistoryRepositoryImpl for the singleton bound in
 * TransactionsDomainModuleInit. invoke takes the binding's receiver and resolves three untagged
 * dependencies from its direct Kodein: a TransactionsHistoryRepository, a ContactRepository and
 * DashboardSettings. It then passes all three to the constructor, so the container must bind each
 * of those types.
 */
package transactions.history.modules;

import app.config.DashboardSettings;
import app.contacts.repository.ContactRepository;
import app.transactionshistory.repository.TransactionsHistoryRepository;
import app.transactionshistory.repository.TransactionsHistoryRepositoryImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.DKodein;
import org.kodein.di.DKodeinAware;
import org.kodein.di.TypeReference;

public final class TransactionsDataFactory extends Lambda implements Function1 {
    public static final TransactionsDataFactory INSTANCE = new TransactionsDataFactory();

    @Override
    public Object invoke(Object o) {
        DKodeinAware receiver = (DKodeinAware) o;
        DKodein repositoryKodein = receiver.getDkodein();
        TypeReference repositoryRef = new TransactionsHistoryRepositoryRef();
        // This resolves whatever the container binds to TransactionsHistoryRepository.
        // TransactionsDataModuleInit binds that type to TransactionsRemoteRepository, so the
        // domain repository wraps the remote one.
        TransactionsHistoryRepository historyRepository = (TransactionsHistoryRepository) repositoryKodein.Instance(org.kodein.di.TypesKt.TT(repositoryRef.getSuperType()), null);
        DKodein contactsKodein = receiver.getDkodein();
        TypeReference contactsRef = new ContactRepositoryRef();
        ContactRepository contactRepository = (ContactRepository) contactsKodein.Instance(org.kodein.di.TypesKt.TT(contactsRef.getSuperType()), null);
        DKodein settingsKodein = receiver.getDkodein();
        TypeReference settingsRef = new DashboardSettingsRef();
        DashboardSettings config = (DashboardSettings) settingsKodein.Instance(org.kodein.di.TypesKt.TT(settingsRef.getSuperType()), null);
        return new TransactionsHistoryRepositoryImpl(historyRepository, contactRepository, config);
    }

    public TransactionsDataFactory() {
        // Arity 1 matches the single receiver argument that Kodein passes to invoke.
        super(1);
    }
}
