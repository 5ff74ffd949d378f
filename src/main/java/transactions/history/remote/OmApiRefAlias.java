/*
 * Captures the TransactionsHistoryApi type as a Kodein token, used to resolve the API in
 * OmRepositoryFactory.
 */
package transactions.history.remote;

import app.transactions.history.api.TransactionsHistoryApi;

import org.kodein.di.TypeReference;

public final class OmApiRefAlias extends TypeReference<TransactionsHistoryApi> {}
