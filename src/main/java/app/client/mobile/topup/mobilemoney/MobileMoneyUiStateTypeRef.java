package app.client.mobile.topup.mobilemoney;

import app.client.mobile.topup.mobilemoney.presentation.TopupMobileMoneyViewModel;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupMobileMoneyViewModel, given as the built view-model type.
 */
public final class MobileMoneyUiStateTypeRef extends TypeReference<TopupMobileMoneyViewModel> {
}
