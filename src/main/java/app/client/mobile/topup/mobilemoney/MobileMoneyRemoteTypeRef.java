package app.client.mobile.topup.mobilemoney;

import app.cynovo.viewmodel.CynoVoViewModel;

import org.kodein.di.TypeReference;

/**
 * Type token for CynoVoViewModel, passed into TopupOMServiceImpl.
 */
public final class MobileMoneyRemoteTypeRef extends TypeReference<CynoVoViewModel> {
}
