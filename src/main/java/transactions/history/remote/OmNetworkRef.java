package transactions.history.remote;

import com.mobile.app.shared.network.money.MoneyHttpClient;

import org.kodein.di.TypeReference;

/**
 * Type token for MoneyHttpClient, used for the tagged lookup.
 */
public final class OmNetworkRef extends TypeReference<MoneyHttpClient> {}
