/*
 * Captures the TransactionsHistoryApi type as a Kodein token, naming the type the API singleton
 * creates.
 */
package transactions.history.remote;

import app.transactions.history.api.TransactionsHistoryApi;

import org.kodein.di.TypeReference;

public final class OmApiTypeRef extends TypeReference<TransactionsHistoryApi> {}
