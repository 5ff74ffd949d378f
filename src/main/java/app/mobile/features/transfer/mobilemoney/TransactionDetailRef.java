package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRepositoryImpl;
import u.a.a.l0;

/**
 * Given together with TransactionBindingFactory, which returns a
 * TransferMobileMoneyRepositoryImpl. Keep the two matching.
 */
public final class TransactionDetailRef extends l0<TransferMobileMoneyRepositoryImpl> {}
