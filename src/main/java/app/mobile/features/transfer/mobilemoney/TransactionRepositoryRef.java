package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.mobilemoney.core.viewmodel.MobileMoneyViewModel;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the MobileMoneyViewModel cast in TransactionBindingFactory.
 */
public final class TransactionRepositoryRef extends TypeReference<MobileMoneyViewModel> {}
