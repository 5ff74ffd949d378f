package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRepositoryImpl;
import org.kodein.di.TypeReference;

/**
 * Given together with TransactionBindingFactory, which returns a
 * TransferMobileMoneyRepositoryImpl. Keep the two matching.
 */
public final class TransactionDetailRef extends TypeReference<TransferMobileMoneyRepositoryImpl> {}
