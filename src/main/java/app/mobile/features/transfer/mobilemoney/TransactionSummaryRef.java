package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRemote;
import u.a.a.l0;

/**
 * The type argument must match the TransferMobileMoneyRemote cast in TransactionBindingFactory.
 */
public final class TransactionSummaryRef extends l0<TransferMobileMoneyRemote> {}
