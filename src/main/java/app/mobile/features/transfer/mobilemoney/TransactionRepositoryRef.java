package app.mobile.features.transfer.mobilemoney;

import app.cynovo.viewmodel.CynoVoViewModel;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the CynoVoViewModel cast in TransactionBindingFactory.
 */
public final class TransactionRepositoryRef extends TypeReference<CynoVoViewModel> {}
