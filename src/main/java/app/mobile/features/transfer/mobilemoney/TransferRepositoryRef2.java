package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.mobilemoney.core.viewmodel.MobileMoneyViewModel;
import u.a.a.l0;

/**
 * The type argument must match the MobileMoneyViewModel cast in TransferLimitDetailFactory.
 */
public final class TransferRepositoryRef2 extends l0<MobileMoneyViewModel> {}
