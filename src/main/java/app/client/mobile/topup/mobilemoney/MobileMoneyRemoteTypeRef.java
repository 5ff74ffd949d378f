package app.client.mobile.topup.mobilemoney;

import app.client.mobile.services.mobilemoney.presentation.MobileMoneyViewModel;

import org.kodein.di.TypeReference;

/**
 * Type token for MobileMoneyViewModel, passed into TopupMobileMoneyServiceImpl.
 */
public final class MobileMoneyRemoteTypeRef extends TypeReference<MobileMoneyViewModel> {
}
