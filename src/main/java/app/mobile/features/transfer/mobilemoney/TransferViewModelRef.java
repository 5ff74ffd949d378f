/*
 * Kodein type token for TransferOMViewModel; TransferUiModuleConfig binds it to a provider.
 */
package app.mobile.features.transfer.mobilemoney;

import app.transfer.viewmodel.TransferOMViewModel;
import org.kodein.di.TypeReference;

public final class TransferViewModelRef extends TypeReference<TransferOMViewModel> {}
