package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRepository;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the TransferMobileMoneyRepository cast in TransferStateFactory.
 */
public final class TransferSummaryRef2 extends TypeReference<TransferMobileMoneyRepository> {}
