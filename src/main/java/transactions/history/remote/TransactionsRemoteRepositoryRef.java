/*
 * Captures the TransactionsRemoteRepository type as a Kodein token, naming the type the repository
 * singleton creates.
 */
package transactions.history.remote;

import org.kodein.di.TypeReference;

public final class TransactionsRemoteRepositoryRef extends TypeReference<TransactionsRemoteRepository> {}
