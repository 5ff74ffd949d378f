package app.client.mobile.topup.mobilemoney;

import app.cynovo.viewmodel.CynoVoViewModel;

import org.kodein.di.TypeReference;

/**
 * Type token for CynoVoViewModel, passed into TopupOMServiceImpl.
 */
public final class CynoVoViewModelTypeRef extends TypeReference<CynoVoViewModel> {
}
