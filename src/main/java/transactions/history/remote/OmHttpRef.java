package transactions.history.remote;

import org.kodein.di.TypeReference;

/**
 * Type token for TransactionsRemoteRepository, used as the created type.
 */
public final class OmHttpRef extends TypeReference<TransactionsRemoteRepository> {}
