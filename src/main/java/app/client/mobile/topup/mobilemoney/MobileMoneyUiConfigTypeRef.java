package app.client.mobile.topup.mobilemoney;

import app.client.mobile.topup.mobilemoney.presentation.TopupMobileMoneyViewModel;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupMobileMoneyViewModel, the key of the view-model binding.
 */
public final class MobileMoneyUiConfigTypeRef extends TypeReference<TopupMobileMoneyViewModel> {
}
