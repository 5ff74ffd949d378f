package app.client.mobile.topup.mobilemoney;

import app.money.callbacks.TopupOMViewModel;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupOMViewModel, given as the built view-model type.
 */
public final class TopupOMViewModelInstanceTypeRef extends TypeReference<TopupOMViewModel> {
}
