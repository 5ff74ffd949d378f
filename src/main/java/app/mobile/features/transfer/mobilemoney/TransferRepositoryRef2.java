package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.mobilemoney.core.viewmodel.MobileMoneyViewModel;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the MobileMoneyViewModel cast in TransferLimitDetailFactory.
 */
public final class TransferRepositoryRef2 extends TypeReference<MobileMoneyViewModel> {}
