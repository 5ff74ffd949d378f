package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRepository;
import u.a.a.l0;

/**
 * The type argument must match the TransferMobileMoneyRepository cast in TransferStateFactory.
 */
public final class TransferSummaryRef2 extends l0<TransferMobileMoneyRepository> {}
