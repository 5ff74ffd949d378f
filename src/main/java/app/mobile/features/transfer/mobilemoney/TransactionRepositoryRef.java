package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.mobilemoney.core.viewmodel.MobileMoneyViewModel;
import u.a.a.l0;

/**
 * The type argument must match the MobileMoneyViewModel cast in TransactionBindingFactory.
 */
public final class TransactionRepositoryRef extends l0<MobileMoneyViewModel> {}
