package app.client.mobile.topup.mobilemoney;

import app.money.callbacks.TopupOMViewModel;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupOMViewModel, the key of the view-model binding.
 */
public final class TopupOMViewModelTypeRef extends TypeReference<TopupOMViewModel> {
}
