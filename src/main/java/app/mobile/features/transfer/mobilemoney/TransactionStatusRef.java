package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.mobilemoney.universe.client.MobileMoneyClient;
import org.kodein.di.TypeReference;

/**
 * This is looked up through c() rather than a(), and the result is cast to MobileMoneyClient.
 */
public final class TransactionStatusRef extends TypeReference<MobileMoneyClient> {}
