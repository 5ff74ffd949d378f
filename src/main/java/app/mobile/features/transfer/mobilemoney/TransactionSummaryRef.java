package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRemote;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the TransferMobileMoneyRemote cast in TransactionBindingFactory.
 */
public final class TransactionSummaryRef extends TypeReference<TransferMobileMoneyRemote> {}
