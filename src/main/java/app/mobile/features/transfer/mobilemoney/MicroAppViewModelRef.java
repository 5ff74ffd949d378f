package app.mobile.features.transfer.mobilemoney;

import app.cynovo.viewmodel.CynoVoViewModel;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the CynoVoViewModel cast in TransferOMMicroAppItemFactory.
 */
public final class MicroAppViewModelRef extends TypeReference<CynoVoViewModel> {}
