package app.topup;

import app.mobile.modules.topup.flow.TopupViewModel;

import org.kodein.di.TypeReference;

/**
 * Subclassing keeps TopupViewModel past erasure; TopupViewModelInstanceTypeRef carries the same type.
 */
public final class TopupViewModelTypeRef extends TypeReference<TopupViewModel> {
}
