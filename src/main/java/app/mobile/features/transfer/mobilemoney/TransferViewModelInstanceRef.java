package app.mobile.features.transfer.mobilemoney;

import app.transfer.viewmodel.TransferOMViewModel;
import org.kodein.di.TypeReference;

/**
 * Has the same type argument as TransferViewModelRef and is given with TransferViewModelFactory.
 */
public final class TransferViewModelInstanceRef extends TypeReference<TransferOMViewModel> {}
