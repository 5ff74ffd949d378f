package app.mobile.features.transfer.mobilemoney;

import app.transfer.viewmodel.TransferOMViewModel;
import u.a.a.l0;

/**
 * Has the same type argument as TransferViewModelRef and is given with TransferStateFactory.
 */
public final class TransferStateRef extends l0<TransferOMViewModel> {}
