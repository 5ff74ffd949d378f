/*
 * Captures the TransactionsHistoryApi type as a Kodein token, used as the key bound in the data
 * module.
 */
package transactions.history.remote;

import app.transactions.history.api.TransactionsHistoryApi;

import org.kodein.di.TypeReference;

public final class OmApiRef extends TypeReference<TransactionsHistoryApi> {}
