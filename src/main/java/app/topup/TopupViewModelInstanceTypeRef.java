package app.topup;

import app.mobile.modules.topup.flow.TopupViewModel;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupViewModel, given as the view-model binding's built type.
 */
public final class TopupViewModelInstanceTypeRef extends TypeReference<TopupViewModel> {
}
