package app.mobile.features.transfer.mobilemoney;

import app.transfer.viewmodel.TransferOMViewModel;
import u.a.a.l0;

/**
 * Passed to builder.h for the view-model binding in TransferUiModuleConfig.
 */
public final class TransferViewModelRef extends l0<TransferOMViewModel> {}
